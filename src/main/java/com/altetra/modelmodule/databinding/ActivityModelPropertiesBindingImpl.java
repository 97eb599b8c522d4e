/*
 * Concrete binding for activity_model_properties. The public constructor has mapBindings walk the
 * inflated tree once, filling a 37-slot array from the id-to-index table built in the static
 * block. The private constructor casts each slot and passes it to the superclass, which keeps the
 * views as fields. No variables or observable fields are declared, so the only state is
 * mDirtyFlags. invalidateAll raises that flag and schedules a pass, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view. Every access to the flag holds the
 * instance lock.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelPropertiesBindingImpl extends ActivityModelPropertiesBinding {

    /**
     * No included layouts, so nothing beyond sViewsWithIds guides the mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each of the 36 view ids an index from 1 to 36 in the bindings array. Index 0
        // stays reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.ll_content_root, 3);
        sViewsWithIds.put(R.id.cv_model_preview, 4);
        sViewsWithIds.put(R.id.aciv_model_preview, 5);
        sViewsWithIds.put(R.id.actv_model_image_size, 6);
        sViewsWithIds.put(R.id.actv_model_create_time, 7);
        sViewsWithIds.put(R.id.cv_model_name_and_label, 8);
        sViewsWithIds.put(R.id.actv_model_name, 9);
        sViewsWithIds.put(R.id.actv_model_label, 10);
        sViewsWithIds.put(R.id.faceCounts_ly, 11);
        sViewsWithIds.put(R.id.actv_model_face_counts, 12);
        sViewsWithIds.put(R.id.textureQuality_ly, 13);
        sViewsWithIds.put(R.id.actv_model_texture_quality, 14);
        sViewsWithIds.put(R.id.actv_model_file_format, 15);
        sViewsWithIds.put(R.id.aiObjectMask_ly, 16);
        sViewsWithIds.put(R.id.actv_model_ai_object_masking, 17);
        sViewsWithIds.put(R.id.actv_model_visibility, 18);
        sViewsWithIds.put(R.id.actv_model_cache_size, 19);
        sViewsWithIds.put(R.id.aciv_delete_cache, 20);
        sViewsWithIds.put(R.id.actv_ai_object_mask, 21);
        sViewsWithIds.put(R.id.actv_cache_size, 22);
        sViewsWithIds.put(R.id.actv_create_time, 23);
        sViewsWithIds.put(R.id.actv_file_format, 24);
        sViewsWithIds.put(R.id.actv_model_quality, 25);
        sViewsWithIds.put(R.id.actv_model_type, 26);
        sViewsWithIds.put(R.id.actv_remove_background, 27);
        sViewsWithIds.put(R.id.actv_texture_quality, 28);
        sViewsWithIds.put(R.id.actv_texture_smoothing, 29);
        sViewsWithIds.put(R.id.delete_cache, 30);
        sViewsWithIds.put(R.id.rawdata_ly, 31);
        sViewsWithIds.put(R.id.texture_smoothing_ly, 32);
        sViewsWithIds.put(R.id.iv_ai_train_switch, 33);
        sViewsWithIds.put(R.id.iv_model_cover, 34);
        sViewsWithIds.put(R.id.iv_visibility_switch, 35);
        sViewsWithIds.put(R.id.remove_background_ly, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModelPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root slot plus the 36 ids above. A new id mapped to 37 would need this count
        // raised, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityModelPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked fields, then the slots in constructor-parameter order, not index order.
        // For example, acivDeleteCache comes first but takes bindings[20], since
        // R.id.aciv_delete_cache is mapped to 20. From actvAiObjectMask onward the indices run 21
        // through 36 in sequence. A view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.belnovik.libcore.widget.out.CView54) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            );
        // Index 0 is the layout root, and it has to be a ConstraintLayout for this cast to
        // succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that let mapBindings identify the root, now that mapping is finished.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so looking up the root's binding later
        // returns this instance.
        setRootTag(root);
        // Called only after every view is stored. It marks the binding dirty and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single bit 1 instead of adding to existing bits.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later rather than on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id returns true and the argument is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because 0 local fields were registered. Returning false signals that no field
        // change needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. A later invalidateAll sets them again
            // and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
