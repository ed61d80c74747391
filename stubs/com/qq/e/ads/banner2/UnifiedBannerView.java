package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's banner view (UnifiedBannerView). loadAD() answers on the main
 * looper: it puts a blank view inside and reports received, then exposed; with
 * {@link GDTAdSdk#noFill} set it reports onNoAD. Nothing is reported after destroy().
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    /**
     * posId and extra are ignored here, unlike the GDT SDK, which uses posId to choose the ad slot
     * that is loaded.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        final boolean noFill = GDTAdSdk.noFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (noFill) {
                    listener.onNoAD(AdError.noAd());
                    return;
                }
                removeAllViews();
                addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
