/*
 * Click listener for the user agreement page's back control: finishing UserAgreeActivity returns
 * to whichever screen started it, such as the consent screen.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.about.UserAgreeActivity;

/**
 * Closes the user agreement page.
 */
public class UserAgreeBackClickListener implements View.OnClickListener {

    public final UserAgreeActivity activity;

    public UserAgreeBackClickListener(UserAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
