/*
 * Packages one notification call to run later. The constructor captures the holder, the manager,
 * the id and the notification, and run passes them, together with the holder's service, to
 * DownloadNotificationService.a. Posting it to a handler or executor moves that call onto
 * whichever thread runs it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

public class NotificationTask implements Runnable {

        public final NotificationServiceHolder holder;
        public final NotificationManager notificationManager;
        public final int notificationId;
        public final Notification notification;

        public NotificationTask(NotificationServiceHolder notificationServiceHolder, NotificationManager notificationManager, int notificationId, Notification notification) {
            this.holder = notificationServiceHolder;
            this.notificationManager = notificationManager;
            this.notificationId = notificationId;
            this.notification = notification;
        }

        @Override
        public void run() {
            DownloadNotificationService.a(this.holder.service, this.notificationManager, this.notificationId, this.notification);
        }
    }
