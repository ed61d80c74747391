// Stand-in for the ByteDance downloader SDK's download-info type handed to
// DownloadCallback.onDownloadInfo (com.ss.android.socialbase, not served by a registry).
// Nothing reads its members, so it has none.
package com.ss.android.socialbase.downloader.g;

public class c {
}
