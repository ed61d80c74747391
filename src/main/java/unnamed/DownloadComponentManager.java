/*
 * Static accessor that returns AppContext.context as it stands at call time.
 */
package unnamed;

import android.content.Context;

import com.quasalin.jucent.foxue.base.AppContext;

/**
 * Gives the downloader pieces the application context.
 */
public class DownloadComponentManager {

    public static Context getAppContext() {
        return AppContext.context;
    }
}
