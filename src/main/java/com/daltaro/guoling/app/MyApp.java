/*
 * Application subclass whose onCreate first publishes itself through three static fields, then
 * runs the global setup calls in a fixed order. Other classes, such as the request callbacks built
 * on MyApp.instance, depend on both having happened.
 */
package com.daltaro.guoling.app;

import android.app.Application;
import android.content.Context;

import com.daltaro.guoling.base.dao.IDataProcessor;
import com.daltaro.guoling.base.dao.dbtab.HuntKey;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.lornelio.xbase.db.DbManger;
import com.lornelio.xbase.qk.TaskManger;

/**
 * The Application: holds the app-wide instance and sets up what the rest of the code reads before
 * any screen opens (activity tracking, the request layer, the search-history database).
 */
public class MyApp extends Application {
    /**
     * These three fields are null until onCreate runs and hold the same process-wide objects
     * afterwards.
     */
    public static MyApp instance;
    public static Context context;
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup call, so anything those calls reach through MyApp.instance or
        // MyApp.context already sees a value.
        instance = this;
        application = this;
        context = getApplicationContext();
        // AppManager tracks activities only through these callbacks.
        AppManager.getInstance().init(this);
        // CommonApi requests run through TaskManger, which throws until it is set up; every request
        // gets the channel and token from IDataProcessor.
        TaskManger.init(null, new IDataProcessor(), null);
        // The search history (HuntKey) is the only table; initAll takes two table classes.
        DbManger.initAll(this, HuntKey.class, HuntKey.class, 1);
    }
}
