/*
 * Draws a circular progress ring as a custom View: a full background circle with a progress arc on
 * top that starts at the top and sweeps clockwise. Stroke widths, colors, the start value, the max
 * and the animation switch come from XML attributes, or from code through the LoaderView methods.
 * Every progress change goes through setProgress, which derives the sweep angle from current/max
 * and either sets it at once or animates it with a ValueAnimator. onSizeChanged fits both arcs
 * into a centered square, and the saved state carries progress, max and the animation switch
 * across recreation.
 */
package com.dratavo.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

/**
 * Обязанности для класса:
 * содержит в себе иниматор для анимаци изменения значения
 * работает как через xml так и через кодовый пример
 */

public class ProgressCircleLoader extends View implements LoaderView {

    private static final String TAG = "ProgressCircleLoader";
    /**
     * Canvas angles run clockwise from the three o'clock position, so 270 is the top of the
     * circle.
     */
    private static final int ANGEL_START_PROGRESS_BACKGROUND = 270;
    private static final int DEFAULT_WIDTH = 10;
    private static final int DEFAULT_START_ANGEL = 270;
    /**
     * Duration in milliseconds of each animated progress change.
     */
    private static final long DEFAULT_ANIMATION_TIME = 1000l;

    private RectF progressRect = new RectF();
    private int progresPadding;
    private int backgroundProgresPadding;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private RectF backgroundRect = new RectF();
    private static final int MAX_ANGEL = 360;
    /**
     * The background always spans a full circle.
     */
    private int BACKGROUND_ANGEL = MAX_ANGEL;
    private boolean myAnimationEnabled;

    private int progressWidth;
    private int backgroundWidth;
    private int myCurrentProgress;
    private int myMaxProgress;

    private int progressColor, backgroundColor;

    private int startAngel = DEFAULT_START_ANGEL;
    private int sweepAngel = 0;
    private ValueAnimator animator;

    public ProgressCircleLoader(Context context) {
        this(context, null);
    }

