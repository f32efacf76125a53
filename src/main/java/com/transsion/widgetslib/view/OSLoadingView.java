package com.transsion.widgetslib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The OS loading indicator: a ring of dots, one of them highlighted in turn while the view is
 * attached and loading. stopLoading ends the animation.
 */
public class OSLoadingView extends View {
    private static final int DOTS = 8;
    private static final long STEP_MS = 100L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotColor = Color.GRAY;
    private int current;
    private boolean loading = true;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % DOTS;
            invalidate();
            if (loading) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public OSLoadingView(Context context) {
        this(context, null);
    }

    public OSLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the dots' colour from a colour resource. */
    public void setDotColor(int colorRes) {
        dotColor = getContext().getColor(colorRes);
        invalidate();
    }

    private void startLoading() {
        loading = true;
        removeCallbacks(step);
        postDelayed(step, STEP_MS);
    }

    /** Restarts the animation; callers use it where the view does not restart by itself. */
    public void startAnim() {
        startLoading();
    }

    private boolean visibilityChangedReStartAnim;

    /** Whether a visibility change restarts the animation (off until a caller turns it on). */
    public boolean getMVisibilityChangedReStartAnim() {
        return visibilityChangedReStartAnim;
    }

    public void setMVisibilityChangedReStartAnim(boolean restart) {
        visibilityChangedReStartAnim = restart;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibilityChangedReStartAnim && visibility == VISIBLE && isAttachedToWindow()) {
            startLoading();
        }
    }

    public void stopLoading() {
        loading = false;
        removeCallbacks(step);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loading) {
            startLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float dot = radius / 5f;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(dotColor);
            paint.setAlpha(i == current ? 255 : 90);
            canvas.drawCircle(cx + (float) ((radius - dot) * Math.sin(angle)),
                    cy - (float) ((radius - dot) * Math.cos(angle)), dot, paint);
        }
    }
}
