/*
 * Wires the crop panel's inflated views into the fields of its binding superclass and runs the
 * data-binding rebind cycle for a layout that declares no variables. The public constructor lets
 * mapBindings walk the root view and fill a 13-slot array. The private constructor casts each slot
 * to its widget type, hands it to the superclass, then tags the root and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on this,
 * and executeBindings only clears the flags.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ViewModeleditCroppanelBindingImpl extends ViewModeleditCroppanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID in the layout to its slot in the bindings array; slot 0 holds the
        // root, so the IDs start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crop_doubletap_ly, 1);
        sViewsWithIds.put(R.id.crop_doubletap_icon, 2);
        sViewsWithIds.put(R.id.crop_doubletap_indicator, 3);
        sViewsWithIds.put(R.id.crop_doubletap_ok, 4);
        sViewsWithIds.put(R.id.cropPanel, 5);
        sViewsWithIds.put(R.id.crop_cancel_btn, 6);
        sViewsWithIds.put(R.id.crop_reset_btn, 7);
        sViewsWithIds.put(R.id.crop_done_btn, 8);
        sViewsWithIds.put(R.id.crop_degree, 9);
        sViewsWithIds.put(R.id.crop_rotate_seekbar, 10);
        sViewsWithIds.put(R.id.crop_ly_move, 11);
        sViewsWithIds.put(R.id.crop_move_boundary, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewModeleditCroppanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ID-mapped views in slots 1 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewModeleditCroppanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, not slot order; for
        // example R.id.crop_cancel_btn maps to 6, so bindings[6] is passed first. The 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.belnovik.libcore.widget.operate.LoopScaleView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.belnovik.libcore.widget.RotationSeekBar) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, replacing the all-ones initial flag
        // value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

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
