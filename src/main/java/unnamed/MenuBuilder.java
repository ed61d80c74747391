package unnamed;

import java.util.ArrayList;

/**
 * The items of one menu, in display order.
 */
public class MenuBuilder {

    public final ArrayList<MenuItemImpl> items = new ArrayList<>();

    /**
     * Flags the action items. This menu has no action bar part, so every item stays in the list
     * o() returns.
     */
    public void c() {
    }

    /** The items to show. */
    public ArrayList<MenuItemImpl> o() {
        return items;
    }
}
