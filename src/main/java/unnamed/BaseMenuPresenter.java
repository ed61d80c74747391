/*
 * Adapts a MenuBuilder's visible items into child views of a single MenuView, reusing children by
 * position. The constructor keeps the layouts and an inflater, initForMenu attaches the menu, and
 * the first getMenuView call inflates the container and fills it through updateMenuView(true).
 * Each item view is reused or inflated in getItemView and filled by the subclass's bindItemView.
 * Subclasses can override shouldIncludeItem to skip items and filterLeftoverView to keep surplus
 * children. Close and submenu events go to the optional callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public abstract class BaseMenuPresenter implements MenuPresenter {
    // Receives close and submenu events; while null, onCloseMenu does nothing and
    // onSubMenuSelected returns false.
    public MenuPresenter.Callback mCallback;
    public int mId;
    public Context mMenuContext;
    public MenuBuilder mMenu;
    public LayoutInflater mInflater;
    public Context mContext;
    public LayoutInflater mSystemInflater;
    public int mItemLayoutRes;
    public int mMenuLayoutRes;
    public MenuView mMenuView;

    // The inflater built here from the construction context is the one used for both the menu
    // layout and every item layout.
    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.mContext = context;
        this.mSystemInflater = LayoutInflater.from(this.mContext);
        this.mMenuLayoutRes = menuLayoutRes;
        this.mItemLayoutRes = itemLayoutRes;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menuBuilder) {
        this.mMenuContext = context;
        this.mInflater = LayoutInflater.from(this.mMenuContext);
        this.mMenu = menuBuilder;
    }

    public MenuPresenter.Callback getCallback() {
        return this.mCallback;
    }

    @Override
    public int getId() {
        return this.mId;
    }

    // Inflated with attachToRoot false so addItemView can place it at a chosen index; the layout's
    // root must implement MenuView.ItemView or the cast throws ClassCastException.
    public MenuView.ItemView inflateItemView(ViewGroup viewGroup) {
        return (MenuView.ItemView) this.mSystemInflater.inflate(this.mItemLayoutRes, viewGroup, false);
    }

    @Override
    public MenuView getMenuView(ViewGroup viewGroup) {
        if (this.mMenuView == null) {
            this.mMenuView = (MenuView) this.mSystemInflater.inflate(this.mMenuLayoutRes, viewGroup, false);
            this.mMenuView.initialize(this.mMenu);
            updateMenuView(true);
        }
        return this.mMenuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        ViewGroup viewGroup = (ViewGroup) this.mMenuView;
        if (viewGroup == null) {
            return;
        }
        // Items are matched to children by position: i3 is the next child index to fill. With 5
        // existing children and 3 included items, children 0–2 are rebound in place and the loop
        // below removes the two extras.
        MenuBuilder menuBuilder = this.mMenu;
        int i2 = 0;
        if (menuBuilder != null) {
            // Refreshes the menu's action-item flags before the visible list is read.
            menuBuilder.flagActionItems();
            ArrayList<MenuItemImpl> items = this.mMenu.getVisibleItems();
            int size = items.size();
            int i3 = 0;
            for (int i4 = 0; i4 < size; i4++) {
                MenuItemImpl menuItemImpl = items.get(i4);
                if (shouldIncludeItem(i3, menuItemImpl)) {
                    View childAt = viewGroup.getChildAt(i3);
                    // The item this child showed before; null when there is no child at i3 or it
                    // isn't an ItemView.
                    MenuItemImpl itemData = childAt instanceof MenuView.ItemView ? ((MenuView.ItemView) childAt).getItemData() : null;
                    View itemView = getItemView(menuItemImpl, childAt, viewGroup);
                    // A child now showing a different item, or a fresh one, drops pressed state
                    // and finishes drawable transitions so the old item's touch feedback doesn't
                    // carry over.
                    if (menuItemImpl != itemData) {
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // getItemView hands back the same child when it reused it, so only a newly
                    // inflated view is inserted, shifting later children right.
                    if (itemView != childAt) {
                        addItemView(itemView, i3);
                    }
                    i3++;
                }
            }
            i2 = i3;
        }
        // i2 isn't advanced after a removal because the next child shifts into index i2; it moves
        // on only when filterLeftoverView keeps the view.
        while (i2 < viewGroup.getChildCount()) {
            if (!filterLeftoverView(viewGroup, i2)) {
                i2++;
            }
        }
    }

    public void addItemView(View view, int i) {
        // The view is detached from any current parent first, since addView throws
        // IllegalStateException for a view that already has one.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        ((ViewGroup) this.mMenuView).addView(view, i);
    }

    // Returning true tells updateMenuView the child at i is gone and the same index must be
    // checked again; a subclass returning false keeps the view.
    public boolean filterLeftoverView(ViewGroup viewGroup, int i) {
        viewGroup.removeViewAt(i);
        return true;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.mCallback = callback;
    }

    // i is the child index the item would take; the default includes every visible item.
    public boolean shouldIncludeItem(int i, MenuItemImpl menuItemImpl) {
        return true;
    }

    public View getItemView(MenuItemImpl menuItemImpl, View view, ViewGroup viewGroup) {
        MenuView.ItemView itemView = view instanceof MenuView.ItemView ? (MenuView.ItemView) view : inflateItemView(viewGroup);
        bindItemView(menuItemImpl, itemView);
        return (View) itemView;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    if (this.mCallback != null) {
        this.mCallback.onCloseMenu(menuBuilder, allMenusAreClosing);


    }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        if (this.mCallback != null) {
            return this.mCallback.onOpenSubMenu(subMenuBuilder);
        }
        return false;
    }

    public void setId(int i) {
        this.mId = i;
    }

    public abstract void bindItemView(MenuItemImpl menuItemImpl, MenuView.ItemView menuItemView);
}
