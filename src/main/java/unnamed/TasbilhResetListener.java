/*
 * Dialog callback that resets a tasbilh activity's counters. On confirm it zeroes the sub and
 * total texts, stores zero counts, and clears both the progress view and DataHelper's saved
 * progress. Cancel does nothing.
 */
package unnamed;

import com.quasalin.jucent.foxue.tasbilh.activity.TasbilhActivity;

public class TasbilhResetListener implements DialogUtils.DialogCallback {

  public final TasbilhActivity activity;

  public TasbilhResetListener(TasbilhActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    TasbilhActivity.getSubNumText(activity).setText("0");
    TasbilhActivity.getTotalText(activity).setText("0");
    TasbilhActivity.persistCountsOf(activity, 0, 0);

    TasbilhActivity.getProgressView(activity).setProgress(0);
    DataHelper.getInstance().setTasbilhProgress(0);
  }

  @Override
  public void onCancel() {

  }
}
