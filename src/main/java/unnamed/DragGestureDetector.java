package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Gesture detector of the bead chain: taps, double taps, drags and flings go to its listener.
 */
public class DragGestureDetector extends GestureDetector {

  public DragGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
    super(context, listener);
  }
}
