// Stand-in for the ByteDance downloader SDK's notification service (com.ss.android.socialbase,
// not served by a registry). Only the static call NotificationTask makes: post the notification.
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;

public class DownloadNotificationService {

    public static void a(DownloadNotificationService service, NotificationManager notificationManager, int id, Notification notification) {
        notificationManager.notify(id, notification);
    }
}
