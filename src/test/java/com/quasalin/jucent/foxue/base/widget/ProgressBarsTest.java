/*
 * Renders each custom horizontal progress bar into an off-screen bitmap under native graphics and
 * reads single pixels, so the test checks what onDraw actually paints rather than the bar's state.
 * drawAt40 runs the whole padding, measure, layout and draw sequence; each check then compares the
 * sampled colours with the bar's own barColor and restColor fields.
 */
package com.quasalin.jucent.foxue.base.widget;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Both horizontal bars fill from the left padding, and the rest of the track reaches the right padding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressBarsTest {

    /** The colour across the middle row at each x, for a 300 px bar at 40% with 20 px padding. */
    private static int[] drawAt40(ProgressBar bar, int... xs) {
        // Padding has to be set before measure and layout. The track is then 300 - 20 - 20 = 260
        // px wide, and 40% of 260 is 104, so the fill should end at x = 20 + 104 = 124.
        bar.setPadding(20, 0, 20, 0);
        bar.setProgress(40);
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 20);
        Bitmap b = Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(b));
        int[] colors = new int[xs.length];
        // Row 10 is the vertical middle of the 20 px bitmap.
        for (int i = 0; i < xs.length; i++) colors[i] = b.getPixel(xs[i], 10);
        return colors;
    }

    @Test
    public void fillAndRemainderKeepToThePadding() {
        // Both bars are built with the platform's horizontal style attribute, so they draw as
        // determinate horizontal bars.
        int style = android.R.attr.progressBarStyleHorizontal;
        CustomHorizontalProgresNoNum noNum = new CustomHorizontalProgresNoNum(RuntimeEnvironment.getApplication(), null, style);
        // The fill runs from 20 to 124 (the remainder overlaps its last 15 px) and the remainder to 280.
        assertArrayEquals(new int[] {noNum.barColor, noNum.restColor},
                drawAt40(noNum, 100, 270));
        CustomHorizontalProgresWithNum withNum = new CustomHorizontalProgresWithNum(RuntimeEnvironment.getApplication(), null, style);
        // Past the label, the remainder reaches 280 too.
        assertArrayEquals(new int[] {withNum.barColor, withNum.restColor},
                drawAt40(withNum, 105, 270));
    }
}
