package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the QQ share SDK entry point (com.tencent.tauth.Tencent). There is no QQ app here:
 * a share request is answered on the main looper as the QQ app would answer after the user shared,
 * with onComplete. A test may set {@link #answer} to "cancel" or "error" to reach those answers.
 */
public class Tencent {
    /** How the next shares are answered: "complete" (default), "cancel" or "error". */
    public static String answer = "complete";

    private Tencent() {
    }

    /**
     * appId and context are ignored here, unlike the QQ SDK, which ties the instance to that app
     * id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reply(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reply(params, listener);
    }

    /** Nothing is started through another app here, so no activity result belongs to a share. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void reply(Bundle params, final IUiListener listener) {
        final String how = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(how)) {
                    listener.onCancel();
                } else if ("error".equals(how)) {
                    listener.onError(new UiError(-6, "share failed"));
                } else {
                    listener.onComplete("{\"ret\":0}");
                }
            }
        });
    }
}
