package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's download listener (TTAppDownloadListener). The blank ads here are
 * not download ads, so nothing reports to it.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onInstalled(String fileName, String appName);
}
