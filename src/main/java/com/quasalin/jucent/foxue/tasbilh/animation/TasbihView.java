package com.quasalin.jucent.foxue.tasbilh.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.quasalin.jucent.foxue.R;

import unnamed.ActivityManager;
import unnamed.DataHelper;
import unnamed.BeadPassedEvent;
import unnamed.OffsetAnimatorListener;
import unnamed.TickCompletionListener;

/**
 * Draws nine beads along an arc. A drag or tap shifts the chain by one bead and posts a
 * BeadPassedEvent for each bead counted.
 */
public class TasbihView extends View implements ValueAnimator.AnimatorUpdateListener {

    public static final String TAG = "TasbihView";

    // (px) Beads view size and radius
    public float beadSize;
    public float beadRadius;
    // X where the drag started
    public float downX;
    // Y coordinates of the arc ends and of the arc top
    public float bottomY, topY;
    // (px) Length of the bead path
    public float pathLength;
    // Offset applied to all the beads when they're dragged by user
    public float dragOffset;
    // (px) Spaces among beads
    public float beadSpacing;
    // Scaling factor of the offset for beads #4 and #5 when they move across the path ends
    public float tailFactor;
    // Scaling factor of other beads when advancing the chain on drag
    public float stepFactor;
    // Latest X of the drag
    public float currentX;
    // Keeps positions every bead center point in pixels
    public float[][] beadPositions;
    public Bitmap beadBitmap;
    // How the beads are being moved by user: whether to right or to left.
    public Boolean dragDirection;
    // The same as dragDirection, but used to detect when dragging will change the direction
    public Boolean previousDirection;
    public Paint pathPaint;
    // Bead (thin wire) path
    public Path trackPath;
    public PathMeasure trackMeasure;
    // Object which handles automatic beads movements
    public ValueAnimator offsetAnimator;
    // Object which detects different kinds of gesture
    public GestureDetector dragDetector;
    public float density;
    // Context
    public Context context;
    // Vibrator which is used to trigger long or short vibration on various occasions
    public Vibrator vibrator;
    // 0: tick or tock sound on bead transitions, 1: short vibration, 2: nothing
    public int soundMode;
    // Set when the drag turned back past its start point
    public boolean scrolling = false;

    @Override
    public void onDraw(Canvas canvas) {
        // The arc depends on bottomY and topY from onSizeChanged, so the path, the measure and the
        // gesture detector are built on the first draw. A null beadPositions means they are not
        // built yet.
        if (beadPositions == null) {
            pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pathPaint.setColor(Color.DKGRAY);
            pathPaint.setStyle(Paint.Style.STROKE);
            pathPaint.setStrokeWidth(scaleDp(2));

            trackPath = new Path();
            Point p0 = new Point(0, (int) bottomY);
            Point p1 = new Point(2 * getScreenWidth(), (int) bottomY);
            Point center = new Point(getScreenWidth(), (int) topY);
            // Radius of the circle going through the three points
            float radius = (float) (pointDistance(center, p0) * pointDistance(p0, p1) * pointDistance(p1, center) / (2f * (bottomY - topY) * pointDistance(p0, p1)));
            // This is the angle from p0 to the circle's centre at (center.x, center.y + radius),
            // about 56.6° in that example.
            double angleRad = Math.atan2(center.y + radius - p0.y, center.x - p0.x);
            float startAngle = (float) Math.toDegrees(angleRad);

            // The oval's top edge is topY, so the arc runs from p0 at about 236.6° to the apex at
            // 270°, a sweep of about 33.4° and roughly 1059 px. Only the left half up to the
            // screen-width X is drawn; p1 just mirrors p0 to fix the circle.
            trackPath.arcTo(new RectF(center.x - radius, center.y, center.x + radius, center.y + 2f * radius), 180f + startAngle, 90f - startAngle, true);
            // 9 beads are arranged along the path
            beadPositions = new float[9][2];
            trackMeasure = new PathMeasure(trackPath, false);
            pathLength = trackMeasure.getLength();
            dragDetector = new GestureDetector(getContext(), new BeadGestureListener(this));
        }

        // Draw the path, then put each bead in position and draw it
        canvas.drawPath(trackPath, pathPaint);
        for (int i = 0; i < beadPositions.length; i++) {
            positionBead(i);
            // Draw bead only if is supposed to be in viewport
            if (beadPositions[i][1] > 0) {
                // A y of 0 marks a bead not yet positioned. Subtracting beadRadius centres the
                // bitmap on the bead.
                canvas.drawBitmap(beadBitmap, beadPositions[i][0] - beadRadius, beadPositions[i][1] - beadRadius, null);
            }
        }

        // Bead 0 is extrapolated from beads 1 to 3, which the loop places after it. While its y is
        // still 0 they were unset, so it is placed again now that they exist.
        if (beadPositions[0][1] == 0) {
            positionBead(0);
            canvas.drawBitmap(beadBitmap, beadPositions[0][0] - beadRadius, beadPositions[0][1] - beadRadius, null);
        }

        // Calculating beads spacing for later use if necessary.
        // Based upon the X distance between beads #4 and #5
        if (beadSpacing == 0) {
            beadSpacing = beadPositions[5][0] - beadPositions[4][0];
            // At rest bead 4 sits at 3.5 beadSize and bead 5 at pathLength − 2.5 beadSize, so the
            // gap between them is pathLength − 6 beadSize. With these factors an offset of
            // ±beadSpacing moves every bead exactly one slot. For beadSize 100, a gap of 459 and
            // beadSpacing 400, bead 4 moves 459 px and the rest move 100 px.
            tailFactor = (pathLength - 6 * beadSize) / beadSpacing;
            stepFactor = beadSize / beadSpacing;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc ends sit at two thirds of the view height and the apex at one third.
        bottomY = 2 * h / 3f;
        topY = h / 3f;
        // The arc and the bead spacing are rebuilt from the new size on the next draw.
        beadPositions = null;
        beadSpacing = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragDetector.onTouchEvent(event)) {
            return true;
        }
        // A release the detector does not consume still has to settle a drag that has a direction.
        if (event.getAction() == MotionEvent.ACTION_UP && dragDirection != null) {
            // End of the drag movement
            settleOffset();
        }
        return super.onTouchEvent(event);
    }

