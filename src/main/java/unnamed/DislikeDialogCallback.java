/*
 * FilterDislikeDialog listener for the express banner. The picked word's name goes out as the
 * analytics value, and the container is emptied and hidden.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Reason picked in the filter dislike dialog of a TT express banner: removes the banner.
 */
public class DislikeDialogCallback implements FilterDislikeDialog.OnDislikeListener {
    public final BaseActivity activity;
    public final FrameLayout bannerContainer;

    public DislikeDialogCallback(BaseActivity activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onItemClick(FilterWord word) {
        // This uses the same event id as DislikeCallbackListener, so both dislike routes count
        // under one event.
        MobclickAgent.onEvent(activity, "TTBannerDislike", word.getName());
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
    }
}
