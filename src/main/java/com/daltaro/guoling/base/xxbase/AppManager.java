/*
 * Tracks the app's activities through lifecycle callbacks that init registers. Created activities
 * are added to a copy-on-write list and removed when destroyed. A counter rises on each start and
 * falls on each stop, and the last resumed activity is held weakly. The counter drives the
 * background check, and the list drives lookups and bulk finishing. Without init the list stays
 * empty and the app always reads as being in the background.
 */
package com.daltaro.guoling.base.xxbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppManager {
    private static final String TAG = "AppManager";
    /**
     * Copy-on-write, so loops can call finish and the destroy callback can remove entries without
     * breaking an iteration in progress.
     */
    private static final CopyOnWriteArrayList<Activity> ACTIVITY_STACK = new CopyOnWriteArrayList<>();
    /**
     * Weak, so a destroyed activity can still be collected. It is not cleared on pause, so it can
     * name an activity that is no longer in front until another one resumes.
     */
    private static WeakReference<Activity> sCurrentActivityWeakRef;
    /**
     * Number of started but not yet stopped activities; 0 means none is visible.
     */
    private static int activityCounter = 0;
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }
    public static CopyOnWriteArrayList<Activity> getActivityStack() {
        return ACTIVITY_STACK;
    }
    public static int getActivityCounter() {
        return activityCounter;
    }
    public static void setActivityCounter(int i) {
        activityCounter = i;
    }
    public static void setCurrentActivityWeakRef(WeakReference<Activity> weakRef) {
        sCurrentActivityWeakRef = weakRef;
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }
    public void init(Application app) {
        app.registerActivityLifecycleCallbacks(mCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            getActivityStack().add(activity);
        }

        @Override
        public  void onActivityDestroyed(Activity activity) {

            getActivityStack().remove(activity);
        }

        @Override
        public  void onActivityStarted(Activity activity) {
            setActivityCounter(getActivityCounter() + 1);
        }

        @Override
        public  void onActivityStopped(Activity activity) {
            setActivityCounter(getActivityCounter() - 1);
        }

        @Override
        public  void onActivityResumed(Activity activity) {
            setCurrentActivityWeakRef(new WeakReference<>(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // No-op
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // No-op
        }
    };


    /**
     * True when every started activity has since stopped; for example, one start and one stop
     * bring the counter back to 0.
     */
    public boolean isAppRunningBackground() {
        return activityCounter == 0;
    }


    public void AppExit(){
        try {
            finishAllActivity();
        } catch (Exception e) {
            Log.e(TAG, "AppExit error", e);
        }
    }

    @Deprecated
    public void addActivity(Activity document) {
        Log.d(TAG, "addActivity: 方法被调用，但已被废弃，由系统自动管理。");
    }


    /**
     * Matches the exact class only, not subclasses, and skips activities that are already
     * finishing.
     */
    public boolean contains(Class<?> cls) {
        if (cls == null) return false;
        for (Activity activity : ACTIVITY_STACK) {
            if (activity != null
                    && activity.getClass().equals(cls)
                    && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    public Activity currentActivity() {
        return getCurrentActivity();
    }

    @Deprecated
    public void delActivity(Activity document) {
        Log.d(TAG, "delActivity: 方法被调用，但已被废弃，由系统自动管理。");
    }


    public  void    finishAllActivity()
    {
        for (Activity activity : ACTIVITY_STACK)
        {
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
        }
        // Clearing at once means later destroy callbacks find nothing left to remove.
        ACTIVITY_STACK.clear();
    }

    public void finishAll() { finishAllActivity(); }

    /**
     * Keeps every activity of the given one's class, not only that instance.
     */
    @Deprecated
    public void finishAllActivity(Activity activity) {

        if(activity == null){
            return;
        }

        Log.d(TAG, "finishAllActivity(act): 兼容方法被调用，代理到新的 finishAllButKeep 方法。");
        finishAllButKeep(activity.getClass());
    }

    @Deprecated
    public void finishAll(Class<?> cls) {
        if (cls == null) return;
        Log.d(TAG, "finishAllActivity(act): 兼容方法被调用，代理到新的 finishAllButKeep 方法。");
        finishAllButKeep(cls);

    }

    public Activity getCurrentActivity()
    {
        WeakReference<Activity> ref = sCurrentActivityWeakRef;
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }
    /**
     * Unlike finishAllActivity, it neither skips finishing activities nor clears the list, leaving
     * removal to the destroy callback. A null class keeps nothing, since no class equals null.
     */
    public void finishAllButKeep(Class<?> clsToKeep) {
        for (Activity activity : ACTIVITY_STACK) {
            if (activity != null && !activity.getClass().equals(clsToKeep)) {
                activity.finish();
            }
        }
    }

}
