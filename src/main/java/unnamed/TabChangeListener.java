/*
 * Reverse of PageChangeListener: a tab change moves the pager to the tab's index and recolors the
 * tabs.
 */
package unnamed;

import android.widget.TabHost;

import com.quasalin.jucent.foxue.main.activity.MainActivity;

/**
 * A tapped tab shows its page in the pager and becomes the highlighted tab.
 */
public class TabChangeListener implements TabHost.OnTabChangeListener {

    public final MainActivity activity;

    public TabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The id is stored on the activity first, so it is set before the pager moves and the tabs
        // are recolored.
        MainActivity.setCurrentTab(activity, tabId);
        MainActivity.getViewPager(activity).setCurrentItem(MainActivity.getTabHost(activity).getCurrentTab());
        MainActivity.refreshTabColors(activity);
    }
}
