/*
 * Draws an animated loading spinner of twelve rounded spokes, each more opaque than the one
 * before, with the whole wheel turned in 30-degree steps. A ValueAnimator counts tick from 0 to 11
 * every 600 ms, and each update stores tick and redraws. The animator runs while the view is
 * attached and visible. Otherwise it is cancelled and dropped, so the next start builds a new one.
 */
package app.status;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.util3.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerView extends View {

    public static final int INITIAL_STATE = 0;
    public int color;
    public Paint paint;
    public int size;
    public ValueAnimator animator = null;
    public int tick = INITIAL_STATE;
    // The spinner branch of app.ui.animation.AnimatorUpdateHandler (kind 2), whose other kinds need missing classes.
    public final ValueAnimator.AnimatorUpdateListener frameListener = animation -> { tick = (Integer) animation.getAnimatedValue(); invalidate(); };

    {
        // Default diameter is 32 dp converted to pixels; colour -1 is opaque white as an ARGB int.
        size = AppUtils.dipToPx(32);
        color = -1;
    }

    public SpinnerView(Context context) {
        super(context, null, INITIAL_STATE);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void startAnimation() {
        // Builds an animator when none exists; otherwise restarts the existing one only if it is
        // not running.
        if (animator == null) {
            ValueAnimator newAnimator = ValueAnimator.ofInt(INITIAL_STATE, 11);
            newAnimator.addUpdateListener(frameListener);
            newAnimator.setDuration(600L);
            // Mode 1 is RESTART and count -1 is INFINITE, so tick climbs from 0 to 11 and jumps
            // back to 0 forever.
            newAnimator.setRepeatMode(1);
            newAnimator.setRepeatCount(-1);
            newAnimator.setInterpolator(new LinearInterpolator());
            newAnimator.start();
            animator = newAnimator;
        } else if (!animator.isStarted()) {
            ValueAnimator valueAnimator = animator;
            Intrinsics.checkNotNull(valueAnimator);
            valueAnimator.start();
        }
    }

    public final void stopAnimation() {
        if (animator != null) {
            ValueAnimator valueAnimator = animator;
            valueAnimator.removeUpdateListener(frameListener);
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            // Clearing the field lets the next startAnimation build a fresh animator with
            // frameListener attached.
            animator = null;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // The layer is restored at the end, which undoes the rotations and translations made
        // below.
        int layer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null);
        // Example: size 96 gives stroke 8, spoke length 16 and centre 48; tick 4 turns the wheel
        // 120 degrees.
        int rotation = tick * 30;
        int strokeWidth = size / 12;
        int lineLength = size / 6;
        Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);

        paint.setStrokeWidth((float) strokeWidth);
        float center = (float) (size / 2);
        canvas.rotate((float) rotation, center, center);
        canvas.translate(center, center);
        int step = INITIAL_STATE;
        // Each pass turns 30 more degrees, steps out to the rim less half the stroke, draws a
        // spoke inward and steps back, so only the rotation accumulates.
        for (int index = INITIAL_STATE; index < 12; index++) {
            canvas.rotate(30.0f);

            step++;
            // Alpha rises per spoke: 255*1/12 truncates to 21 for the first spoke and reaches 255
            // for the twelfth.
            paint.setAlpha((int) (((float) (step * 255)) / 12.0f));
            canvas.translate(0.0f, (float) (-this.size / 2));
            canvas.translate(0.0f, (float) (strokeWidth / 2));
            canvas.drawLine(0.0f, 0.0f, 0.0f, (float) lineLength, paint);
            canvas.translate(0.0f, (float) (this.size / 2));
            canvas.translate(0.0f, (float) (-(strokeWidth / 2)));
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE; INVISIBLE and GONE stop the animator and discard it.
        if (visibility == 0) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public final void setColor(int color) {
        this.color = color;
        Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);

        paint.setColor(this.color);
        invalidate();
    }

    public final void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored, so the view is always size by size pixels whatever the parent
        // allows.
        setMeasuredDimension(this.size, this.size);
    }
}
