/*
 * Grid click handler of the bead menu. The clicked position serves both as the index into the
 * activity's bead id list and as the stored theme choice, so the grid and that list must keep the
 * same order.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.quasalin.jucent.foxue.tasbilh.activity.TasbilhActivity;

/**
 * A bead picked in the menu grid: shows it on the chain, stores its position and closes the menu.
 */
public class OnBeadItemClickListener implements BeadAdapter.OnItemClickListener {

  public final TasbilhActivity activity;

  public OnBeadItemClickListener(TasbilhActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    TasbilhActivity.getTasbihView(activity).setBeadBitmap(TasbilhActivity.getBeadIds(activity).get(position));
    DataHelper.getInstance().setTasbilhThemePosition(position);
    PopupWindow popup = TasbilhActivity.getMenuPopup(activity);
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
      // Clearing the activity's reference after dismissing lets later checks, such as
      // OnMenuDismissListener's, see that no menu is open.
      TasbilhActivity.setMenuPopup(activity, null);
    }
  }
}
