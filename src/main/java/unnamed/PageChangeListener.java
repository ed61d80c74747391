/*
 * Keeps the main tab host in step with the pager, while TabChangeListener does the reverse. A
 * swipe therefore sets the tab, and that tab change moves the pager to the page it already shows.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.quasalin.jucent.foxue.main.activity.MainActivity;

/**
 * A swipe of the main pager selects the tab of the same index.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager index and the tab index are the same number, so pages and tabs must be added
        // in the same order.
        MainActivity.getTabHost(activity).setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
