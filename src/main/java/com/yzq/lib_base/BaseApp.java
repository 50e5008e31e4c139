/*
 * Sets the static instance, initialises the utility library, seeds the router's class index,
 * starts the router and registers itself for activity callbacks, in that order, before the startup
 * hook runs. From then on the callbacks keep the list of created, not yet destroyed activities
 * that exitApp finishes, and the started count that isForeground reads.
 */
package com.yzq.lib_base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The app's base Application: keeps the running activities, starts the router and then the startup tasks.
 */
public class BaseApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static BaseApp instance;

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Activities between onStart and onStop; e.g. A started (1), B started (2), A stopped (1), so
     * the app still counts as foreground.
     */
    private int startedCount;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Must run before ARouter.init, which reads this cache while it loads its route classes.
        indexRouterClasses();
        ARouter.init(this);
        registerActivityLifecycleCallbacks(this);
        launchStartupTasks();
    }

    /**
     * The router finds its own route classes by scanning the APK's dex files, which this build
     * doesn't make: hand it their index, as its build plugin would, so that its interceptor and
     * autowiring services load. The app's own routes are added after init.
     */
    private void indexRouterClasses() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package; a failure aborts startup instead of starting the
            // router without its index.
            throw new IllegalStateException(e);
        }
        // Storing the current version name and code beside the class set lets the router treat
        // this set as its current index; apply updates the in-memory preferences at once, so init
        // reads it even before the disk write ends.
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                        ARouter$$Root$$arouterapi.class.getName(), ARouter$$Providers$$arouterapi.class.getName())))
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .apply();
    }

    public void launchStartupTasks() {
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void exitApp() {
        // Iterates a copy, so removals made by onActivityDestroyed while finishing cannot break
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared now, since finish only schedules destruction; the later onActivityDestroyed
        // calls then remove nothing.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
