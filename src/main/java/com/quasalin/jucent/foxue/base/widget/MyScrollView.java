/*
 * Keeps touch gestures for itself inside a scrolling parent by asking the parent not to intercept
 * on each intercept check.
 */
package com.quasalin.jucent.foxue.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        this(context,null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called for the down event and later events of a gesture, so the parent stays out for the
        // rest of that gesture, while super still decides this view's own interception.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
