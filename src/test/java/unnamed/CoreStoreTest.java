/*
 * Exercises DataHelper, the app's store of editions, points, notes (BeiZhuBean), diary entries
 * (RiJiBean), ad-VIP state, shares and sign-ins, which are kept in SharedPreferences. Note changes
 * report through TaskCallback, so the note helper waits on a latch; the other setters take effect
 * before they return. dh is the instance from getInstance. A DataHelper built with new shows what
 * is read back from storage.
 */
package unnamed;

import static org.junit.Assert.*;

import com.quasalin.jucent.foxue.base.AppContext;
import com.quasalin.jucent.foxue.base.bean.BeiZhuBean;
import com.quasalin.jucent.foxue.riji.RiJiBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreStoreTest {
    /**
     * Milliseconds in one day: 24 × 3,600,000 = 86,400,000.
     */
    static final long DAY = 24 * 3600_000L;
    final DataHelper dh = DataHelper.getInstance();

    /**
     * Counts down on either outcome, so a failure never leaves a waiter hanging. failure stays
     * null on success.
     */
    static class Cb implements TaskCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String failure;
        public void onSuccess() { done.countDown(); }
        public void onFailure(String reason) { failure = reason; done.countDown(); }
    }

    /**
     * Adds or removes a note and waits up to five seconds for its callback, failing the test on
     * timeout. Returning cb lets the caller check the failure text.
     */
    Cb note(boolean add, BeiZhuBean bean) throws Exception {
        Cb cb = new Cb();
        if (add) dh.addBeiZhu(bean, cb); else dh.removeBeiZhu(bean, cb);
        assertTrue(cb.done.await(5, TimeUnit.SECONDS));
        return cb;
    }

    @Test
    public void valuesNotesAndDiarySurviveANewStore() throws Exception {
        // Edition index 2 must read back as 北师大版 in a fresh store.
        dh.setJiaoCaiVersionIndex(2);
        dh.addJifen(7);
        note(true, new BeiZhuBean("a.pdf", 0, "旧", 1));
        note(true, new BeiZhuBean("b.pdf", 0, "b", 3));
        // A second note for a.pdf replaces the first instead of adding to the list. The list
        // therefore holds two notes, with the replacing one, 新, first.
        note(true, new BeiZhuBean("a.pdf", 0, "新", 5));
        dh.addRiJi(new RiJiBean("r1", "c", 1));
        dh.addRiJi(new RiJiBean("r2", "c", 2));
        assertTrue(AppContext.context.getSharedPreferences("mathCourse", 0).contains("beizhuList"));

        // This is a new instance rather than getInstance, so every value must come back from
        // storage, not from memory.
        DataHelper fresh = new DataHelper();
        assertEquals("北师大版", fresh.getEditionName());
        assertEquals(7, fresh.getJifen());
        List<BeiZhuBean> notes = fresh.getBeiZhuList();
        assertEquals(2, notes.size());
        assertEquals("新", notes.get(0).getBeizhuContent());
        assertEquals("r2", fresh.getRijiList().get(0).getFileName());
    }

    @Test
    public void nullNoteFailsAtOnceAndRemovingFromNoListFails() throws Exception {
        Cb cb = new Cb();
        // A null bean fails at once, before any background work, so no wait is needed.
        dh.addBeiZhu(null, cb);
        assertEquals("bean == null", cb.failure);
        // Removing when no note exists fails with "listBean == null". After one add, the same
        // removal succeeds and leaves the list empty.
        assertEquals("listBean == null", note(false, new BeiZhuBean("x", 0, "", 0)).failure);
        note(true, new BeiZhuBean("x", 0, "", 0));
        assertNull(note(false, new BeiZhuBean("x", 0, "", 0)).failure);
        assertTrue(dh.getBeiZhuList().isEmpty());
    }

    @Test
    public void notesAddedAtOnceAreAllKept() throws Exception {
        Cb[] cbs = new Cb[20];
        // Twenty adds are in flight together, and all 20 must be kept, so concurrent updates must
        // not overwrite each other.
        for (int i = 0; i < cbs.length; i++) dh.addBeiZhu(new BeiZhuBean("n" + i, 0, "", i), cbs[i] = new Cb());
        for (Cb cb : cbs) assertTrue(cb.done.await(5, TimeUnit.SECONDS));
        assertEquals(20, dh.getBeiZhuList().size());
    }

    @Test
    public void diaryReplacesSameNameAndRemoves() {
        dh.addRiJi(new RiJiBean("r1", "a", 5));
        dh.addRiJi(new RiJiBean("r2", "b", 3));
        // The second r2 replaces the first r2, so two entries remain with the replacement first.
        // Removing it leaves r1 at the head.
        dh.addRiJi(new RiJiBean("r2", "b2", 9));
        List<RiJiBean> list = dh.getRijiList();
        assertEquals(2, list.size());
        assertEquals("b2", list.get(0).getContent());
        dh.removeRiJi(list.get(0));
        assertEquals("r1", dh.getRijiList().get(0).getFileName());
    }

    @Test
    public void pointsClampAtZeroAndStudyRewardComesOnce() {
        dh.addJifen(5);
        // Deducting 8 from 5 stops at 0 rather than going negative.
        dh.deductJifen(8);
        assertEquals(0, dh.getJifen());
        // 14 increments earn nothing. After 20 more, 34 in all, the points are exactly 10.
        for (int i = 0; i < 14; i++) dh.incrementStudyDuration();
        assertEquals(0, dh.getJifen());
        for (int i = 0; i < 20; i++) dh.incrementStudyDuration();
        assertEquals(10, dh.getJifen());
    }

    @Test
    public void oldClicksDropOutAndThirdInstallGrantsAdVip() {
        long now = System.currentTimeMillis();
        // A click 301 seconds old is dropped while the two current ones stay, so the window is
        // shorter than 301 seconds.
        dh.addClickTimestamp(now - 301_000);
        dh.addClickTimestamp(now);
        dh.addClickTimestamp(now);
        assertEquals(Arrays.asList(now, now), dh.getClickTimestamps());
        dh.addInstallPackage("p1");
        dh.addInstallPackage("p2");
        // The duplicate p2 does not count, so only the third distinct package grants ad VIP. That
        // also sets the VIP count to 1 and empties the click list.
        dh.addInstallPackage("p2");
        assertFalse(dh.isAdVip);
        dh.addInstallPackage("p3");
        assertTrue(dh.isAdVip);
        assertEquals(1, dh.getAdVipCount());
        assertEquals(0, dh.getClickTimestamps().size());
    }

    @Test
    public void unlockingTheConfiguredTotalGrantsAdVip() {
        // With the total set to 2, the second unlocked file reaches it and grants ad VIP.
        dh.setConfigTotalVideoNum(2);
        dh.addUnlockedFile("f1");
        assertFalse(dh.isAdVip);
        dh.addUnlockedFile("f2");
        assertTrue(dh.isAdVip);
        assertEquals(2, dh.getUnlockedFiles().size());
    }

    @Test
    public void vipInfoRecomputesDaysLeftAndExpires() {
        // With 30 passed in, a VIP that started 10 days ago has 30 − 10 = 20 days left. One that
        // started 31 days ago has run out, so it reads as disabled with an empty end date.
        dh.saveVipInfo(true, AppUtils.formatDate(System.currentTimeMillis() - 10 * DAY), 30, 30, "");
        HashMap<String, Object> info = dh.getVipInfo();
        assertEquals(20, info.get("availableDays"));
        assertEquals(true, info.get("vipEnable"));
        dh.saveVipInfo(true, AppUtils.formatDate(System.currentTimeMillis() - 31 * DAY), 30, 30, "x");
        info = dh.getVipInfo();
        assertEquals(false, info.get("vipEnable"));
        assertEquals("", info.get("vipEndDate"));
    }

    @Test
    public void sharesAndSignInsAreKeptPerKey() {
        dh.setShareCount("k1", 2);
        // Sign-ins are stored per day key: today's key is set, while yesterday's key from
        // getQiandaoKey(1) is not.
        dh.setQiandao(AppUtils.getTodayQiandaoKey(), true);
        assertEquals(2, dh.getShareCount("k1"));
        assertEquals(0, dh.getShareCount("k2"));
        assertTrue(dh.isQiandao(AppUtils.getTodayQiandaoKey()));
        assertFalse(dh.isQiandao(AppUtils.getQiandaoKey(1)));
    }

    @Test
    public void gettersGiveTheCodesDefaults() {
        // These are the getters' values with nothing stored, so changing a default in DataHelper
        // breaks this test.
        assertTrue(dh.isFirstUse());
        assertTrue(dh.isNeedAdjustHideAdver());
        assertEquals(8, dh.getTasbilhThemePosition());
        assertEquals(3, dh.getConfigTotalVideoNum());
        assertEquals(-1, dh.getAdVipCount());
        assertEquals(-1L, dh.getAdVipStartTimeStamp());
        assertEquals(24, dh.getAdVipTimeLong());
        assertEquals(180, dh.getRewardAdInterval());
        assertEquals(5, dh.getSplashInterAdInterval());
        assertNull(dh.getUnspecialOrder());
        assertNull(dh.getVipInfo());
        // isInItemList reads the list given to setGlobeLocks, so storing ["a"] makes "a" a member.
        assertFalse(MainUtil.isInItemList("a"));
        dh.setGlobeLocks(new java.util.ArrayList<>(Arrays.asList("a")));
        assertTrue(MainUtil.isInItemList("a"));
    }
}
