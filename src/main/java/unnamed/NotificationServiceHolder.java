/*
 * Plain holder whose only state is one final notification service reference, set once in the
 * constructor and never replaced.
 */
package unnamed;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

/**
 * Holds the notification service that NotificationTask hands notifications to.
 */
public class NotificationServiceHolder {

    public final DownloadNotificationService service;

    public NotificationServiceHolder(DownloadNotificationService service) {
        this.service = service;
    }
}
