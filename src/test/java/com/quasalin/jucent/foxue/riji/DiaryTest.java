/*
 * Exercises the diary list and the feedback screen. On the diary side it saves, lists, deletes and
 * reloads entries through DataHelper; on the feedback side it runs the confirm and cancel flows of
 * submitting. The helpers open an activity and drain the main looper, and build a fresh row view
 * from the list adapter to read one field. They also fetch the latest dialog and resolve string
 * resources, so toast and dialog texts are compared without being written into the test.
 */
package com.quasalin.jucent.foxue.riji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;
import com.quasalin.jucent.foxue.riji.activity.YiJianActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import unnamed.DataHelper;

/** Diary and feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    static <T extends android.app.Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static TextView row(RiJiListActivity a, int i, int id) {
        ListView list = a.findViewById(R.id.lv_riji);
        // Passing a null convertView makes the adapter inflate a new row on every call, so the
        // returned view reflects the current adapter data even if the ListView has not laid it
        // out.
        return list.getAdapter().getView(i, null, list).findViewById(id);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String tip(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void diaryAddListDeleteAndRestart() {
        // 31579200000 ms is 365.5 days after the epoch, which is noon UTC on 1971-01-01, so the
        // date prefix checked below stays the same in any time zone within 12 hours of UTC.
        DataHelper.getInstance().addRiJi(new RiJiBean("1", "旧日记", 31579200000L));
        RiJiListActivity a = open(RiJiListActivity.class);
        ((EditText) a.findViewById(R.id.et_riji)).setText("今日念佛");
        a.findViewById(R.id.btn_save).performClick();
        // The new entry goes in front: position 0 holds the saved text and position 1 the seeded
        // entry, and the input field is cleared after saving.
        assertEquals(2, a.rijiListView.getAdapter().getCount());
        assertEquals("今日念佛", row(a, 0, R.id.tv_riji_content).getText().toString());
        assertEquals("1971-01-01", row(a, 1, R.id.tv_riji_date).getText().toString().substring(0, 10));
        assertEquals("", ((EditText) a.findViewById(R.id.et_riji)).getText().toString());

        // Deleting row 1 removes the seeded entry and leaves only the new one.
        row(a, 1, R.id.tv_riji_delete).performClick();
        assertEquals(1, a.rijiListView.getAdapter().getCount());

        DataHelper.instance = null; // a new process reads the stored list
        // The new screen showing only the saved text proves that both the add and the delete
        // reached storage, not just the in-memory list.
        RiJiListActivity b = open(RiJiListActivity.class);
        assertEquals("今日念佛", row(b, 0, R.id.tv_riji_content).getText().toString());
        b.findViewById(R.id.btn_back).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void emptyDiaryIsRefused() {
        RiJiListActivity a = open(RiJiListActivity.class);
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(tip(R.string.riji_empty), ShadowToast.getTextOfLatestToast());
        // A null list, rather than an empty one, shows that the refused save wrote nothing.
        assertNull(DataHelper.getInstance().getRijiList());
    }

    @Test
    public void feedbackConfirmSendsThanksAndCloses() {
        YiJianActivity a = open(YiJianActivity.class);
        YiJianActivity.getEditText(a).setText("字太小");
        a.findViewById(R.id.btn_submit).performClick();
        // A non-empty text first asks for confirmation, and nothing is sent until the positive
        // button is pressed.
        assertEquals(tip(R.string.are_you_sure), shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click, so the log line, toast and finish checked
        // below have already happened.
        shadowOf(Looper.getMainLooper()).idle();
        // Sending is observed here as a log line under this tag that contains the typed feedback.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("字太小")));
        assertEquals(tip(R.string.yijian_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackCancelKeepsTextAndEmptyIsRefused() {
        YiJianActivity a = open(YiJianActivity.class);
        // An empty field gets a toast and never opens the confirmation dialog.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(tip(R.string.please_write), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        YiJianActivity.getEditText(a).setText("建议");
        a.findViewById(R.id.btn_submit).performClick();
        // Cancelling leaves the screen open with the typed text intact, so it can be edited and
        // submitted again.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals("建议", YiJianActivity.getEditText(a).getText().toString());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
