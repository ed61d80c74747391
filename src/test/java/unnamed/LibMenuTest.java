package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibMenuTest {

    static class Item extends TextView implements MenuView.ItemView {
        MenuItemImpl data;
        Item(Context c) { super(c); }
        @Override public MenuItemImpl getItemData() { return data; }
    }

    static class Menu extends LinearLayout implements MenuView {
        MenuBuilder menu;
        Menu(Context c) { super(c); }
        @Override public void initialize(MenuBuilder m) { menu = m; }
    }

    static class Presenter extends BaseMenuPresenter {
        int inflated;
        Presenter(Context c) {
            super(c, 1, 2);
            // The layouts come from this inflater: res 1 is the menu view, res 2 an item view.
            mSystemInflater = new LayoutInflater(c) {
                @Override public LayoutInflater cloneInContext(Context n) { return this; }
                @Override public View inflate(int res, ViewGroup root, boolean attach) {
                    inflated++;
                    return res == 1 ? new Menu(getContext()) : new Item(getContext());
                }
            };
        }
        @Override public void bindItemView(MenuItemImpl item, MenuView.ItemView view) { ((Item) view).data = item; }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void menuViewIsInflatedOnceAndItemViewsAreReusedInPlace() {
        Presenter p = new Presenter(ctx);
        MenuBuilder menu = new MenuBuilder();
        MenuItemImpl a = new MenuItemImpl(), b = new MenuItemImpl();
        menu.items.add(a);
        menu.items.add(b);
        p.initForMenu(ctx, menu);
        ViewGroup view = (ViewGroup) p.getMenuView(null);
        assertSame(view, p.getMenuView(null));
        assertSame(menu, ((Menu) view).menu);
        assertEquals(2, view.getChildCount());
        assertSame(a, ((Item) view.getChildAt(0)).getItemData());
        assertSame(b, ((Item) view.getChildAt(1)).getItemData());

        View first = view.getChildAt(0);
        menu.items.remove(a);
        p.updateMenuView(false);
        assertEquals(1, view.getChildCount());
        assertSame(first, view.getChildAt(0));
        assertSame(b, ((Item) first).getItemData());
        assertEquals(3, p.inflated);
    }

    @Test
    public void closeAndSubMenuReachTheCallback() {
        Presenter p = new Presenter(ctx);
        MenuBuilder menu = new MenuBuilder();
        SubMenuBuilder sub = new SubMenuBuilder();
        Object[] seen = new Object[2];
        p.setCallback(new MenuPresenter.Callback() {
            @Override public void a(MenuBuilder m, boolean all) { seen[0] = m; }
            @Override public boolean a(SubMenuBuilder s) { seen[1] = s; return true; }
        });
        p.onCloseMenu(menu, true);
        assertTrue(p.onSubMenuSelected(sub));
        assertSame(menu, seen[0]);
        assertSame(sub, seen[1]);

        p.setCallback(null);
        assertFalse(p.onSubMenuSelected(sub));
    }
}
