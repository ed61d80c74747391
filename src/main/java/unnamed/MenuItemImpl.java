package unnamed;

/**
 * One item of a MenuBuilder; a presenter binds it to an item view.
 */
public class MenuItemImpl {
}
