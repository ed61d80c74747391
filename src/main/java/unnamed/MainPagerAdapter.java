/*
 * FragmentPagerAdapter over a caller-supplied list: page i is fragments.get(i), and the page count
 * is the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, one fragment per bottom tab in tab order.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept as given, not copied; changing it calls for notifyDataSetChanged on the
     * adapter.
     */
    public final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
