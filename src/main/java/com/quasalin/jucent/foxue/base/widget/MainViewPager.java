/*
 * Turns every single-argument setCurrentItem call into an immediate page change with no smooth
 * scroll.
 */
package com.quasalin.jucent.foxue.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MainViewPager extends ViewPager {



    public MainViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument overload is not overridden and still animates when asked to.
        super.setCurrentItem(item, false);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
