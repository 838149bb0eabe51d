/*
 * Updates rows either from a model object or from prepared ContentValues. For a model, AnnFiled
 * fields are read by reflection into values, and the "id" field is kept apart as the key. The row
 * in the model's table is matched by that id unless where has set a selection, in which case the
 * selection is used instead. The ContentValues form needs the table name given to the constructor
 * and uses whatever where stored.
 */
package com.lornelio.xbase.db.impi;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lornelio.xbase.db.annotation.AnnFiled;
import com.lornelio.xbase.db.handle.IUpdate;
import com.lornelio.xbase.db.tools.DBTools;
import com.lornelio.xbase.db.tools.LogDb;

import java.lang.reflect.Field;

public class MUpdate implements IUpdate {

    private SQLiteDatabase db;
    private String tableName;
    private String selection;
    private String[] selectionArgs;

    /**
     * Works the same way as in MInsert. Null values are skipped, so a model update never sets a
     * column to NULL, and unknown types throw.
     */
    private static void put(ContentValues cv,String key,Object obj){
        if (obj == null) return;
        if(obj instanceof Integer){
            cv.put(key, (Integer) obj);
        }else if(obj instanceof Long){
            cv.put(key, (Long) obj);
        }else if(obj instanceof String){
            cv.put(key, (String) obj);
        }else if(obj instanceof Float){
            cv.put(key, (Float) obj);
        }else if(obj instanceof Double){
            cv.put(key, (Double) obj);
        }else{
            throw new RuntimeException("数据格式未知");
        }
    }

    public MUpdate(SQLiteDatabase db){
        this.db = db;
    }

    public MUpdate(SQLiteDatabase db,String tableName){
        this.db = db;
        this.tableName = tableName;
    }

    @Override
    public int update(Object model) {
        Field[] fields = model.getClass().getDeclaredFields(); // 的类字段
        ContentValues cv = new ContentValues();
        // Stays -1 if the model has no "id" field. The default match then looks for id "-1".
        int id = -1;
        try {
            for (Field field : fields) {
                AnnFiled annotation = field.getAnnotation(AnnFiled.class);
                if (annotation == null) continue;
                field.setAccessible(true);
                if (annotation.columnName().equals("id")) {
                    Object o = field.get(model);
                    // A null or non-Integer id throws, even when a custom selection would not use
                    // it.
                    if (o instanceof Integer) {
                        id = (int) o;
                    }else{
                        throw new RuntimeException(model.getClass().getSimpleName() + "数据对象主键不为整型");
                    }
                } else {
                    put(cv, annotation.columnName(), field.get(model));
                }
            }
        } catch (IllegalAccessException e) {
            LogDb.err("数据库异常","插入异常"+e.toString());
            // On a reflection failure nothing is written, and 0 rows are reported.
            return 0;
        }
        // With no selection, a model whose id is 7 updates the row matching "id=?" with the
        // argument "7".
        if (TextUtils.isEmpty(selection))
            return db.update(DBTools.getTabName(model), cv, "id=?", new String[]{id + ""});
        else
            return db.update(DBTools.getTabName(model), cv, selection, selectionArgs);
    }

    @Override
    public int update(ContentValues values) {
        if(TextUtils.isEmpty(tableName)) throw new RuntimeException("tableName未设置");
        // With no where call the selection is null, so every row in the table is updated.
        return db.update(tableName, values, selection, selectionArgs);
    }

    @Override
    public IUpdate where(String selection, String... selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }
}
