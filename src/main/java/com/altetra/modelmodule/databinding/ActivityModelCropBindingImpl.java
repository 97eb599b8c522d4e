/*
 * Implements ActivityModelCropBinding by collecting the layout's views in one mapping pass into a
 * slot array and passing them to the parent constructor by index. sViewsWithIds fixes the slot of
 * each view id, and the casts in the private constructor must use the same slots. Having no
 * variables or expressions, the layout's rebind cycle only sets and clears a single dirty flag.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelCropBindingImpl extends ActivityModelCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so ids fill slots 1 to 14; for example cl_move_boundary is slot
        // 13, cast to ConstraintLayout for clMoveBoundary, and lsv_move_boundary is slot 14, cast
        // to LoopScaleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bar, 1);
        sViewsWithIds.put(R.id.fl_model_viewer, 2);
        sViewsWithIds.put(R.id.cl_double_tap_hint, 3);
        sViewsWithIds.put(R.id.aciv_model_double_tap_icon, 4);
        sViewsWithIds.put(R.id.view_model_double_tap_indicator, 5);
        sViewsWithIds.put(R.id.actv_model_double_tap_hint_ok, 6);
        sViewsWithIds.put(R.id.cl_bottom_area, 7);
        sViewsWithIds.put(R.id.actv_cancel, 8);
        sViewsWithIds.put(R.id.actv_reset, 9);
        sViewsWithIds.put(R.id.actv_apply, 10);
        sViewsWithIds.put(R.id.actv_roation_degree_info, 11);
        sViewsWithIds.put(R.id.rsb_rotation, 12);
        sViewsWithIds.put(R.id.cl_move_boundary, 13);
        sViewsWithIds.put(R.id.lsv_move_boundary, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModelCropBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, 0 through 14, and must exceed the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityModelCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (com.belnovik.libcore.widget.operate.LoopScaleView) bindings[14]
            , (com.belnovik.libcore.widget.RotationSeekBar) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Cleared before setRootTag stores this binding on root, so the binding tag is not
        // overwritten.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag, 0x1, and schedules executeBindings, which clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same lock guards every read and write of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass of executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting under the lock lets a later invalidateAll mark the binding pending again.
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
