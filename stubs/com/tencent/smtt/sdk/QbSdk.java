/*
 * Stand-in for the Tencent X5 browser core's QbSdk (com.tencent.smtt.sdk), which no registry
 * serves. Only the members the app calls. It reports that no X5 core is available: the start
 * ends, on the main thread, with onCoreInitFinished() and onViewInitFinished(false).
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Enabled);
    }

    public static boolean downloadWithoutWifi;
    public static final Map<String, Object> settings = new HashMap<>();

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
