/*
 * Singleton holding one shared SQLite database. init or initAll stores a Configure.
 * getSQLiteDatabase opens the file lazily on first use and upgrades the tables when the stored
 * version is lower. The create methods wrap that database in delete, insert, select and update
 * helpers.
 */
package com.lornelio.xbase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lornelio.xbase.db.handle.IDelete;
import com.lornelio.xbase.db.handle.IInsert;
import com.lornelio.xbase.db.handle.ISelect;
import com.lornelio.xbase.db.handle.ISelectSql;
import com.lornelio.xbase.db.handle.IUpdate;
import com.lornelio.xbase.db.impi.MDelete;
import com.lornelio.xbase.db.impi.MInsert;
import com.lornelio.xbase.db.impi.MSelect;
import com.lornelio.xbase.db.impi.MSelectSql;
import com.lornelio.xbase.db.impi.MUpdate;
import com.lornelio.xbase.db.tools.DBTools;

import java.io.File;

public class DbManger {
	private static DbManger instance;

	private Configure configure;
	private SQLiteDatabase db;

	private DbManger() {

	}

	public static synchronized DbManger getInstance() {
		if (instance == null) {
			// This throws until init or initAll has run.
			throw new RuntimeException("使用前请配置数据库初始化");
		}

		return instance;
	}

	public static void init(int version, String dbName, String dbPath,
			Class... clazs) {
		// Each call replaces the singleton, so a database already opened by the previous instance
		// is no longer reachable through getInstance.
		instance = new DbManger();
		instance.configure = new Configure(version, dbName, dbPath, clazs);
	}

	public static void initAll(Context context, Class clazs1, Class clazs2,int version) {
		try {
			// The database file is the app's path for this name. The name given to init is only
			// stored in Configure and takes no part in opening.
			File f = context.getDatabasePath("tt.db");
			if (f.getParentFile() != null && !f.getParentFile().exists())
				f.getParentFile().mkdirs();

			 DbManger.init(version, "usern", f.getAbsolutePath(), clazs1, clazs2);

			// 在后台线程中预热数据库
			Thread bgThread = new Thread(() -> preloadDatabase());
			// The thread opens the database early. getSQLiteDatabase is synchronized, so a caller
			// on another thread waits for it instead of opening the file twice.
			bgThread.start();

		} catch (Exception e) {
			// Failures here are only logged. getInstance then throws if init did not complete.
			Log.e("DbInit", "initAll 发生异常: " + e.getMessage());

		}
	}

	/**
	 * 实例化操作数据库
	 */
	private void initDb() {
		if (configure == null) {
			throw new RuntimeException("使用前请配置数据库初始化");
		}

		File file = new File(configure.dbPath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}

		SQLiteDatabase sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(
				configure.dbPath, null);

		// 从数据库中获取记录的版本号
		int dbV = sqliteDatabase.getVersion();
		// For example, a new file reports version 0. With a configured version of 2,
		// DBTools.update runs with the classes and the version is set to 2, so the next open skips
		// the update. A stored version above the configured one leaves the tables untouched.
		if (dbV < configure.version) {
			DBTools.update(sqliteDatabase, configure.clazs);
			sqliteDatabase.setVersion(configure.version);
		}

		// db is set only after any upgrade, so isCreate stays false until the database is ready.
		db = sqliteDatabase;
	}

	/**
	 * 初始化数据库
	 */
	private static void preloadDatabase() {
		try {
			DbManger mger = DbManger.getInstance();
			mger.getSQLiteDatabase();
			Log.d("DbInit", "数据库已成功预热并就绪");
		} catch (Exception e) {
			Log.e("DbInit", "子线程初始化数据库失败: " + e.getMessage());
		}
	}

	public IDelete createDelete() {
		SQLiteDatabase db = getSQLiteDatabase();
		// This is null when opening failed, so callers of every create method must check for null.
		if (db == null) {
			return null;
		}

		IDelete delete = new MDelete(db);
		return delete;
	}

	public IDelete createDelete(Class tab) {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		IDelete delete = new MDelete(db, DBTools.getTabName(tab));
		return delete;
	}

	public IDelete createDelete(String tabName) {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		IDelete delete = new MDelete(db, tabName);
		return delete;
	}

	public IInsert createInsert() {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		IInsert insert = new MInsert(db);
		return insert;
	}

	public ISelect createSelect() {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		ISelect select = new MSelect(db);
		return select;
	}

	public ISelectSql createSelectSql() {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		ISelectSql select = new MSelectSql(db);
		return select;
	}

	public IUpdate createUpdate(String tabName) {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		IUpdate update = new MUpdate(db, tabName);
		return update;
	}

	public IUpdate createUpdate(Class tab) {
		SQLiteDatabase db = getSQLiteDatabase();
		if (db == null) {
			return null;
		}

		IUpdate update = new MUpdate(db, DBTools.getTabName(tab));
		return update;
	}

	public synchronized SQLiteDatabase getSQLiteDatabase() {
		if (db == null) {
			try {
				initDb();
			} catch (Exception e) {
				// Any failure in initDb is swallowed here. Each later call tries to open the
				// database again.
				db = null;
			}
		}
		return db;
	}

	public boolean isCreate() {
		// This only reports whether the database is already open; it never triggers opening.
		return db != null;
	}

	public static class Configure {
		public int version;
		public String dbName;
		public String dbPath;
		public Class[] clazs;

		public Configure(int version, String dbName, String dbPath,
				Class[] clazs) {
			super();
			this.version = version;
			this.dbName = dbName;
			this.dbPath = dbPath;
			this.clazs = clazs;
		}
	}
}
