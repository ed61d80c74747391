/*
 * All three views are fetched from the activity on each click, so the listener keeps no view
 * references of its own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.xuexi.FoXueYuLuShareActivity;

/**
 * Captures the saying page as a picture, with the QR code shown and the share button and the
 * banner hidden (all keep their place, so the page needs no new layout), puts the page back as it
 * was and shares the picture through the chooser.
 */
public class ShareButtonClickListener implements View.OnClickListener {

    public final FoXueYuLuShareActivity activity;

    public ShareButtonClickListener(FoXueYuLuShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View shareButton = FoXueYuLuShareActivity.getShareButton(activity);
        View qrCodeView = FoXueYuLuShareActivity.getQrCodeView(activity);
        View bannerContainer = FoXueYuLuShareActivity.getBannerContainer(activity);
        // The banner's own visibility is saved because it may already be hidden or gone. Only a
        // visible banner is changed, and restoring the saved value puts back whichever state it
        // had.
        int bannerVisibility = bannerContainer.getVisibility();

        shareButton.setVisibility(View.INVISIBLE);
        if (bannerVisibility == View.VISIBLE) {
            bannerContainer.setVisibility(View.INVISIBLE);
        }
        // The QR code is shown only for the capture: every change happens before takeScreenshot
        // and is undone right after it.
        qrCodeView.setVisibility(View.VISIBLE);
        Bitmap bitmap = FoXueYuLuShareActivity.takeScreenshot(activity);

        qrCodeView.setVisibility(View.INVISIBLE);
        bannerContainer.setVisibility(bannerVisibility);
        shareButton.setVisibility(View.VISIBLE);

        // The picture is shared after the page is restored, so the page looks unchanged when the
        // chooser opens.
        BaseActivity.shareBitmap(activity, "分享", bitmap);
    }
}
