/*
 * Tests BaseMenuPresenter through a small subclass whose inflater returns plain ActionMenuView and
 * ActionMenuItemView objects and counts every inflation. The first test shows that the menu view
 * is built once and that item views are rebound in place when the menu changes. The second shows
 * that close and submenu events reach the presenter's callback, and that a submenu is refused when
 * no callback is set.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibMenuTest {

    static class Presenter extends BaseMenuPresenter {
        int inflated;
        Presenter(Context c) {
            super(c, 1, 2);
            // The layouts come from this inflater: res 1 is the menu view, res 2 an item view.
            mSystemInflater = new LayoutInflater(c) {
                // cloneInContext is abstract in LayoutInflater; returning this keeps any clone
                // counting into the same inflated field.
                @Override public LayoutInflater cloneInContext(Context n) { return this; }
                @Override public View inflate(int res, ViewGroup root, boolean attach) {
                    inflated++;
                    return res == 1 ? new ActionMenuView(getContext()) : new ActionMenuItemView(getContext());
                }
            };
        }
        /**
         * Only initializes the view with its item, so getItemData later shows which item a reused
         * view holds.
         */
        @Override public void bindItemView(MenuItemImpl item, MenuView.ItemView view) { view.initialize(item, 0); }
        @Override public Parcelable onSaveInstanceState() { return null; }
        @Override public void onRestoreInstanceState(Parcelable state) { }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void menuViewIsInflatedOnceAndItemViewsAreReusedInPlace() {
        Presenter p = new Presenter(ctx);
        MenuBuilder menu = new MenuBuilder(ctx);
        MenuItem a = menu.add("a"), b = menu.add("b");
        p.initForMenu(ctx, menu);
        ViewGroup view = (ViewGroup) p.getMenuView(null);
        // A second call returns the same view, so the menu view was inflated only once.
        assertSame(view, p.getMenuView(null));
        assertSame(menu, ((ActionMenuView) view).getMenu());
        assertEquals(2, view.getChildCount());
        assertSame(a, ((MenuView.ItemView) view.getChildAt(0)).getItemData());
        assertSame(b, ((MenuView.ItemView) view.getChildAt(1)).getItemData());

        View first = view.getChildAt(0);
        // Hiding a and updating leaves one child. The first view is kept and rebound to b, so no
        // item view is added: 1 menu view + 2 item views = 3 inflations.
        a.setVisible(false);
        p.updateMenuView(false);
        assertEquals(1, view.getChildCount());
        assertSame(first, view.getChildAt(0));
        assertSame(b, ((MenuView.ItemView) first).getItemData());
        assertEquals(3, p.inflated);
    }

    @Test
    public void closeAndSubMenuReachTheCallback() {
        Presenter p = new Presenter(ctx);
        MenuBuilder menu = new MenuBuilder(ctx);
        SubMenuBuilder sub = (SubMenuBuilder) menu.addSubMenu("sub");
        Object[] seen = new Object[2];
        p.setCallback(new MenuPresenter.Callback() {
            @Override public void onCloseMenu(MenuBuilder m, boolean all) { seen[0] = m; }
            @Override public boolean onOpenSubMenu(MenuBuilder s) { seen[1] = s; return true; }
        });
        // Both events go straight to the callback set above.
        p.onCloseMenu(menu, true);
        assertTrue(p.onSubMenuSelected(sub));
        assertSame(menu, seen[0]);
        assertSame(sub, seen[1]);

        // With no callback, selecting a submenu returns false.
        p.setCallback(null);
        assertFalse(p.onSubMenuSelected(sub));
    }
}
