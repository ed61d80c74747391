/*
 * Confirm callback that only writes a debug line. The QQ share listener handed to the constructor
 * is stored but not called from here.
 */
package unnamed;

import com.tencent.tauth.IUiListener;

/**
 * 好的 of the "分享成功！" dialog shown after a QQ share: the dialog closes, nothing else to do.
 */
public class ShareSuccessListener implements DialogUtils.ConfirmCallback {
    public final IUiListener shareListener;

    public ShareSuccessListener(IUiListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onConfirm() {
        LogUtil.d("app", "share success confirmed");
    }
}
