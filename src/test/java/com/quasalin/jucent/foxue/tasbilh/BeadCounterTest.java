/*
 * Drives the bead counter screen with synthetic touch gestures and button clicks. After each step
 * it checks the counts on screen, the progress value and the copies stored in DataHelper. launch()
 * writes the stored counts before the activity is built, so each test starts from known numbers,
 * and then draws the bead view once. Every gesture or click is followed by a one-second idle, so
 * posted callbacks finish before the assertions run. Sound and vibration are observed through
 * Robolectric shadows: a create listener records each media player, and the vibrator shadow
 * reports the duration of the last pulse.
 */
package com.quasalin.jucent.foxue.tasbilh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.tasbilh.activity.TasbilhActivity;
import com.quasalin.jucent.foxue.tasbilh.animation.TasbihView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import unnamed.DataHelper;

/** Bead counter screen: counting by tap and drag, cycles, reset, bead menu and sound modes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeadCounterTest {
    /**
     * Set by launch() and used by close(), so every test must call launch() before it ends.
     */
    private ActivityController<TasbilhActivity> controller;
    private TasbilhActivity a;
    /**
     * Filled by the create listener in the order players are made; the sound-mode test relies on
     * the first being the tick and the second the tock.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Settings written through this instance before launch() are what the activity reads when it
     * is created.
     */
    private final DataHelper data = DataHelper.getInstance();

    @Before
    public void sounds() {
        // The device decodes tick and tock; here the media shadow is told their length.
        for (int raw : new int[] {R.raw.tick, R.raw.tock}) {
            // Registers each raw sound with a 60 ms duration and no preparation delay, so the
            // media shadow can prepare and play it instead of failing on an unknown source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.quasalin.jucent.foxue/" + raw),
                    new ShadowMediaPlayer.MediaInfo(60, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every test starts in sound mode 0 and on theme position 8, so the bead-menu test can see
        // the stored position change to 3.
        data.setTasbihSoundMode(0);
        data.setTasbilhThemePosition(8);
    }

    @After
    public void close() {
        // Pauses, stops and destroys the activity after each test.
        controller.pause().stop().destroy();
    }

    private void launch(int sub, int total, int progress) {
        data.setTasbilhSubNum(sub);
        data.setTasbilhTotalNum(total);
        data.setTasbilhProgress(progress);
        // setup() runs create, start and resume after the stored counts are written, so the screen
        // shows them when it first appears.
        controller = Robolectric.buildActivity(TasbilhActivity.class).setup();
        a = controller.get();
        TasbihView v = a.tasbihView;
        // Draws the view once into a bitmap of its own size; under the native graphics mode this
        // drawing runs for real, which the later pixel check on the bead bitmap depends on.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** One touch gesture on the bead chain through the given x positions (down ... up). */
    private void touch(float... xs) {
        // All events share one down time and are spaced 40 ms apart, and y stays at half the view
        // height so every event lands on the chain.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x is the down, the last is the up and any in between are moves; repeating
            // the last x, as the drags do, gives an up with no extra movement.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            a.tasbihView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * i, action, xs[i], a.tasbihView.getHeight() / 2f, 0));
        }
        idle();
    }

    /**
     * Down and up at the same x with no movement between them, so the view must treat it as a tap.
     */
    private void tap() { touch(100, 100); }

    /**
     * Moves 160 px forward in 40 px steps; the tests expect this to count exactly one bead.
     */
    private void dragForward() { touch(60, 100, 140, 180, 220, 220); }

    /**
     * The mirror of dragForward; the tests expect it to take one bead off, never going below zero.
     */
    private void dragBack() { touch(220, 180, 140, 100, 60, 60); }

    private void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

    private void click(int id) {
        View v = a.findViewById(id);
        // Buttons that are not in the activity layout are looked up in the open bead menu, so the
        // sound, vibrate, mute and close buttons need the menu opened first.
        if (v == null) v = a.menuPopup.getContentView().findViewById(id);
        // Asserting the result of performClick fails the test if the view has no click listener.
        assertTrue(v.performClick());
        idle();
    }

    /**
     * Checks the sub count, total and progress on screen and in storage, so every change must be
     * saved at once. The expected progress values equal the sub count × 100 / cycle length,
     * truncated: 5 of 33 gives 15, 32 of 33 gives 96, and 51 of 99 gives 51.
     */
    private void assertCounts(String sub, String total, int progress) {
        assertEquals(sub, a.subNumText.getText().toString());
        assertEquals(total, a.totalText.getText().toString());
        assertEquals(progress, a.progressView.progress);
        assertEquals(Integer.parseInt(sub), data.getTasbilhSubNum());
        assertEquals(Integer.parseInt(total), data.getTasbilhTotalNum());
        assertEquals(progress, data.getTasbilhProgress());
    }

    /**
     * Compares icons by the resource id each drawable was created from, not by its pixels.
     */
    private static int icon(ImageView v) { return shadowOf(v.getDrawable()).getCreatedFromResId(); }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Depth-first search for the first TextView whose text equals the label; it returns null when
     * none matches, so callers must pass a label the tree contains.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the reset dialog, finds the button by its label in the dialog's view tree, and idles
     * so the choice takes effect before the counts are checked.
     */
    private void answerReset(String button) {
        click(R.id.img_reset);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        idle();
    }

    @Test
    public void screenRestoresAndCountsTapsAndDrags() {
        launch(5, 40, 15);
        assertCounts("5", "40", 15);
        controller.pause().stop().restart().start().resume(); // leaving and coming back
        // A tap adds one bead, taking 5/40/15 to 6/41/18, so counting resumes from the restored
        // values.
        tap();
        assertCounts("6", "41", 18);
        dragForward();
        assertCounts("7", "42", 21);
        dragBack();
        assertCounts("6", "41", 18);
    }

    @Test
    public void shortDragCountsUnlessTurnedBack() {
        launch(0, 0, 0);
        // Distances are taken from the view's own bead spacing, so the gestures stay the same
        // fraction of a bead on any screen size.
        float s = a.tasbihView.beadSpacing;
        // A drag of half a spacing still counts one bead, and the chain snaps back to offset 0.
        touch(100, 100 + s / 2, 100 + s / 2);
        assertCounts("1", "1", 3);
        assertEquals(0f, a.tasbihView.dragOffset, 0f);
        // This drag goes forward half a spacing and then back to a quarter. Because it turned
        // back, no bead is counted, and the offset still resets.
        touch(100, 100 + s / 2, 100 + s / 4, 100 + s / 4);
        assertCounts("1", "1", 3);
        assertEquals(0f, a.tasbihView.dragOffset, 0f);
    }

    @Test
    public void crossingTheCycleVibratesLongAndWraps() {
        launch(32, 32, 96);
        // Going from 32 to 33 completes the 33-bead cycle: progress reaches 100 and the vibrator
        // reports a 200 ms pulse.
        tap();
        assertCounts("33", "33", 100);
        assertEquals(200, vibrator().getMilliseconds());
        // The next bead starts a new cycle: the sub count wraps to 1 while the total keeps rising
        // to 34.
        tap();
        assertCounts("1", "34", 3);
        // Going back across the boundary restores 33/33/100 rather than showing 0.
        dragBack();
        assertCounts("33", "33", 100);
    }

    @Test
    public void levelButtonsSwitchTheCycle() {
        launch(17, 50, 51);
        // Switching to a 99-bead cycle recomputes the sub count from the total: 50 is below 99, so
        // it shows 50.
        click(R.id.img_level_99);
        assertEquals("99", ((TextView) a.findViewById(R.id.tv_levelnum)).getText().toString());
        assertEquals("50", a.subNumText.getText().toString());
        assertEquals(R.drawable.tf_tubiao_zhuzi03, icon(a.level99Image));
        assertEquals(R.drawable.tf_tubiao_zhuzi02, icon(a.level33Image));
        tap();
        assertCounts("51", "51", 51);
        // Back on 33 beads, a total of 51 modulo 33 gives the sub count of 18.
        click(R.id.img_level_33);
        assertEquals("33", ((TextView) a.findViewById(R.id.tv_levelnum)).getText().toString());
        assertEquals("18", a.subNumText.getText().toString());
        assertEquals(R.drawable.tf_tubiao_zhuzi01, icon(a.level33Image));
    }

    @Test
    public void resetAsksFirstAndOnlyConfirmClears() {
        launch(5, 40, 15);
        // Cancelling leaves every count as it was.
        answerReset("取消");
        assertCounts("5", "40", 15);
        answerReset("好的");
        assertCounts("0", "0", 0);
        // After the reset, a backward drag must not take the counts below zero.
        dragBack();
        assertCounts("0", "0", 0);
    }

    @Test
    public void pickedBeadIsShownStoredAndClosesTheMenu() {
        launch(0, 0, 0);
        click(R.id.img_tasbih);
        assertTrue(a.menuPopup.isShowing());
        RecyclerView grid = a.menuPopup.getContentView().findViewById(R.id.recyclerview_ball);
        // The grid holds 14 choices. Picking position 3 stores that position, redraws the bead
        // bitmap and closes the menu, which also clears the menuPopup field.
        assertEquals(14, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertNull(a.menuPopup);
        assertEquals(3, data.getTasbilhThemePosition());
        assertEquals(0xFF2E8B57, a.tasbihView.beadBitmap.getPixel(24, 24));
    }

    @Test
    public void soundVibrateAndMuteModes() {
        launch(32, 32, 96);
        click(R.id.img_tasbih);
        // In vibrate mode (1) the icons swap and beads vibrate, 200 ms when a cycle is crossed and
        // 100 ms otherwise, and no media player is created.
        click(R.id.img_vibrate);
        assertEquals(1, data.getTasbihSoundMode());
        assertEquals(R.drawable.tf_tubiao_zhendong, icon(a.vibrateImage));
        assertEquals(R.drawable.tf_tubiao_shengyin03, icon(a.soundImage));
        tap();
        assertEquals(200, vibrator().getMilliseconds());
        dragBack();
        assertEquals(100, vibrator().getMilliseconds());
        assertTrue(players.isEmpty());

        // In mute mode (2) the tap to 33 still counts, but the last vibration stays at 100 ms, so
        // nothing vibrated.
        click(R.id.img_mute);
        assertEquals(2, data.getTasbihSoundMode());
        assertEquals(R.drawable.tf_tubiao_lingsheng03, icon(a.muteImage));
        tap();
        assertCounts("33", "33", 100);
        assertEquals(100, vibrator().getMilliseconds());

        click(R.id.img_sound);
        assertEquals(0, data.getTasbihSoundMode());
        assertEquals(R.drawable.tf_tubiao_shengyin02, icon(a.soundImage));
        click(R.id.img_close);
        // In sound mode 0 a forward drag plays the tick and a backward drag the tock, each through
        // its own player; the second player being in the END state shows it was released after
        // use.
        dragForward();
        dragBack();
        assertEquals(2, players.size());
        assertEquals(R.raw.tick, players.get(0).getSourceResId());
        assertEquals(R.raw.tock, players.get(1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());

        // Reopening the menu rebuilds its icons from the stored mode: sound shown as selected,
        // mute as not.
        click(R.id.img_tasbih);
        assertEquals(R.drawable.tf_tubiao_shengyin02, icon(a.soundImage));
        assertEquals(R.drawable.tf_tubiao_lingsheng, icon(a.muteImage));
    }

    @Test
    public void closeButtonAndTapOutsideTheGridCloseTheMenu() {
        launch(0, 0, 0);
        click(R.id.img_tasbih);
        PopupWindow menu = a.menuPopup;
        click(R.id.img_close);
        // Dismissing the menu also clears menuPopup, so the next img_tasbih click builds a new
        // menu.
        assertFalse(menu.isShowing());
        assertNull(a.menuPopup);
        click(R.id.img_tasbih);
        menu = a.menuPopup;
        // Clicking the content view itself, outside the grid, closes the menu the same way.
        menu.getContentView().performClick();
        assertFalse(menu.isShowing());
        assertNull(a.menuPopup);
    }
}
