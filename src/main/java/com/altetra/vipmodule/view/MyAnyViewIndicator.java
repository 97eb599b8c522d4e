/*
 * A LinearLayout that draws one small child View per item as a position indicator. Callers drive
 * it through setItemCount, which rebuilds the children when the count changes, and
 * setCurrentPosition, which moves the selected background from the previously selected child to
 * the new one and plays animators on both. Construction parses XML attributes and then fills unset
 * values in initDefaults, which also creates the four animators that addIndicator and
 * updateSelection rely on. Unselected animators replay the selected animation backwards unless a
 * separate reverse resource is supplied.
 */
package com.altetra.vipmodule.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.kingfisher.easyviewindicator.R;

public class MyAnyViewIndicator extends LinearLayout {
    /**
     * Size in dp used for width, height and margin when they are still negative after
     * configuration.
     */
    public static final int DEFAULT_SIZE = 5;
    public Animator selectedAnimator;
    public Animator unselectedAnimator;
    public Animator selectedInitAnimator;
    public Animator unselectedInitAnimator;
    /**
     * Index of the child currently drawn as selected, so updateSelection knows which one to
     * deselect; -1 means none.
     */
    public int lastPosition = -1;
    /**
     * -1 marks width, height and margin as unset; initDefaults replaces any negative value with
     * DEFAULT_SIZE converted to pixels.
     */
    public int margin = -1;
    public int width = -1;
    public int height = -1;
    public int animatorRes = R.animator.scale_with_alpha;
    public int reverseAnimatorRes = 0;
    public int selectedDrawableRes = R.drawable.white_radius;
    /**
     * Starts equal to the selected drawable, so both states look the same unless an attribute or
     * applyConfig gives a different one.
     */
    public int unselectedDrawableRes = selectedDrawableRes;
    public boolean animationEnabled = true;

    public int itemCount;
    public int currentPosition;

    public MyAnyViewIndicator(Context context) {
        super(context);
        init(context,null);
    }

