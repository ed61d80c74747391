/*
 * Listener on the tasbih view's settle animation that writes the view's shared drag offset
 * directly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quasalin.jucent.foxue.tasbilh.animation.TasbihView;

/**
 * Ends the settle animation of a partial drag: the chain rests again at offset 0.
 */
public class OffsetAnimatorListener extends AnimatorListenerAdapter {

  public final TasbihView view;

  public OffsetAnimatorListener(TasbihView view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // onAnimationEnd also follows a cancel, so an interrupted settle still leaves the offset at
    // exactly 0 before the redraw.
    view.dragOffset = 0f;
    view.invalidate();
  }
}
