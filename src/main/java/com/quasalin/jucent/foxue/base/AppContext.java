/*
 * Runs once per process start and fills the static holders that other code reads: the application
 * instance and context, a fresh DataHelper, the default ActivityManager bus and the ad SDK holder.
 * It then recomputes the ad-free state from the stored values.
 */
package com.quasalin.jucent.foxue.base;

import android.app.Application;
import android.content.Context;

import unnamed.ActivityManager;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.EventBusBuilder;
import unnamed.TtAdSdkHolder;

/**
 * The application. Holds the process-wide instance and context and creates, at process start,
 * the settings store, the event bus and the TT ad SDK holder. The remote work (MainUtil.init)
 * waits for the user's consent and starts from GuideActivity through AppUtils.init().
 */
public class AppContext extends Application {

    public static AppContext instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // One store and one bus per process start.
        DataHelper.instance = new DataHelper();
        // Installing the bus here means later ActivityManager.getInstance() calls return this one
        // instead of building a default of their own.
        ActivityManager.defaultInstance = new EventBusBuilder().build();
        TtAdSdkHolder.get();
        // Ad-free time granted in an earlier run is still running after a restart.
        AppUtils.refreshAdVipState(false);
    }
}
