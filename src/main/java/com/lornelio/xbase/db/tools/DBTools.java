/*
 * Static helpers that map annotated model classes onto SQLite tables. Table names come from
 * AnnTableName or the lower-cased class name. Columns come from AnnFiled fields and the types they
 * declare. update walks a list of classes and either creates each table or adds the columns it
 * lacks. cursor2Obj turns a cursor's current row back into an object, and the insert, update,
 * delete and select classes rely on it along with getTabName and getDataId.
 */
package com.lornelio.xbase.db.tools;

import util.StringConcat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lornelio.xbase.db.annotation.AnnFiled;
import com.lornelio.xbase.db.annotation.AnnTableName;

import java.lang.reflect.Field;

public class DBTools {

    /**
     * 创建表
     * @param db
     * @param cla
     */
    public static void createTable(SQLiteDatabase db,String tableName,Class cla){
        // Each annotated field becomes "name type ,". The field whose column is "id" gets the
        // primary key, and a class without one still gets an INTEGER id key appended.
        Field[] fields = cla.getDeclaredFields(); // 的类字段
        StringBuilder stb = new StringBuilder();
        boolean isPriKeyID = false;
        for(Field field: fields){
            AnnFiled annotation = field.getAnnotation(AnnFiled.class);
            if(annotation == null) continue;
            if(annotation.columnName().equals("id")){
                isPriKeyID = true;
                stb.append(annotation.columnName()).append(" ")
                        .append(annotation.type()).append(" PRIMARY KEY AUTOINCREMENT UNIQUE ,");
            }else{
                stb.append(annotation.columnName()).append(" ")
                        .append(annotation.type()).append(" ,");
            }
        }
        if(!isPriKeyID){
            stb.append("id").append(" ")
                    .append("INTEGER").append(" PRIMARY KEY AUTOINCREMENT UNIQUE ,");
        }
        // The column list loses its final comma before ");" is added. Because the id column is
        // appended whenever it is absent, the builder is never empty here.
        String sql = StringConcat.concatThree("CREATE TABLE ",tableName," ( ")
                .append(stb.substring(0, stb.length() - 1)).append(");").toString();
        db.execSQL(sql);
    }

    /**
     * 游标 转 Model
     * @param cursor
     * @param cla
     * @return
     */
    public static Object cursor2Obj(Cursor cursor,Class cla) throws IllegalAccessException, InstantiationException {
        String[] cols = cursor.getColumnNames();
        // newInstance needs an accessible no-argument constructor. Fields are then filled by
        // matching each AnnFiled column name against the cursor's columns, ignoring case.
        Object obj = cla.newInstance();
        Field[] fields = cla.getDeclaredFields();
        for(Field field : fields){
            AnnFiled annotation = field.getAnnotation(AnnFiled.class);
            if(annotation == null) continue;
            for(int i = 0;i < cols.length;i ++){
                String col = cols[i];
                if(!col.equalsIgnoreCase(annotation.columnName())) continue;
                Object val = null;
                String type = annotation.type();
                // Only TEXT, INTEGER and REAL are mapped; any other type leaves val null, and the
                // field keeps its default. INTEGER is read as long for long fields and REAL as
                // double for double fields; other fields get int or float.
                switch (type) {
                    case "TEXT": // TEXT,
                        val = cursor.getString(cursor.getColumnIndex(col));
                        break;
                    case "INTEGER": // INTEGER,
                        val = (field.getType() == long.class || field.getType() == Long.class)
                                ? (Object) cursor.getLong(cursor.getColumnIndex(col))
                                : (Object) cursor.getInt(cursor.getColumnIndex(col));
                        break;
                    case "REAL": // REAL,
                        val = (field.getType() == double.class || field.getType() == Double.class)
                                ? (Object) cursor.getDouble(cursor.getColumnIndex(col))
                                : (Object) cursor.getFloat(cursor.getColumnIndex(col));
                        break;
                }
                // The break ends the column search once the matching column is found, whether or
                // not its type was mapped.
                if( val == null) break;
                field.setAccessible(true);
                field.set(obj,val);
                break;
            }
        }
        Log.i("内容",obj.toString());
        return obj;
    }

