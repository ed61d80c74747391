/*
 * Close button handler that hides the banner container it was given.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * Close button of the promotion banner: hides the banner.
 */
public class BannerCloseListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final FrameLayout bannerContainer;

    public BannerCloseListener(BaseActivity activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onClick(View v) {
        // GONE frees the layout space, but the child views stay attached, unlike the dislike paths
        // that also call removeAllViews().
        bannerContainer.setVisibility(View.GONE);
    }
}
