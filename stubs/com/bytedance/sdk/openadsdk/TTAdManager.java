package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TT ad SDK's manager (TTAdManager). It hands out loaders that serve a blank ad.
 * A test may set {@link #noFill} so every TT load answers with an error (no ad).
 */
public class TTAdManager {
    /** When true, every TT load reports an error instead of an ad. */
    public static boolean noFill = false;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