    /**
     * 获取Model的ID
     * @param model
     * @return
     */
    public static int getDataId(Object model){
        // Returns the value of the field annotated with column "id", or -1 when there is none. A
        // field that cannot be read is skipped, and the search goes on.
        Class<?> aClass = model.getClass();
        Field[] fields = aClass.getDeclaredFields();
        for(Field field : fields){
            AnnFiled annotation = field.getAnnotation(AnnFiled.class);
            if(annotation == null || !"id".equals(annotation.columnName())) continue;
            field.setAccessible(true);
            try {
                return (int) field.get(model);
            } catch (IllegalAccessException e) {
            }
        }
        return -1;
    }


    /**
     * 获取对象对应的table名
     * @param model
     * @return
     */
    public static String getTabName(Object model){
        return getTabName(model.getClass());
    }

    /**
     * 判断table是否存在
     * @param db
     * @param tableName
     * @return
     */
    public static boolean tableExists(SQLiteDatabase db,String tableName){
        if (tableName == null) return false;
        boolean result = false;
        // The name is trimmed and bound as an argument. count(*) always yields one row, so only
        // that first row is read.
        String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
        Cursor cursor = db.rawQuery(sql, new String[]{tableName.trim()});
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            if (count > 0) {
                result = true;
            }
            break;
        }
        cursor.close();
        return result;
    }

    /**
     * 升级自动更新表数据库
     * @param db
     * @param classes
     */
    public static void update(SQLiteDatabase db,Class[] classes){
        // Existing tables only gain columns. Removed fields and changed types are not applied to
        // them.
        for (Class cla : classes) {
            String tabName = DBTools.getTabName(cla);
            if(tableExists(db,tabName))
                updateTable(db,tabName,cla);
            else
                createTable(db,tabName,cla);
        }
    }

    /**
     * 升级自动更新表结构
     * @param db
     * @param tableName
     * @param cla
     */
    public static void updateTable(SQLiteDatabase db,String tableName,Class cla){
        Field[] fields = cla.getDeclaredFields(); // 的类字段
        for(Field field: fields){
            AnnFiled annotation = field.getAnnotation(AnnFiled.class);
            if(annotation == null) continue;
            updateTableColumn(db,tableName,annotation.columnName(),annotation.type());
        }
    }

    /**
     * 升级自动更新表结构
     * @param db
     * @param tableName
     * @param columnName
     * @param type
     */
    private static void updateTableColumn(SQLiteDatabase db, String tableName, String columnName, String type) {
        // A query with LIMIT 0 returns no rows but still exposes the column names, and that is how
        // missing columns are found.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        if (cursor != null) {
            // 不存在就添加字段
            if (cursor.getColumnIndex(columnName) == -1) {
                // Adds only a column the table lacks, using the field's declared type. Existing
                // rows keep their data and hold NULL in the new column.
                StringBuilder stb = StringConcat.concatFive("ALTER TABLE ", tableName, " ADD COLUMN ", columnName, " ");
                String sql = stb.append(type).toString();
                db.execSQL(sql);
            }
            cursor.close();
        }
    }

    /**
     * 获取对象类对应的table名
     * @param cla
     * @return
     */
    public static String getTabName(Class cla){
        // Shared by all the handler classes. The table name is the annotation value when present,
        // or else the lower-cased simple class name, so class UserInfo maps to "userinfo".
        AnnTableName annotation = (AnnTableName) cla.getAnnotation(AnnTableName.class);
        if(annotation != null){
            return annotation.value();
        }else{
            return (cla.getSimpleName()).toLowerCase();
        }
    }

}
