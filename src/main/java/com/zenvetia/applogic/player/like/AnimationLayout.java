/*
 * Hosts short-lived child views that each fly along a curve while fading out, and owns the
 * animator sets that drive them. Subclasses build an AnimatorSet per child, attach an
 * AnimationEndRemover to register it and remove the child when it finishes, and use
 * PositionUpdateListener to move and fade the child. The shared list and the helper's curve
 * evaluator cache exist only between onAttachedToWindow and onDetachedFromWindow, so animations
 * can start only while attached. viewWidth and viewHeight cache the measured size, which
 * subclasses use to compute start and end points.
 */
package com.zenvetia.applogic.player.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 动画View
 *
 */
public abstract class AnimationLayout extends FrameLayout {

    protected final Random random = new Random();
    /**
     * Sets still running. Null while detached; created by ensureInitialized and dropped by reset.
     */
    protected List<AnimatorSet> activeAnimators;
    protected anim.CurveEvaluatorCache helper;
    protected int viewWidth;
    protected int viewHeight;

    public AnimationLayout(@NonNull Context context) {
        this(context, null);
    }

    public AnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tears everything down: removes all children, cancels every running set and releases the
     * helper, leaving both fields null until ensureInitialized runs again.
     */
    public void reset() {
        removeAllViews();
        if (activeAnimators != null) {
            for (AnimatorSet activeAnimator : activeAnimators) {
                // Listeners are cleared before cancel because cancel fires onAnimationEnd, and
                // AnimationEndRemover would then remove from activeAnimators while this loop
                // iterates over it, throwing ConcurrentModificationException.
                activeAnimator.getListeners().clear();
                activeAnimator.cancel();
            }
            activeAnimators.clear();
            activeAnimators = null;
        }
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    protected float bitmapWidth;
    protected float bitmapHeight;

    /**
     * inJustDecodeBounds makes decodeResource fill in only outWidth and outHeight, with no pixel
     * memory allocated, so this is a cheap way to size children from a drawable.
     */
    public void loadBitmapSize(@DrawableRes int resId) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getContext().getResources(), resId, option);
        bitmapWidth = option.outWidth;
        bitmapHeight = option.outHeight;
    }

    /**
     * Idempotent: only fills fields that are null, so repeated attach calls keep the existing list
     * and cache.
     */
    protected void ensureInitialized() {
        if (activeAnimators == null) {
            activeAnimators = new ArrayList<>();
        }
        if (helper == null) {
            helper = new anim.CurveEvaluatorCache();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureInitialized();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量宽度
        this.viewWidth = getMeasuredWidth();
        // 测量高度
        this.viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 测量宽度
        this.viewWidth = getMeasuredWidth();
        // 测量高度
        this.viewHeight = getMeasuredHeight();
    }

    /**
     * Moves the view to each PointF the animator produces and fades it with progress, e.g. an
     * animated fraction of 0.25 gives alpha 0.75, and alpha reaches 0 at the end.
     */
    protected static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View view;

        protected PositionUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            view.setX(point.x);
            view.setY(point.y);
            // 透明度设置。
            view.setAlpha(1f - animation.getAnimatedFraction());
        }
    }

    /**
     * Ties a child view to its set: the set is registered on construction and, once it ends, the
     * view is removed and the set unregistered.
     */
    protected class AnimationEndRemover extends AnimatorListenerAdapter {

        private final AnimatorSet animatorSet;
        private View view;

        protected AnimationEndRemover(View view, AnimatorSet animatorSet) {
            this.view = view;
            this.animatorSet = animatorSet;
            // Needs activeAnimators to be non-null, which holds only after ensureInitialized has
            // run.
            activeAnimators.add(animatorSet);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
            activeAnimators.remove(animatorSet);
            // Clearing the reference lets the removed view be collected even while the listener is
            // still held.
            view = null;
        }
    }
}
