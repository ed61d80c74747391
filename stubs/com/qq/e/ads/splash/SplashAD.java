package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's splash ad (SplashAD). fetchAndShowIn(container) answers on the main
 * looper after {@link #LOAD_MS} (the fetch): it puts a blank view in the container, reports
 * present, then ticks once a second through a {@link #COUNTDOWN_MS} countdown and ends with
 * onADDismissed (a tap on the skip view ends it at once). While {@link GDTAdSdk#noFill} is set it
 * reports onNoAD instead.
 */
public class SplashAD {
    public static final long LOAD_MS = 500;
    public static final long COUNTDOWN_MS = 3000;

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left = COUNTDOWN_MS;
    private boolean ended;

    /**
     * posId, fetchDelay, requestParams and preloadView are ignored here; in the GDT SDK fetchDelay
     * limits how long the fetch may take before it gives up, while this stub always answers after
     * LOAD_MS.
     */
    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener,
                    int fetchDelay, Map<String, String> requestParams, View preloadView) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        final boolean noFill = GDTAdSdk.noFill;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onNoAD(AdError.noAd());
                    return;
                }
                container.addView(new View(activity));
                if (skipContainer != null) {
                    skipContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            end();
                        }
                    });
                }
                listener.onADPresent();
                tick();
            }
        }, LOAD_MS);
    }

    private void tick() {
        if (ended) {
            return;
        }
        if (left <= 0) {
            end();
            return;
        }
        listener.onADTick(left);
        left -= 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, 1000);
    }

    private void end() {
        if (ended) {
            return;
        }
        ended = true;
        listener.onADDismissed();
    }
}
