package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the TT ad SDK's splash ad (TTSplashAd): a blank view. Once the app sets its
 * interaction listener the ad reports onAdShow, and after a {@link #COUNTDOWN_MS} countdown on the
 * main looper it ends with onAdTimeOver.
 */
public class TTSplashAd {
    public static final long COUNTDOWN_MS = 3000;

    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
    }

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 0);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, COUNTDOWN_MS);
    }
}
