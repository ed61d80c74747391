/*
 * Drives VipDetailActivity through its watch button and checks both the screen texts and the
 * DataHelper counters. The helpers build the activity, drain the main looper so that ad callbacks
 * posted there finish before each assertion, and read the latest AlertDialog's message.
 */
package com.quasalin.jucent.foxue.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.quasalin.jucent.foxue.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DataHelper;
import unnamed.MainUtil;

/** Ad-free time earned by watching reward videos on the stand-in ad SDKs. */
@RunWith(RobolectricTestRunner.class)
public class VipDetailTest {

    static VipDetailActivity open() {
        VipDetailActivity a = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle after the click lets a whole reward video run to its close before the test goes on.
     */
    static void watch(VipDetailActivity a) {
        a.findViewById(R.id.btn_add_video).performClick();
        idle();
    }

    static String message() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void watchingTheConfiguredVideosGrantsAdFreeTime() {
        VipDetailActivity a = open();
        assertEquals("点击下方按钮，完成看视频即可移除广告！", a.vipDaysText.getText().toString());
        assertEquals("看视频移除页面广告", a.vipTipText.getText().toString());
        // Two of three watches: the counter stands at 2 and the button asks for one more.
        watch(a);
        watch(a);
        assertEquals(2, DataHelper.getInstance().getAlreadyVideoNum());
        assertTrue(a.addVideoButton.getText().toString().startsWith("观看1次视频"));
        // The third watch completes the count, grants 24 hours of ad-free time and sets isAdVip
        // while leaving isVip false.
        watch(a);
        assertEquals("已经成功移除页面广告！", message());
        assertTrue(DataHelper.getInstance().isAdVip);
        assertFalse(DataHelper.getInstance().isVip);
        assertEquals("感谢您使用看视频免广告功能", a.vipTipText.getText().toString());
        assertTrue(a.vipDaysText.getText().toString().startsWith("剩余免广告时长24小时"));

        watch(a); // videos still play while the time runs; the next grant needs the full count
        assertEquals(1, DataHelper.getInstance().getUnlockedFiles().size());
        assertEquals(1, DataHelper.getInstance().getAdVipCount());
        assertTrue(a.addVideoButton.getText().toString().startsWith("再观看2次视频"));
        watch(a);
        watch(a);
        // Two more watches make three since the grant, so a second 24 hours lands: 48 hours in all
        // and a count of 2.
        assertEquals(2, DataHelper.getInstance().getAdVipCount());
        assertTrue(a.vipDaysText.getText().toString().startsWith("剩余免广告时长48小时"));
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rewardForAdVipAddsHoursPerGrant() {
        // With rewardForAdVip set and a configured total of 1, a single watch grants 24 hours and
        // offers to keep adding.
        DataHelper.getInstance().rewardForAdVip = true;
        DataHelper.getInstance().setConfigTotalVideoNum(1);
        VipDetailActivity a = open();
        watch(a);
        assertEquals("已为您增加24小时免广告时长，\n您还可以继续增加免广告时长哦！", message());
        assertEquals(1, DataHelper.getInstance().getAdVipCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainUtil.getAdVipTip(), a.vipTipText.getText().toString());
        assertEquals("感谢您使用看视频免广告功能", a.vipTipText.getText().toString());
    }
}
