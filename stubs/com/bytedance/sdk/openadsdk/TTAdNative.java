package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TT ad SDK's loader (TTAdNative). Each load answers on the main looper: with a
 * blank ad, or with onError(20001, "no fill") while {@link TTAdManager#noFill} is set. A splash
 * load answers after {@link #SPLASH_LOAD_MS}, as a fetch over the network would.
 */
public class TTAdNative {
    public static final int NO_FILL = 20001;
    public static final long SPLASH_LOAD_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The timeoutMs argument is ignored and onTimeout is never called here, unlike the TT SDK,
     * which reports onTimeout when the splash load outlasts that limit.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeoutMs) {
        final boolean noFill = TTAdManager.noFill;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(NO_FILL, "no fill");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(context));
                }
            }
        }, SPLASH_LOAD_MS);
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final boolean noFill = TTAdManager.noFill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(NO_FILL, "no fill");
                } else {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                    listener.onRewardVideoCached();
                }
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        final boolean noFill = TTAdManager.noFill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(NO_FILL, "no fill");
                } else {
                    listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                    listener.onFullScreenVideoCached();
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(false, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(true, listener);
    }

    private void loadExpress(final boolean interaction, final NativeExpressAdListener listener) {
        final boolean noFill = TTAdManager.noFill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(NO_FILL, "no fill");
                } else {
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    ads.add(new TTNativeExpressAd(context, interaction));
                    listener.onNativeExpressAdLoad(ads);
                }
            }
        });
    }
}