    public MyAnyViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyAnyViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyAnyViewIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * During a rebuild the same init animator is passed for every child, so any run still in
     * progress is ended and cancelled before it is retargeted to the new child. Margins go on both
     * sides along the orientation axis, so neighbouring indicators sit 2 * margin apart.
     */
    public final void addIndicator(int orientation, @DrawableRes int indicatorRes, Animator animator) {
        if (animationEnabled && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View indicator = new View(getContext());
        indicator.setBackgroundResource(indicatorRes);
        // addView with a width and height gives the child this layout's default LinearLayout
        // params, which is why the cast below holds.
        addView(indicator, width, height);
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (orientation == HORIZONTAL) {
            params.leftMargin = margin;
            params.rightMargin = margin;
        } else {
            params.topMargin = margin;
            params.bottomMargin = margin;
        }
        indicator.setLayoutParams(params);
        if (animationEnabled) {
            animator.setTarget(indicator);
            animator.start();
        }
    }

    /**
     * Without a reverse resource, the forward animator is loaded with ReverseInterpolator, so it
     * runs from its end state back to its start. A reverse resource is used exactly as given.
     */
    public final Animator createAnimator(Context context) {
        Animator animator;
        if (reverseAnimatorRes == 0) {
            animator = AnimatorInflater.loadAnimator(context, animatorRes);
            animator.setInterpolator(new ReverseInterpolator());
        } else {
            animator = AnimatorInflater.loadAnimator(context, reverseAnimatorRes);
        }
        return animator;
    }

    public final Animator loadAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, animatorRes);
    }

    /**
     * Clears all children and adds getItemCount fresh ones. The child at the current position,
     * with a negative position treated as 0, gets the selected drawable and animator. A count of
     * zero or less leaves the layout empty, and lastPosition is not touched here.
     */
    public final void rebuildIndicators() {
        removeAllViews();
        int count = getItemCount();
        if (count > 0) {
            int index = getCurrentPosition();
            int orientation = getOrientation();
            index = index < 0 ? 0 : index;
            for (int i = 0; i < count; i++) {
                if (index == i) {
                    addIndicator(orientation, selectedDrawableRes, selectedInitAnimator);
                } else {
                    addIndicator(orientation, unselectedDrawableRes, unselectedInitAnimator);
                }
            }
        }
    }

    /**
     * Runs after parseAttributes and again from applyConfig, replacing all four animators each
     * time. For example, width -1 on a density 2.0 screen becomes (int)(5 * 2 + 0.5) = 10 px.
     */
    public final void initDefaults(Context context) {
        width = width < 0 ? dpToPx(DEFAULT_SIZE) : width;
        height = height < 0 ? dpToPx(DEFAULT_SIZE) : height;
        margin = margin < 0 ? dpToPx(DEFAULT_SIZE) : margin;
        animatorRes = animatorRes == 0 ? R.animator.scale_with_alpha : animatorRes;
        selectedAnimator = loadAnimator(context);
        selectedInitAnimator = loadAnimator(context);
        // Zero duration makes freshly built indicators jump straight to their final state.
        selectedInitAnimator.setDuration(0);
        unselectedAnimator = createAnimator(context);
        unselectedInitAnimator = createAnimator(context);
        unselectedInitAnimator.setDuration(0);
        selectedDrawableRes = selectedDrawableRes == 0 ? R.drawable.white_radius : selectedDrawableRes;
        unselectedDrawableRes = unselectedDrawableRes != 0 ? unselectedDrawableRes : selectedDrawableRes;
    }

    public final void init(Context context, AttributeSet attrs) {
        parseAttributes(context, attrs);
        initDefaults(context);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The TypedArray is recycled at the end, after all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnyViewIndicator);
        width = typedArray.getDimensionPixelSize(R.styleable.AnyViewIndicator_avi_width, -1);
        height = typedArray.getDimensionPixelSize(R.styleable.AnyViewIndicator_avi_height, -1);
        margin = typedArray.getDimensionPixelSize(R.styleable.AnyViewIndicator_avi_margin, -1);
        animatorRes = typedArray.getResourceId(R.styleable.AnyViewIndicator_avi_animator, R.animator.scale_with_alpha);
        reverseAnimatorRes = typedArray.getResourceId(R.styleable.AnyViewIndicator_avi_animator_reverse, 0);
        selectedDrawableRes = typedArray.getResourceId(R.styleable.AnyViewIndicator_avi_drawable, R.drawable.white_radius);
        unselectedDrawableRes = typedArray.getResourceId(R.styleable.AnyViewIndicator_avi_drawable_unselected, selectedDrawableRes);
        animationEnabled = typedArray.getBoolean(R.styleable.AnyViewIndicator_avi_animation_enable, true);
        // A value of 1 means vertical; anything else, including the missing-value default -1,
        // means horizontal.
        int orientation = typedArray.getInt(R.styleable.AnyViewIndicator_avi_orientation, -1);
        setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int gravity = typedArray.getInt(R.styleable.AnyViewIndicator_avi_gravity, -1);
        // A missing gravity (-1) falls back to centring the indicators.
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
        typedArray.recycle();
    }

    /**
     * Rebuilds only when the item count differs from the number of children. If lastPosition is
     * still below the new count, it takes the current position. Otherwise it becomes -1 and then 0
     * whenever items exist, so lastPosition 4 with a new count of 3 ends at 0.
     */
    public void refreshItems() {
        int count = getItemCount();
        if (count == getChildCount()) {
            return;
        }
        if (lastPosition < count) {
            lastPosition = getCurrentPosition();
        } else {
            lastPosition = -1;
        }
        if (lastPosition == -1 && count > 0) {
            lastPosition = 0;
        }
        rebuildIndicators();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * Stores the position first, because updateSelection reads it through getCurrentPosition.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        updateSelection();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        refreshItems();
    }

    /**
     * Maps t to |1 - t|, so 0 gives 1, 0.25 gives 0.75 and 1 gives 0, which plays an animation
     * backwards.
     */
    public class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 +
     * 0.5 = 8.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Resets the animator and both drawables to the library defaults, discarding any values from
     * XML or earlier calls.
     */
    public void setDimensions(int width, int height, int margin) {
        applyConfig(width, height, margin, R.animator.scale_with_alpha, 0, R.drawable.white_radius, R.drawable.white_radius);
    }

    /**
     * Negative sizes and zero resource ids fall back to defaults through initDefaults. Existing
     * children are not rebuilt, so new sizes and drawables apply only to indicators added
     * afterwards.
     */
    public void applyConfig(int width, int height, int margin, @AnimatorRes int animatorId, @AnimatorRes int reverseAnimatorId, @DrawableRes int selectedDrawableId, @DrawableRes int unselectedDrawableId) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        animatorRes = animatorId;
        reverseAnimatorRes = reverseAnimatorId;
        selectedDrawableRes = selectedDrawableId;
        unselectedDrawableRes = unselectedDrawableId;
        initDefaults(getContext());
    }

    /**
     * Both shared animators are stopped first so each can be retargeted. getChildAt returns null
     * for an index outside the children, so such positions are skipped. lastPosition still takes
     * the new index even when no child exists at it.
     */
    public void updateSelection() {
        if (animationEnabled) {
            if (unselectedAnimator.isRunning()) {
                unselectedAnimator.end();
                unselectedAnimator.cancel();
            }
            if (selectedAnimator.isRunning()) {
                selectedAnimator.end();
                selectedAnimator.cancel();
            }
        }
        View currentIndicator;
        if (lastPosition >= 0 && (currentIndicator = getChildAt(lastPosition)) != null) {
            currentIndicator.setBackgroundResource(unselectedDrawableRes);
            if (animationEnabled) {
                unselectedAnimator.setTarget(currentIndicator);
                unselectedAnimator.start();
            }
        }
        int index = getCurrentPosition();
        if ((currentIndicator = getChildAt(index)) != null) {
            currentIndicator.setBackgroundResource(selectedDrawableRes);
            if (animationEnabled) {
                selectedAnimator.setTarget(currentIndicator);
                selectedAnimator.start();
            }
        }
        lastPosition = index;
    }
}
