/*
 * Spawns one floating "like" icon per showLike call. A drawable is picked at random from
 * likeResources, shown in a new image view anchored bottom-centre, and given two animations played
 * together: an enter animation growing alpha and scale from 0.2 to 1, and a curve animation from
 * the bottom centre to a random point on the top edge through two random control points. When the
 * combined set ends, AnimationEndRemover from the base class removes the view. Durations come from
 * XML attributes (defaults 1500 and 4500 ms), and icons are 32dp squares by default.
 */
package com.zenvetia.applogic.player.like;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvetia.calligraphy.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.res3.AttrIds;
import app.res3.DrawableRes2;

/**
 * LiveLikeView
 *
 */
public class LiveLikeView extends AnimationLayout {
    private final List<Integer> likeResources;
    private int enterDuration, curveDuration;

    public LiveLikeView(Context context) {
        this(context, null);
    }

    public LiveLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        likeResources = new ArrayList<>();
        addResources(
                DrawableRes2.like0,
                DrawableRes2.like1,
                DrawableRes2.like2,
                DrawableRes2.like3,
                DrawableRes2.like4,
                DrawableRes2.like5);
        // While these stay non-zero, createLayoutParams never decodes sizes from the drawable;
        // every icon uses this 32dp square.
        bitmapWidth = PhoneUtils.dpToPx(getContext(), 32f);
        bitmapHeight = PhoneUtils.dpToPx(getContext(), 32f);
    }


    private LayoutParams createLayoutParams(int resId) {
        if ((bitmapWidth == 0f || bitmapHeight == 0f)) {
            loadBitmapSize(resId);
        }
        return new LayoutParams((int) bitmapWidth, (int) bitmapHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 设置动画效果：
     */

    private ValueAnimator createCurveAnimator(View view) {
        // 开始点
        PointF start = new PointF((viewWidth - bitmapWidth) / 2, viewHeight - bitmapHeight);
        // 结束点
        PointF end = new PointF((viewWidth - bitmapWidth) / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt((viewWidth - (int) bitmapWidth) / 2), 0f);

        // The end point shifts the centred x left or right by nextInt of half the free width. With
        // viewWidth 300 and a 32px icon, start x is 134 and end x falls between 1 and 267, so the
        // icon stays inside the view. nextInt throws if that half width is 0 or less, i.e. if the
        // view is not at least 2px wider than the icon.
        PointF control1 = randomPoint(1);
        PointF control2 = randomPoint(2);

        // The evaluator made by helper from the two control points yields the PointF values
        // between start and end. helper exists only while attached.
        ValueAnimator animator = ValueAnimator.ofObject(helper.createEvaluator(control1, control2), start, end);
        animator.addUpdateListener(new PositionUpdateListener(view));
        animator.setInterpolator(new LinearInterpolator());

        // With the linear interpolator, the position and PositionUpdateListener's fade advance
        // evenly over curveDuration.
        return animator.setDuration(curveDuration);
    }

    private AnimatorSet createEnterAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, FrameLayout.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(view, FrameLayout.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(view, FrameLayout.SCALE_Y, 0.2f, 1f));
        set.setInterpolator(new LinearInterpolator());

        return set.setDuration(enterDuration);
    }

    private PointF randomPoint(int index) {
        PointF point = new PointF();
        // x ranges over the left half, e.g. viewWidth 300 gives 0 to 149. y for viewHeight 600 is
        // 0 to 499 for index 1, and half that for index 2. nextInt needs viewHeight above 100 and
        // viewWidth above 0, or it throws.
        point.x = random.nextInt(viewWidth - viewWidth / 2);
        point.y = (float) random.nextInt(viewHeight - 100) / index;
        return point;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.LiveLikeView);

        enterDuration = typedArray.getInteger(AttrIds.LiveLikeView_like_enter_duration, 1500);
        curveDuration = typedArray.getInteger(AttrIds.LiveLikeView_like_curve_duration, 4500);

        // The TypedArray must be recycled once both values are read.
        typedArray.recycle();
    }

    private void addLikeView(View view, LayoutParams params) {
        AnimatorSet enterAnimator = createEnterAnimator(view);
        ValueAnimator curveAnimator = createCurveAnimator(view);

        AnimatorSet animatorSet = new AnimatorSet();
        // The set lasts as long as its longer child, so with the defaults the icon lives 4500 ms.
        // The enter scaling finishes in the first 1500 ms.
        animatorSet.playTogether(curveAnimator, enterAnimator);
        animatorSet.addListener(new AnimationEndRemover(view, animatorSet));
        // The animation is started before the view is added. Both happen in the same call, so the
        // first frame draws it at the start point.
        animatorSet.start();

        super.addView(view, params);
    }

    public void showLike() {
        // Returns silently when detached, because activeAnimators and helper are null then and the
        // animators could not be built.
        if (!isAttachedToWindow()) {
            return;
        }

        if (likeResources.isEmpty()) {
            throw new NullPointerException("Missing resource file！");
        }

        // Each list entry is equally likely, so a drawable added twice is picked twice as often.
        int resId = likeResources.get(random.nextInt(likeResources.size()));
        resId = Math.abs(resId);
        LayoutParams params = createLayoutParams(resId);
        AppCompatImageView iv = new AppCompatImageView(getContext());
        iv.setImageResource(resId);
        addLikeView(iv, params);
    }

    /**
     * Appends without removing duplicates, adding to the constructor's six defaults.
     */
    public void addResourceList(List<Integer> list) {
        likeResources.addAll(list);
    }

    public void addResources(Integer... resourceArray) {
        addResourceList(Arrays.asList(resourceArray));
    }

}
