/*
 * Runs a raw SQL string, stored by selects, and maps each result row to an instance of the given
 * class through DBTools.cursor2Obj. find returns the single row, gives null for none and throws on
 * more than one. No bind arguments are passed, so all values must already be in the string.
 */
package com.lornelio.xbase.db.impi;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lornelio.xbase.db.handle.ISelectSql;
import com.lornelio.xbase.db.tools.DBTools;
import com.lornelio.xbase.db.tools.LogDb;

import java.util.ArrayList;
import java.util.List;

public class MSelectSql implements ISelectSql {

    private SQLiteDatabase db;
    private String sql;

    public MSelectSql(SQLiteDatabase db){
        this.db = db;
    }

    @Override
    public <T> T find(Class<T> cla) {
        List<T> ts = finds(cla);
        if( null != ts && ts.size() > 1) throw new RuntimeException("查询结果数量大于1");
        if(null != ts && ts.size() == 1) return ts.get(0);
        return null;
    }

    @Override
    public <T> List<T> finds(Class<T> cla) {
        if(db == null) return null;
        // selects must have stored the statement before this call, because it is run exactly as
        // given.
        Cursor cursor = db.rawQuery(sql, null);
        List<T> list = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {
                try {
                    // A row that fails to map is logged and dropped instead of ending the query.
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
    public ISelectSql selects(String sql) {
        this.sql = sql;
        return this;
    }
}
