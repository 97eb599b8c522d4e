/*
 * Fills the scroll-icons binding's view fields from an inflated HorizontalScrollView hierarchy and
 * runs the rebind cycle for a layout with no variables. mapBindings walks the root and stores each
 * ID-mapped view in a 25-slot array. The private constructor casts those views and forwards them
 * in the superclass's parameter order before tagging the root and invalidating. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this, and
 * executeBindings only resets it.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ViewModeleditSrocllIconsBindingImpl extends ViewModeleditSrocllIconsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array from mapBindings; 0 is the root, so the 24 IDs
        // take slots 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_autotune_icon_ly, 1);
        sViewsWithIds.put(R.id.edit_autotune_lottie, 2);
        sViewsWithIds.put(R.id.edit_autotune_text, 3);
        sViewsWithIds.put(R.id.edit_threshold_icon_ly, 4);
        sViewsWithIds.put(R.id.edit_threshold_icon, 5);
        sViewsWithIds.put(R.id.edit_threshold_icon_text, 6);
        sViewsWithIds.put(R.id.edit_brightness_icon_ly, 7);
        sViewsWithIds.put(R.id.edit_brightness_icon, 8);
        sViewsWithIds.put(R.id.edit_brightness_icon_text, 9);
        sViewsWithIds.put(R.id.edit_contrast_icon_ly, 10);
        sViewsWithIds.put(R.id.edit_contrast_icon, 11);
        sViewsWithIds.put(R.id.edit_contrast_icon_text, 12);
        sViewsWithIds.put(R.id.edit_saturation_icon_ly, 13);
        sViewsWithIds.put(R.id.edit_saturation_icon, 14);
        sViewsWithIds.put(R.id.edit_saturation_icon_text, 15);
        sViewsWithIds.put(R.id.edit_gama_icon_ly, 16);
        sViewsWithIds.put(R.id.edit_gama_icon, 17);
        sViewsWithIds.put(R.id.edit_gama_icon_text, 18);
        sViewsWithIds.put(R.id.edit_white_icon_ly, 19);
        sViewsWithIds.put(R.id.edit_white_icon, 20);
        // Slot 21 is what the constructor passes first, for the aeditWhiteIconText field.
        sViewsWithIds.put(R.id.aedit_white_icon_text, 21);
        sViewsWithIds.put(R.id.edit_sharpness_icon_ly, 22);
        sViewsWithIds.put(R.id.edit_sharpness_icon, 23);
        sViewsWithIds.put(R.id.edit_sharpness_icon_text, 24);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    public ViewModeleditSrocllIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: one root slot plus 24 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewModeleditSrocllIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers: for example the brightness
        // icon comes from slot 8 and its container from slot 7, matching R.id.edit_brightness_icon
        // and R.id.edit_brightness_icon_ly above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        // Clears the root's tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so a later lookup on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 in place of the all-ones initial value still reads as pending, because
                // hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a concurrent invalidateAll or
     * executeBindings is seen whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the constructor passes 0, so every change report
     * returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock; with no variables or expressions, nothing is
     * written to any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
