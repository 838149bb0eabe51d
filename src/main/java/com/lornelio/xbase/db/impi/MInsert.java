/*
 * Inserts one model object as a row. Each field annotated with AnnFiled is read by reflection into
 * a ContentValues under its column name, except the field whose column is "id". The row goes into
 * the table that DBTools derives from the model's class. Leaving out the id lets SQLite fill it
 * through the AUTOINCREMENT key that DBTools.createTable declares.
 */
package com.lornelio.xbase.db.impi;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lornelio.xbase.db.annotation.AnnFiled;
import com.lornelio.xbase.db.handle.IInsert;
import com.lornelio.xbase.db.tools.DBTools;
import com.lornelio.xbase.db.tools.LogDb;

import java.lang.reflect.Field;

public class MInsert implements IInsert {

    private SQLiteDatabase db;

    public MInsert(SQLiteDatabase db){
        this.db = db;
    }

    /**
     * Copies only Integer, Long, String, Float or Double values. A null field is left out of the
     * row rather than written as NULL. Any other boxed type, such as Boolean, throws.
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

    @Override
    public int insert(Object model) {
        Field[] fields = model.getClass().getDeclaredFields(); // 的类字段
        ContentValues cv = new ContentValues();
        try {
            for (Field field : fields) {
                AnnFiled annotation = field.getAnnotation(AnnFiled.class);
                if (annotation == null || "id".equals(annotation.columnName())) continue;
                // Needed so that private fields can be read.
                field.setAccessible(true);
                put(cv, annotation.columnName(), field.get(model));
            }
        } catch (IllegalAccessException e) {
            // A read failure is only logged. The loop stops there, and the fields gathered before
            // it are still inserted.
            LogDb.err("数据库异常","插入异常"+e.toString());
        }
        // Gives -1 with no database. Otherwise it gives the new row id from SQLiteDatabase.insert,
        // which is also -1 on failure, narrowed to int.
        if (db == null) return -1;
        return (int)db.insert(DBTools.getTabName(model), null, cv);
    }
}
