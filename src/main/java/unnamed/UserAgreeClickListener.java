/*
 * Click listener on the consent screen that starts UserAgreeActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quasalin.jucent.foxue.about.UserAgreeActivity;
import com.quasalin.jucent.foxue.main.activity.PrivacyProtocolActivity;

/**
 * 用户协议 on the consent screen: opens the user agreement.
 */
public class UserAgreeClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public UserAgreeClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The consent screen is not finished, so leaving the agreement page brings the user back
        // to it to decide.
        activity.startActivity(new Intent(activity, UserAgreeActivity.class));
    }
}
