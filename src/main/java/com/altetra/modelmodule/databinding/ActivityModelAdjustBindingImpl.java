/*
 * Implements ActivityModelAdjustBinding by finding all of the layout's views in one mapping pass
 * and handing them to the parent constructor in parameter order. The static sViewsWithIds table
 * gives each view id a slot in the bindings array, and the private constructor reads those slots
 * back by index, so table and casts must agree. The layout has no variables or expressions, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * flag without touching any view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelAdjustBindingImpl extends ActivityModelAdjustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is not listed because the layout's root takes it; ids use slots 1 to 21, for
        // example adjust_aciv_model_double_tap_icon is slot 5, which the constructor casts to
        // AppCompatImageView for adjustAcivModelDoubleTapIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adjust_view_top_bar, 1);
        sViewsWithIds.put(R.id.m_model_g_constraintlayout, 2);
        sViewsWithIds.put(R.id.adjust_fl_model_viewer, 3);
        sViewsWithIds.put(R.id.adjust_cl_double_tap_hint, 4);
        sViewsWithIds.put(R.id.adjust_aciv_model_double_tap_icon, 5);
        sViewsWithIds.put(R.id.adjust_view_model_double_tap_indicator, 6);
        sViewsWithIds.put(R.id.adjust_actv_model_double_tap_hint_ok, 7);
        sViewsWithIds.put(R.id.adjust_cl_bottom_area, 8);
        sViewsWithIds.put(R.id.adjust_actv_cancel, 9);
        sViewsWithIds.put(R.id.adjust_actv_reset, 10);
        sViewsWithIds.put(R.id.adjust_actv_apply, 11);
        sViewsWithIds.put(R.id.adjust_cl_move_boundary, 12);
        sViewsWithIds.put(R.id.layout_auto, 13);
        sViewsWithIds.put(R.id.layout_threshold, 14);
        sViewsWithIds.put(R.id.layout_brightness, 15);
        sViewsWithIds.put(R.id.layout_contrast, 16);
        sViewsWithIds.put(R.id.layout_saturation, 17);
        sViewsWithIds.put(R.id.layout_gama, 18);
        sViewsWithIds.put(R.id.layout_whiteblance, 19);
        sViewsWithIds.put(R.id.adjust_left, 20);
        sViewsWithIds.put(R.id.adjust_right, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModelAdjustBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one more than the highest slot, 21; a smaller value would put a
        // slot index out of the array's range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityModelAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 holds the root ConstraintLayout, which the parent class does not expose as a
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the mapping pass read from this view before setRootTag writes this
        // binding onto root; doing it in the other order would erase the stored binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty flag set and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below; it replaces the all-ones starting
                // value under the same lock executeBindings takes.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so scheduling does not happen while this binding's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones value set before the constructor body
            // runs, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being 0, so no change ever
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the lock is what makes hasPendingBindings false
        // after a pass, while an invalidateAll that comes later sets them again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
