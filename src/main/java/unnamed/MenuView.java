package unnamed;

/**
 * The view a MenuPresenter inflates to show a menu (a ViewGroup holding one ItemView per item).
 */
public interface MenuView {

    void initialize(MenuBuilder menuBuilder);

    /** A view showing one item. */
    interface ItemView {

        /** The item this view is bound to. */
        MenuItemImpl getItemData();
    }
}