    public void setBeadBitmap(int resId) {
        beadSize = getContext().getResources().getDimension(R.dimen.tasbih_beads_default_size);
        // A resource id of 0 selects the black bead.
        if (resId == 0) {
            resId = R.drawable.tasbihbead_black;
        }
        beadBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), resId), (int) beadSize, (int) beadSize, true);
        beadRadius = beadSize / 2;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Update animation
        dragOffset = (Float) animation.getAnimatedValue();
        invalidate();
    }

    private void vibrateShort() {
        vibrator.vibrate(100);
    }

    private void onBeadPassed(boolean forward) {
        playClickSound(forward);
        // Post event to the bus
        ActivityManager.getInstance().post(new BeadPassedEvent(forward));
    }

    private double pointDistance(Point p0, Point p1) {
        return Math.sqrt(Math.pow(p0.x - p1.x, 2) + Math.pow(p0.y - p1.y, 2));
    }

    private float scaleDp(float dp) {
        float scale = this.density;
        // A density of 0, the field's default, counts as 1. 0.5 is added, so 2 at density 3 gives
        // 6.5.
        if (scale == 0.0f) {
            scale = 1.0f;
        }
        return (dp * scale) + 0.5f;
    }

    private class BeadGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final TasbihView view;

        public BeadGestureListener(TasbihView view) {
            this.view = view;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            animateOffset(true, false);
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            animateOffset(true, false);
            return true;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Each touch starts a new drag with no direction and leaves the scrolling state.
            downX = e.getX();
            currentX = downX;
            if (isScrolling()) {
                scrolling = false;
            }
            dragDirection = null;
            previousDirection = null;
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isScrolling()) {
                dragOffset = e2.getX() - downX;
            } else if (getPreviousDirection() != null && getDragDirection() != null && getPreviousDirection() == getDragDirection() && ((!getPreviousDirection() && getCurrentX() < downX) || (getPreviousDirection() && getCurrentX() > downX))) {
                // Moving in the starting direction again beyond the start point:
                // leave the scrolling state and take a new offset from the start point.
                scrolling = false;
                // Force new offset value.
                dragOffset = e2.getX() - downX;
            }
            // Nothing has moved yet, so no direction is recorded. While scrolling the offset stays
            // 0, and the direction and position still update so the state can end.
            if (dragOffset == 0 && !isScrolling()) {
                return true;
            }
            // distanceX is the previous X minus the new X, so distanceX <= 0 means the finger moved
            // right, stored as true.
            previousDirection = Boolean.valueOf(distanceX <= 0.0f);
            currentX = e2.getX();
            if (dragDirection == null) {
                // Drag just started. Determine the direction of movement.
                dragDirection = Boolean.valueOf(distanceX <= 0.0f);
            }

            // Boolean.valueOf returns the shared TRUE and FALSE instances, so == and != compare
            // values here. Direction objects built any other way would break these checks.
            if (previousDirection != dragDirection && ((!previousDirection && currentX <= downX) || (previousDirection && currentX >= downX))) {
                // Dragging against the starting direction has reached the start point:
                // reset beadSpacing so it is recalculated on the next draw and enter the scrolling state.
                beadSpacing = 0;
                scrolling = true;
            }

            // This limits a drag to one bead either way. Once beadSpacing was just zeroed it pins
            // the offset to 0, so the next draw measures beads 4 and 5 at rest.
            if (dragOffset < (-beadSpacing)) {
                dragOffset = -beadSpacing;
            } else if (dragOffset > beadSpacing) {
                dragOffset = beadSpacing;
            }
            invalidate();
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            settleOffset();
            return true;
        }
    }

    private void settleOffset() {
        boolean keep;
        // While scrolling, a beadSpacing of 0 makes any non-zero offset count as a full bead in
        // the direction of its sign.
        if (scrolling) {
            beadSpacing = 0;
        }
        if (dragOffset != 0) {
            if (dragOffset <= (-beadSpacing)) {
                // A full offset looks like the rest state shifted by one bead, so snapping to 0
                // after counting shows no jump.
                onBeadPassed(false);
                dragOffset = 0f;
                invalidate();
                return;
            } else if (dragOffset >= beadSpacing) {
                onBeadPassed(true);
                dragOffset = 0f;
                invalidate();
                return;
            } else {
                // A partial drag finishes toward the latest movement and counts a bead only if
                // that matches the starting direction; otherwise keep slides it back to 0.
                if ((previousDirection != null) && (!previousDirection.booleanValue())) {
                    if (dragDirection == null || !dragDirection.booleanValue()) {
                        keep = false;
                    } else {
                        keep = true;
                    }
                    animateOffset(false, keep);
                    return;
                } else {
                    if (dragDirection == null || !(!dragDirection.booleanValue())) {
                        keep = false;
                    } else {
                        keep = true;
                    }
                    animateOffset(true, keep);
                    return;
                }
            }
        }
    }

    private void animateOffset(boolean forward, boolean keep) {
        // Animation duration in ms
        int duration;
        // Decide the whole distance the animation should travel, if it's not to keep in place
        float distToTravel;
        // The bead is counted when the animation starts, not when it ends.
        if (!keep) {
            onBeadPassed(forward);
        }
        if (keep) {
            distToTravel = 0f;
        } else {
            if (forward) {
                distToTravel = beadSpacing;
            } else {
                distToTravel = -beadSpacing;
            }
        }
        // 250ms to travel 100%
        float signedDuration = (250.0f * distToTravel) / beadSpacing;
        // A keep animation has distToTravel 0, so it lasts 0 ms and the offset jumps back at once.
        duration = (int) Math.abs(signedDuration);
        // An earlier animation can leave the offset at ±beadSpacing, which looks like rest, so
        // restarting from 0 advances another bead.
        if (dragOffset == 0.0f || dragOffset == distToTravel) {
            // The old animator is ended first so it stops writing dragOffset alongside the new
            // one.
            if (offsetAnimator != null) {
                offsetAnimator.end();
            }
            offsetAnimator = ValueAnimator.ofFloat(0.0f, distToTravel);
            offsetAnimator.setInterpolator(new DecelerateInterpolator());
            offsetAnimator.setDuration(duration);
            offsetAnimator.addUpdateListener(this);
            offsetAnimator.start();
            return;
        }
        if (offsetAnimator != null && offsetAnimator.isRunning()) {
            offsetAnimator.end();
        }
        offsetAnimator = ValueAnimator.ofFloat(dragOffset, distToTravel);
        offsetAnimator.setInterpolator(new DecelerateInterpolator());
        offsetAnimator.setDuration(duration);
        offsetAnimator.addUpdateListener(this);
        offsetAnimator.addListener(new OffsetAnimatorListener(this));
        offsetAnimator.start();
    }

    private void positionBead(int beadIndex) {

        float scaledOffset;
        // Bead 0 rests half a bead before the start and bead 8 half a bead past the end, so both
        // are placed by extrapolation.
        float distance;
        // Calculate the distance of the bead along the path, based upon its index and the presence of a
        // drag event
        if (beadIndex <= 4) {
            // Beads measured from the path start
            distance = beadSize * (beadIndex - 0.5f);
        } else {
            // Beads measured from the path end
            distance = pathLength + beadSize * (beadIndex - 7.5f);
        }
        // Bead 4 moving forward, or bead 5 moving back, crosses the gap between the path ends, so
        // it covers the whole gap instead of one bead size.
        if (dragOffset != 0) {
            // Calculate offset to add to current @beadIndex
            if (beadIndex == 4 && !(dragOffset <= 0.0f) || (beadIndex == 5 && !(dragOffset >= 0.0f))) {
                // Beads #4 and #5 moving across the path ends receive a special scaled offset,
                scaledOffset = dragOffset * tailFactor;
            } else {
                //  while all the others should receive a regular scaled offset
                scaledOffset = dragOffset * stepFactor;
            }
            // Update the distance of the current @beadIndex
            distance += scaledOffset;
        }
        if (distance < 0.0f) {
            // Bead is before the path start. Calculate position it according of
            // those after it.
            if (beadIndex + 3 < beadPositions.length) {
                // Have at least 3 future beads to calc upon
                extrapolateBead(beadIndex, false);
            }
        } else {
            if (distance <= pathLength) {
                // Calculate X and Y coordinates of current @beadIndex, proceed on the curve
                trackMeasure.getPosTan(distance, beadPositions[beadIndex], null);
            } else if (beadIndex - 2 >= 0) {
                // Bead is beyond the path end. Calculate based upon previous 2 beads
                extrapolateBead(beadIndex, true);
            }
        }
    }

    private void extrapolateBead(int beadIndex, boolean lookBackward) {
        if (lookBackward) {
            // Bead is beyond the path end. Position it
            // based on the previous two beads
            if (beadPositions[beadIndex][1] == 0) {
                // y is only extrapolated while it is still 0, so it keeps its first value, while x
                // is recomputed every frame.
                beadPositions[beadIndex][1] = (2 * beadPositions[beadIndex - 1][1]) - beadPositions[beadIndex - 2][1];
            }
            // This is linear extrapolation, 2·p(i−1) − p(i−2); for x = 700, 800 it gives 900.
            beadPositions[beadIndex][0] = (2 * beadPositions[beadIndex - 1][0]) - beadPositions[beadIndex - 2][0];
            return;
        }
        // Bead is before the path start. Position it
        // based on the next three beads
        float coord =  ((2 * (beadPositions[beadIndex + 1][1] - beadPositions[beadIndex + 2][1])) - (beadPositions[beadIndex + 2][1] - beadPositions[beadIndex + 3][1])) + beadPositions[beadIndex + 1][1];
        // This is quadratic extrapolation, 3·p1 − 3·p2 + p3; for x = 100, 200, 300 it gives 0.
        beadPositions[beadIndex][1] = coord;
        coord = (beadPositions[beadIndex + 1][0] + (beadPositions[beadIndex + 3][0] - beadPositions[beadIndex + 2][0])) - (2 * (beadPositions[beadIndex + 2][0] - beadPositions[beadIndex + 1][0]));
        beadPositions[beadIndex][0] = coord;
    }

    private boolean isScrolling() {
        return this.scrolling;
    }

    private Boolean getDragDirection() {
        return this.dragDirection;
    }

    private Boolean getPreviousDirection() {
        return this.previousDirection;
    }

    private float getCurrentX() {
        return this.currentX;
    }

    public TasbihView(Context context) {
        this(context, null);
        this.context = context;
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        soundMode = DataHelper.getInstance().getTasbihSoundMode();
    }

    /**
     * Mode 0 plays tick for true and tock for false with a new MediaPlayer each time, mode 1
     * vibrates for 100 ms and mode 2 does nothing.
     */
    private void playClickSound(boolean forward) {
        if (soundMode == 0) {
            MediaPlayer clickSound;
            if (forward) {
                // click sound
                clickSound = MediaPlayer.create(context, R.raw.tick);
            } else {
                // clack sound
                clickSound = MediaPlayer.create(context, R.raw.tock);
            }
            clickSound.setOnCompletionListener(new TickCompletionListener(this));
            clickSound.start();
        } else if (soundMode == 1) {
            vibrateShort();
        }
    }

    public TasbihView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        soundMode = DataHelper.getInstance().getTasbihSoundMode();
    }

    public TasbihView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        soundMode = DataHelper.getInstance().getTasbihSoundMode();
    }

    /**
     * The display width, not the view width, sets the arc's horizontal extent.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void vibrateLong() {
        // Only mode 2 suppresses this vibration; mode 0 vibrates too.
        if (soundMode != 2) {
            vibrator.vibrate(200);
        }
    }

    public void setSoundMode(int mode) {
        // Values other than 0 to 2 keep the current mode, which is still saved.
        switch (mode) {
            case 0:
                soundMode = 0;
                break;
            case 1:
                soundMode = 1;
                break;
            case 2:
                soundMode = 2;
                break;
        }
        DataHelper.getInstance().setTasbihSoundMode(soundMode);
    }
}