    public ProgressCircleLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProgressCircleLoader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // When the view is built from code, attrs is null, so every value below falls back to its
        // default; DEFAULT_WIDTH is taken as raw pixels.
        TypedArray typedArray =
                getContext().obtainStyledAttributes(
                        attrs,
                        R.styleable.ProgressCircleLoader,
                        0,
                        0
                );
        try {
            progressWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressCircleLoader_pcl_ProgressWidth, DEFAULT_WIDTH);
            backgroundWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressCircleLoader_pcl_BackgroundWidth, DEFAULT_WIDTH);
            progressColor = typedArray.getColor(R.styleable.ProgressCircleLoader_pcl_ProgressColor, Color.BLACK);
            backgroundColor = typedArray.getColor(R.styleable.ProgressCircleLoader_pcl_BackgroundProgressColor, Color.RED);
            myAnimationEnabled = typedArray.getBoolean(R.styleable.ProgressCircleLoader_pcl_animationEnabled, false);
            myCurrentProgress = typedArray.getInt(R.styleable.ProgressCircleLoader_pcl_currentProgress, 0);
            myMaxProgress = typedArray.getInt(R.styleable.ProgressCircleLoader_pcl_maxProgress, 100);

            // A stroke is centered on its path, so insetting the oval by half the stroke width
            // keeps the whole stroke inside the bounds; a 10 px stroke gives a 5 px inset.
            progresPadding = progressWidth / 2;
            backgroundProgresPadding = backgroundWidth / 2;

            progressPaint = new Paint();
            progressPaint.setColor(progressColor);
            progressPaint.setStrokeWidth(progressWidth);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setAntiAlias(true);

            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStrokeWidth(backgroundWidth);
            backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setAntiAlias(true);

            // Runs before the view has a size, so it only sets the sweep angle; onSizeChanged
            // fills the ovals in later. myCurrentProgress already holds the XML value, so any
            // animation here starts and ends at the same value.
            setProgress(myCurrentProgress, myMaxProgress);

        } finally {
            // The TypedArray goes back to the system here, so no attribute can be read after this
            // point.
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        calculateBounds(w, h);
    }

    private void calculateBounds(int width, int height) {
        int left = 0, top = 0, right = width, bottom = height;
        // A non-square view gets a centered square of side min(width, height). For 200x100, min is
        // 100 and the center is 100,50, which gives left 50, top 0, right 150 and bottom 100.
        if (width != height) {
            int min = Math.min(width, height);
            int cWidth = width / 2;
            int cHeight = height / 2;
            left = cWidth - min / 2;
            top = cHeight - min / 2;
            right = cWidth + min / 2;
            bottom = cHeight + min / 2;
        }
        // Each oval is inset by its own half stroke, so rings of different widths share the same
        // outer edge.
        progressRect.top = top + progresPadding;
        progressRect.bottom = bottom - progresPadding;
        progressRect.left = left + progresPadding;
        progressRect.right = right - progresPadding;

        backgroundRect.top = top + backgroundProgresPadding;
        backgroundRect.bottom = bottom - backgroundProgresPadding;
        backgroundRect.left = left + backgroundProgresPadding;
        backgroundRect.right = right - backgroundProgresPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is drawn first so the progress arc paints over it.
        drawBackground(canvas);
        drawProgress(canvas);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawArc(backgroundRect, ANGEL_START_PROGRESS_BACKGROUND, BACKGROUND_ANGEL, false, backgroundPaint);
    }

    private void drawProgress(Canvas canvas) {
        canvas.drawArc(progressRect, startAngel, sweepAngel, false, progressPaint);
    }

    private void setSweepAngel(int sweepAngel) {
        this.sweepAngel = sweepAngel;
    }

    private void setStartAngel(int startAngel) {
        this.startAngel = (startAngel < 0 || startAngel > MAX_ANGEL) ? DEFAULT_START_ANGEL : startAngel;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        MyState myState = new MyState(super.onSaveInstanceState());
        myState.animationEnabled = myAnimationEnabled;
        // While an animation runs, this is the value of the last frame, not the target.
        myState.currentProgress = myCurrentProgress;
        myState.maxProgress = myMaxProgress;
        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof MyState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        MyState myState = (MyState) state;

        super.onRestoreInstanceState(myState.getSuperState());

        // Animation is switched off so the restored progress is applied at once instead of
        // animating from the current value; the saved switch is then put back.
        setAnimationChangingFlag(false);
        setProgress(myState.currentProgress, myState.maxProgress);
        setAnimationChangingFlag(myState.animationEnabled);
    }

    /**
     * Keeps the current max, so the new value is capped at it.
     */
    @Override
    public void setCurrentProgress(int currentValue) {
        setProgress(currentValue, myMaxProgress);
    }

    @Override
    public void setMaxProgress(int maxValue) {
        // Re-applies the current progress against the new max, capping it if the max dropped below
        // it.
        setProgress(myCurrentProgress, maxValue);
    }

    @Override
    public int getMaxProgress() {
        return myMaxProgress;
    }

    @Override
    public void setProgress(int tempCurrent, int tempMax) {
        // Read before the running animator is cancelled, so it holds the last animated frame, and
        // a new animation resumes from where the old one stopped instead of jumping.
        int currentValue = myCurrentProgress;
        // tempCurrent capped at tempMax, with no lower bound.
        // myMaxProgress takes tempMax before any drawing uses it.
        int targetProgress = tempCurrent > tempMax ? tempMax : tempCurrent;
        myMaxProgress = tempMax;


        // Only one animator exists at a time; the old one is cancelled so its updates cannot
        // overwrite the new target.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }

        if (myAnimationEnabled) {
            // The integer progress value is animated, not the angle, and each frame recomputes the
            // sweep from myMaxProgress.
            animator = ValueAnimator.ofInt(currentValue, targetProgress);
            animator.setInterpolator(new FastOutLinearInInterpolator());
            animator.setDuration(DEFAULT_ANIMATION_TIME);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    myCurrentProgress = (int) animation.getAnimatedValue();
                    // Float division keeps the fraction: 25 of 100 gives 0.25 * 360 = 90 degrees,
                    // and the cast truncates it to an int.
                    setSweepAngel((int) ((myCurrentProgress / 1.f) / myMaxProgress * MAX_ANGEL));
                    invalidate();
                }
            });
            animator.start();
        } else {
            // Without animation the value jumps straight to the target. With max 0 and progress 0
            // the sweep is 0f/0 = NaN, which the int cast turns into 0.
            myCurrentProgress = targetProgress;
            setSweepAngel((int) ((myCurrentProgress / 1.f) / myMaxProgress * MAX_ANGEL));
            invalidate();
        }
    }

    @Override
    public void setAnimationChangingFlag(boolean animationEnabled) {
        // Only affects later setProgress calls; a running animation is left as it is.
        myAnimationEnabled = animationEnabled;
    }

    /**
     * Parcelable state that adds progress, max and the animation switch on top of the View's own
     * saved state.
     */
    static class MyState extends BaseSavedState {

        int currentProgress, maxProgress;
        boolean animationEnabled;

        public MyState(Parcelable superState) {
            super(superState);
        }

        public MyState(Parcel source, ClassLoader loader) {
            // Fields are read in the same order writeToParcel writes them: current, then max, then
            // the flag as 1 or 0.
            super(source, loader);
            currentProgress = source.readInt();
            maxProgress = source.readInt();
            animationEnabled = source.readInt() == 1;
        }

        public MyState(Parcel source) {
            super(source);
            currentProgress = source.readInt();
            maxProgress = source.readInt();
            animationEnabled = source.readInt() == 1;
        }


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The order here must match both reading constructors, or values would be read into
            // the wrong fields.
            out.writeInt(currentProgress);
            out.writeInt(maxProgress);
            out.writeInt(animationEnabled ? 1 : 0);
        }

        /**
         * CREATOR builds instances through the one-argument constructor.
         */
        public static final Parcelable.Creator<MyState> CREATOR = new Parcelable.Creator<MyState>() {
            @Override
            public MyState createFromParcel(Parcel parcel) {
                return new MyState(parcel);
            }

            @Override
            public MyState[] newArray(int size) {
                return new MyState[size];
            }
        };
    }

}
