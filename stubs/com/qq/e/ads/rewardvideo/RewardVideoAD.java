package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's reward video (RewardVideoAD). loadAD() reports loaded and cached on
 * the main looper (or onError while {@link GDTAdSdk#noFill} is set); showAD() then reports shown,
 * reward, video complete and closed, in that order.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /**
     * context and posId are ignored here, unlike the GDT SDK, which loads the ad for the slot that
     * posId names.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        final boolean noFill = GDTAdSdk.noFill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(AdError.noAd());
                } else {
                    loaded = true;
                    listener.onADLoad();
                    listener.onVideoCached();
                }
            }
        });
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onReward();
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }
}
