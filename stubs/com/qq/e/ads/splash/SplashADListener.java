package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's splash listener (SplashADListener).
 */
public interface SplashADListener {
    void onADPresent();

    void onADTick(long millisLeft);

    void onADDismissed();

    void onNoAD(AdError error);
}
