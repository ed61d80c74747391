package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TT ad SDK's express ad (TTNativeExpressAd), banner or interaction kind: a
 * blank view. render() reports onRenderSuccess on the main looper (a banner then reports onAdShow);
 * an interaction ad shows in a dialog on showInteractionExpressAd (onAdShow), and closing that
 * dialog reports onAdDismiss.
 */
public class TTNativeExpressAd {
    /** Interaction type of the blank ad: opens a page (not a download). */
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final boolean interaction;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private Dialog dialog;

    TTNativeExpressAd(Context context, boolean interaction) {
        this.interaction = interaction;
        this.view = new View(context);
    }

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The callback is dropped here, so onSelected and onCancel are never called, unlike the TT
     * SDK, which shows its dislike dialog and reports the user's choice to this callback.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDislikeDialog(Dialog dislikeDialog) {
    }

    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRenderSuccess(view, 0, 0);
                if (!interaction) {
                    listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (view.getParent() != null) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
        }
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
