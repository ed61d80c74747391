package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's dislike hook (TTAdDislike): the callback type an express ad takes.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
