/*
 * FilterDislikeDialog listener for interaction ads that sends the picked word's name as a
 * TTInteractionDislike event, the same id DislikeActionListener uses.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Reason picked in the filter dislike dialog of a TT interaction ad: logged.
 */
public class DislikeDialogListener implements FilterDislikeDialog.OnDislikeListener {
    public final BaseActivity activity;

    public DislikeDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(FilterWord word) {
        // No view is touched here.
        MobclickAgent.onEvent(activity, "TTInteractionDislike", word.getName());
    }
}
