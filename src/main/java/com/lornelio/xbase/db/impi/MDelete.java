/*
 * Deletes rows from an SQLite database in two ways. It can delete from a table name fixed at
 * construction, using a where clause or no filter. It can also delete model objects one by one,
 * finding each model's table and id value through DBTools.
 */
package com.lornelio.xbase.db.impi;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lornelio.xbase.db.handle.IDelete;
import com.lornelio.xbase.db.tools.DBTools;

public class MDelete implements IDelete {

    private SQLiteDatabase db;
    private String tabName;

    public MDelete(SQLiteDatabase db){
        this.db = db;
    }

    public MDelete(SQLiteDatabase db,String tabName){
        this.db = db;
        this.tabName = tabName;
    }

    @Override
    public int dell(String where, String... whereArgs) {
        // Both table-based deletes need the two-argument constructor. With only the database
        // given, they throw before the database is touched.
        if(TextUtils.isEmpty(tabName))
            throw new RuntimeException("tableName未设置");
        return db.delete(tabName,where,whereArgs);
    }

    @Override
    public int dellAll() {
        if(TextUtils.isEmpty(tabName))
            throw new RuntimeException("tableName未设置");
        return db.delete(tabName,null,null);
    }

    @Override
    public int dell(Object... models) {
        int result = 0;
        for (Object obj : models) {
            // Each model is matched on its "id" column, so models of different classes can be
            // mixed. A model without an id field is matched as -1. The result sums the rows
            // removed for all models.
            result +=  db.delete(DBTools.getTabName(obj), "id=?", new String[]{DBTools.getDataId(obj) + ""});
        }
        return result;
    }
}
