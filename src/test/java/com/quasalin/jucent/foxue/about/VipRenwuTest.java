/*
 * Tests the task screen RenwuDetailActivity: sign-in through its dialog, the seven-day streak
 * bonus, the share chooser and the back button. Streaks are set up by marking past days through
 * AppUtils.getQiandaoKey before the screen opens.
 */
package com.quasalin.jucent.foxue.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.quasalin.jucent.foxue.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AppUtils;
import unnamed.DataHelper;

/** Sign-in and share tasks. */
@RunWith(RobolectricTestRunner.class)
public class VipRenwuTest {

    /**
     * Drains the looper after setup so the screen's posted work is done before the assertions.
     */
    static RenwuDetailActivity open() {
        RenwuDetailActivity a = Robolectric.buildActivity(RenwuDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Returns the dialog's message before confirming it, so callers can tell a first sign-in from
     * a repeat.
     */
    static String signIn(RenwuDetailActivity a) {
        a.findViewById(R.id.rl_qiandao).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String msg = shadowOf(d).getMessage().toString();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return msg;
    }

    @Test
    public void signInTwiceShareBannerAndBack() {
        RenwuDetailActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner_layout_game).getVisibility());
        assertEquals(a.getString(R.string.qiandao_success), signIn(a));
        assertTrue(DataHelper.getInstance().isQiandao(AppUtils.getTodayQiandaoKey()));
        // A lone sign-in earns nothing, so the total stays 0.
        assertEquals("0", a.totalXuebiText.getText().toString());
        // A second tap on the same day is refused with the already-signed message.
        assertEquals(a.getString(R.string.already_qiandao), signIn(a));

        a.findViewById(R.id.rl_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void seventhDayInARowAddsTenXuebiAndRestarts() {
        // Keys 1 to 6 are marked, so today's sign-in completes a run of seven.
        for (int i = 1; i <= 6; i++) {
            DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(i), true);
        }
        DataHelper.getInstance().setXuebiTotal(5);
        RenwuDetailActivity a = open();
        assertEquals("5", a.totalXuebiText.getText().toString());
        assertEquals(a.getString(R.string.qiandao_success), signIn(a));
        // 5 + 10 = 15: the bonus is added to the existing total.
        assertEquals("15", a.totalXuebiText.getText().toString());
        // After the bonus the streak restarts: both a past day and today read as unsigned.
        assertFalse(DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(1)));
        assertFalse(DataHelper.getInstance().isQiandao(AppUtils.getTodayQiandaoKey()));
    }

    @Test
    public void gapInStreakGivesNoReward() {
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(1), true);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(2), true);
        // Key 3 is skipped, which breaks the run, so today's sign-in adds nothing and the earlier
        // marks stay.
        for (int i = 4; i <= 6; i++) {
            DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(i), true);
        }
        signIn(open());
        assertEquals(0, DataHelper.getInstance().getXuebiTotal());
        assertTrue(DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(1)));
    }
}
