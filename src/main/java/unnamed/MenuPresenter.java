package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A presenter that shows the items of a MenuBuilder in a MenuView and reports closing and
 * sub-menu selection to its Callback.
 */
public interface MenuPresenter {

    void initForMenu(Context context, MenuBuilder menuBuilder);

    int getId();

    MenuView getMenuView(ViewGroup viewGroup);

    void updateMenuView(boolean z);

    void setCallback(Callback callback);

    /** Returns true when this presenter flagged action items itself. */
    boolean flagActionItems();

    /** Expands the item's action view; returns true when handled. */
    boolean a(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    /** Collapses the item's action view; returns true when handled. */
    boolean b(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    void onCloseMenu(MenuBuilder menuBuilder, boolean z);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    /** Told when a menu closes and when a sub-menu is opened. */
    interface Callback {

        /** The menu closed; z is true when all menus close. */
        void a(MenuBuilder menuBuilder, boolean z);

        /** A sub-menu was opened; returns true when the callback handled it. */
        boolean a(SubMenuBuilder subMenuBuilder);
    }
}
