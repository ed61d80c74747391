/*
 * Drives the three study-list screens and the sayings list, checking that each list shows the data
 * MainUtil returns and that clicking a row starts the next page with the extras it needs. Each
 * test first clears the DataHelper singleton. It opens a screen with open(), which also drains the
 * main looper, and reads rows through row(), so the rows must already be laid out. The sayings
 * test stores the group index before opening the screen, because the screen reads that index when
 * it is created.
 */
package com.quasalin.jucent.foxue.pagelist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.pagelist.activity.*;
import com.quasalin.jucent.foxue.xuexi.FoXueYuLuShareActivity;
import com.quasalin.jucent.foxue.xuexi.XueXiTianDiActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DataHelper;
import unnamed.MainUtil;

/** The three study lists and the sayings list. */
@RunWith(RobolectricTestRunner.class)
public class StudyListsTest {

    @Before
    public void freshSettings() {
        // Dropping the singleton makes the next DataHelper.getInstance() build a new one, so a
        // group index set by an earlier test cannot carry into this one.
        DataHelper.instance = null;
    }

    private static <T extends Activity> T open(Class<T> c) {
        // setup() runs create, start and resume; the title extra set here is what the tv_title
        // assertion later compares against.
        T a = Robolectric.buildActivity(c, new Intent().putExtra("title", "标题")).setup().get();
        // Drains work posted during startup, such as the adapter filling the list, before any row
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static TextView row(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns only holders that are laid out, so pos must be
        // on screen; each row's item view is itself the TextView.
        return (TextView) rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void listsShowTheirItemsAndOpenTheTextPage() {
        Class<?>[] screens = {FoXueZsListActivity.class, FoXueFaMenListActivity.class, MingCiChanYuListActivity.class};
        // The loop index is also the list type: screens[0] pairs with getStudyList(0), and the
        // same number must come back as the xuexiType extra.
        for (int type = 0; type < 3; type++) {
            Activity a = open(screens[type].asSubclass(Activity.class));
            List<String> items = MainUtil.getStudyList(type);
            RecyclerView rv = a.findViewById(R.id.recyclerview);
            assertEquals("标题", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(items.size(), rv.getAdapter().getItemCount());
            assertEquals(1, rv.getItemDecorationCount());
            assertEquals(items.get(1), row(a, 1).getText().toString());
            assertEquals(View.VISIBLE, a.findViewById(R.id.banner_layout_game).getVisibility());

            row(a, 1).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(XueXiTianDiActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(items.get(1), next.getStringExtra("fileName"));
            assertEquals(type, next.getIntExtra("xuexiType", -1));
            assertEquals(1, next.getIntExtra("contentIndex", -1));

            a.findViewById(R.id.btn_back).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void sayingsMoveToTheNextGroupWrappingAfterTheTenth() {
        // Group 9 is the tenth and last group, so one press of the update button must wrap to
        // group 0 instead of stepping to 10.
        DataHelper.getInstance().setPiIndex(9);
        FoXueYuLuActivity a = open(FoXueYuLuActivity.class);
        assertEquals(MainUtil.getYuluList(9).get(0), row(a, 0).getText().toString());

        a.findViewById(R.id.btn_update_pi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DataHelper.getInstance().getPiIndex());
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(MainUtil.getYuluList(0).get(2), row(a, 2).getText().toString());

        row(a, 2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FoXueYuLuShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainUtil.getYuluList(0).get(2), next.getStringExtra("fileName"));

        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
