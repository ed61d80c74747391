/*
 * Click handler for the menu popup's background that closes the popup through the activity's
 * stored popup reference, the same way the bead picker does.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.quasalin.jucent.foxue.tasbilh.activity.TasbilhActivity;

/**
 * A tap on the menu popup outside its grid and buttons closes the menu.
 */
public class OnMenuDismissListener implements View.OnClickListener {

  public final TasbilhActivity activity;

  public OnMenuDismissListener(TasbilhActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PopupWindow popup = TasbilhActivity.getMenuPopup(activity);
    // A null or already hidden popup is left alone, so a second tap does nothing.
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
      TasbilhActivity.setMenuPopup(activity, null);
    }
  }
}
