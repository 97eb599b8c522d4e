/*
 * Fills the abstract binding's view fields by mapping the layout's view ids to slots in an object
 * array and casting each slot into the parent constructor. The layout declares no variables or
 * observed fields. Dirty-flag bookkeeping therefore only records and clears a pending rebind, and
 * the binding pass itself assigns nothing to the views.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityAiNerfRecordVideoBindingImpl extends ActivityAiNerfRecordVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot, for example record_view to 1 and ainerf_intro_imageview to
        // 11. The constructor reads the same numbers, so both must change together.
        sViewsWithIds.put(R.id.record_view, 1);
        sViewsWithIds.put(R.id.aciv_close, 2);
        sViewsWithIds.put(R.id.ic_ainerf_info, 3);
        sViewsWithIds.put(R.id.btn_start_record, 4);
        sViewsWithIds.put(R.id.btn_stop_record, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_record_time, 7);
        sViewsWithIds.put(R.id.record_indicator, 8);
        sViewsWithIds.put(R.id.ainerf_intro_ly_bg, 9);
        sViewsWithIds.put(R.id.ainerf_intro_ly, 10);
        sViewsWithIds.put(R.id.ainerf_intro_imageview, 11);
    }

    public ActivityAiNerfRecordVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers the root at slot 0 plus the eleven id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAiNerfRecordVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, stored as parentView. The remaining slots are cast to the types the
        // parent constructor expects.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.belnovik.libcore.widget.CircularProgressView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.belnovik.libcore.widget.camera.RecordVideoView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the root's layout tag after mapBindings has used it. setRootTag then links this
        // binding to the root view.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the single full-rebind bit before scheduling
                // the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll has run since the last executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps an invalidate from another thread from
            // being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
