/*
 * Completion listener set on each tasbih sound player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.quasalin.jucent.foxue.tasbilh.animation.TasbihView;

/**
 * Frees the player TasbihView creates for each tick or tock once the sound has played.
 */
public class TickCompletionListener implements MediaPlayer.OnCompletionListener {

  public final TasbihView view;

  public TickCompletionListener(TasbihView view) {
    this.view = view;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // Releasing frees the player's native resources; since a new player is made per sound, none is
    // reused after this.
    mp.release();
  }
}
