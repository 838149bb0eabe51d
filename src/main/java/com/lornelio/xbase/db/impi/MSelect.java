/*
 * Builds and runs a query that maps each result row to an instance of a given class. The where,
 * selects, groupBy, order, limit and offset calls only store their arguments and return this
 * object for chaining. finds then passes all the stored settings to SQLiteDatabase.query, and find
 * expects at most one row. The settings stay in place after a query, so a later call on the same
 * object reuses them.
 */
package com.lornelio.xbase.db.impi;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lornelio.xbase.db.annotation.AnnTableName;
import com.lornelio.xbase.db.handle.ISelect;
import com.lornelio.xbase.db.tools.DBTools;
import com.lornelio.xbase.db.tools.LogDb;

import java.util.ArrayList;
import java.util.List;

public class MSelect implements ISelect {

    private SQLiteDatabase db;
    private String selection;
    private String[] selectionArgs;
    private String[] columns;
    private String having;
    private String orderBy;
    private int icount;
    private int start;

    public MSelect(SQLiteDatabase db){
        this.db = db;
    }

    @Override
    public <T> T find(Class<T> cla) {
        List<T> ts = finds(cla);
        // More than one row is an error rather than a reason to pick the first. Zero rows gives
        // null, and so does a missing database.
        if( null != ts && ts.size() > 1) throw new RuntimeException("查询结果数量大于1");
        if(null != ts && ts.size() == 1) return ts.get(0);
        return null;
    }

    @Override
    public <T> List<T> finds(Class<T> cla) {
        if(db == null) return null;
        String table_name;
        // Resolves the table the same way as DBTools.getTabName: the annotation's value, or else
        // the lower-cased simple class name.
        AnnTableName annotation = cla.getAnnotation(AnnTableName.class);
        if(annotation != null){
            table_name = annotation.value();
        }else{
            table_name = (cla.getSimpleName()).toLowerCase();
        }
        String limit = null;
        // With a count, SQLite's "offset,count" form is used, e.g. offset 20 and limit 10 give
        // "20,10". With only an offset, the largest count is passed so that every row after the
        // offset is returned.
        if (icount > 0){
            limit = start + "," + icount;
        }else if(start > 0){
            limit = start + "," + Long.MAX_VALUE;
        }
        // The value stored by groupBy fills the GROUP BY position of query, and no HAVING clause
        // is passed.
        Cursor cursor = db.query(table_name, columns, selection, selectionArgs, having, null, orderBy, limit);
        List<T> list = new ArrayList<>();
        if (cursor.moveToFirst()){
           do {
               try {
                   // A row that fails to map is logged and skipped, so the list may hold fewer
                   // items than the cursor had rows.
                   T obj = (T) DBTools.cursor2Obj(cursor, cla);
                   list.add(obj);
               } catch (Exception e) {
                   LogDb.err("数据库异常","添加异常"+e.toString());
               }
           }while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    @Override
    public ISelect groupBy(String str) {
        // Stored in the field named having, but finds passes it as the GROUP BY clause.
        this.having = str;
        return this;
    }

    @Override
    public ISelect limit(int limit) {
        // Zero or less means no row count. See finds for how this combines with the offset.
        this.icount = limit;
        return this;
    }

    @Override
    public ISelect offset(int offset) {
        this.start = offset;
        return this;
    }

    @Override
    public ISelect order(String str) {
        this.orderBy = str;
        return this;
    }

    @Override
    public ISelect selects(String... columns) {
        this.columns = columns;
        return this;
    }

    @Override
    public ISelect where(String selection, String... selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }
}
