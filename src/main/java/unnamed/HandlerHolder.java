/*
 * Wraps one final Handler so it can be passed around as a single object.
 */
package unnamed;

import android.os.Handler;

/**
 * Holds the handler that HandlerTimerTask sends its ticks (what = 100) to.
 */
public class HandlerHolder {

    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
