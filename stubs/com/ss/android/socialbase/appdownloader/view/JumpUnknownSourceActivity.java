// Stand-in for the ByteDance app-downloader SDK's "allow unknown sources" screen
// (com.ss.android.socialbase, not served by a registry). Only the calls UnknownSourceClickListener
// makes: the install intent (extra "intent") and the download id (extra "id") it was started with.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;

public class JumpUnknownSourceActivity extends Activity {

    public static Intent a(JumpUnknownSourceActivity activity) {
        return activity.getIntent().getParcelableExtra("intent");
    }

    public static int b(JumpUnknownSourceActivity activity) {
        return activity.getIntent().getIntExtra("id", 0);
    }
}
