/*
 * Checks how stored ad-free grants become the DataHelper state and the ad switch that AppUtils
 * computes, and how a remote flag for one channel turns ads off.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.quasalin.jucent.foxue.about.VipDetailActivity;
import com.quasalin.jucent.foxue.base.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreAdFreeTest {
    static final long HOUR = 3600_000L;
    final DataHelper dh = DataHelper.getInstance();

    void granted(int count, long hoursAgo) {
        dh.recordAdVip(count);
        // The grant start is set hoursAgo hours before the wall clock, which is where the elapsed
        // time is measured from.
        dh.setAdVipStartTimeStamp(System.currentTimeMillis() - hoursAgo * HOUR);
    }

    @Test
    public void grantedHoursShowOnVipScreenWhileAdsMayStillRun() {
        dh.setAdVipTimeLong(10);
        // Two grants of 10 hours started 12 hours ago leave 2 × 10 − 12 = 8 hours, the figure the
        // VIP screen shows; ads stay enabled even though isAdVip is set.
        granted(2, 12);
        assertTrue(AppUtils.isAdEnabled());
        assertTrue(dh.isAdVip);
        assertEquals(1, dh.remainingAdFreeDays);
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        assertEquals("剩余免广告时长8小时0分钟", vip.vipDaysText.getText().toString());
        assertEquals("感谢您使用看视频免广告功能", vip.vipTipText.getText().toString());
    }

    @Test
    public void expiredTimeClearsTheState() {
        granted(1, 25);
        dh.isAdVip = true;
        // A single grant started 25 hours ago is expected to have run out, so the refresh resets
        // the count and start to -1 and clears both the flag and the text.
        AppUtils.refreshAdVipState(false);
        assertFalse(dh.isAdVip);
        assertEquals("", dh.remainingAdFreeTime);
        assertEquals(-1, dh.getAdVipCount());
        assertEquals(-1L, dh.getAdVipStartTimeStamp());
        assertTrue(AppUtils.isAdEnabled());
    }

    @Test
    public void remoteBlockOfTheAppsChannelHidesAds() {
        Bundle meta = shadowOf(AppContext.context.getPackageManager())
                .getInternalMutablePackageInfo(AppContext.context.getPackageName()).applicationInfo.metaData;
        // The channel is read from application meta-data. The flag for another channel leaves ads
        // on, the flag for the channel set here hides them, and the finally block puts the value
        // back.
        meta.putString("UMENG_CHANNEL", "huawei");
        try {
            dh.setOppoFoxuehiAd(true);
            assertTrue(AppUtils.isAdEnabled());
            dh.setHuaweiFoxuehiAd(true);
            assertFalse(AppUtils.isAdEnabled());
        } finally {
            meta.putString("UMENG_CHANNEL", "local");
        }
    }
}
