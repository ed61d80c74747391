/*
 * One shared instance per application context; show cancels the last toast before making a new
 * one.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts through one Toast per process, so a new text replaces the one showing.
 */
public class ToastHelper {
    public static ToastHelper instance;
    public final Context context;
    public Toast toast;

    public ToastHelper(Context context) {
        // The application context is kept, not the one passed in, so an activity handed in is not
        // held after it closes.
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastHelper getInstance(Context context) {
        // Comparing application contexts rebuilds the helper only when the process's application
        // context changed, so calls from different activities share one instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ToastHelper(context);
        }
        return instance;
    }

    public void show(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
