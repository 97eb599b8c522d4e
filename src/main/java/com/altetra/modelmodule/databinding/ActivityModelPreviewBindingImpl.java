/*
 * Concrete binding for activity_model_preview. The public constructor walks the inflated view tree
 * once through mapBindings, which fills a 19-slot array using the id-to-slot table built in the
 * static block. The private constructor then casts each slot to its view type and hands it to the
 * superclass. The layout declares no variables or observable fields, so mDirtyFlags only records
 * that a rebind was requested, and executeBindings clears it without writing to any view.
 * invalidateAll, hasPendingBindings and executeBindings all touch mDirtyFlags under the instance
 * lock.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelPreviewBindingImpl extends ActivityModelPreviewBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root view,
        // so the ids here take 1 through 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.aciv_back, 3);
        sViewsWithIds.put(R.id.actv_title, 4);
        sViewsWithIds.put(R.id.aciv_menu, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.fl_model_viewer, 7);
        sViewsWithIds.put(R.id.aciv_model_crop, 8);
        sViewsWithIds.put(R.id.aciv_model_adjust, 9);
        sViewsWithIds.put(R.id.lowUpPoly_layout, 10);
        sViewsWithIds.put(R.id.multifacetedArrowLayout, 11);
        sViewsWithIds.put(R.id.multifacetedArrow, 12);
        sViewsWithIds.put(R.id.low_poly, 13);
        sViewsWithIds.put(R.id.high_poly_desc, 14);
        sViewsWithIds.put(R.id.low_poly_desc, 15);
        sViewsWithIds.put(R.id.export_view, 16);
        sViewsWithIds.put(R.id.preview_adjust_left, 17);
        sViewsWithIds.put(R.id.preview_adjust_right, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModelPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the root slot plus the 18 ids above. Adding an id at index 19 without
        // raising this count would put its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityModelPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked fields, then the slots in the superclass's parameter order rather than
        // index order. For example, R.id.aciv_back is mapped to 3 above, so bindings[3] becomes
        // acivBack, while acivModelAdjust takes index 9 and acivModelCrop takes 8. A view whose
        // class does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.altetra.modelmodule.widget.ExportView) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.view.View) bindings[1]
            );
        // Index 0 is the layout root, which must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried so mapBindings could recognise it, after the mapping
        // that needed it is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups of that root's binding find this
        // instance.
        setRootTag(root);
        // Runs after the superclass has stored every view, and sets the dirty flag so the first
        // bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving the single bit 1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until the next executeBindings resets
            // the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registered 0 local fields. Returning false
        // tells ViewDataBinding that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. An invalidateAll arriving after this
            // sets them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
