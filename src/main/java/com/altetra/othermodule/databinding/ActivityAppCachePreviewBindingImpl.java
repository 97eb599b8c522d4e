/*
 * Concrete binding for activity_app_cache_preview. The constructor first collects the layout's
 * views into a 22-slot array through mapBindings, using sViewsWithIds for views located by id. It
 * then hands the views to the abstract parent by fixed slot numbers and tags the root with this
 * binding. The layout declares no variables, observables or included bindings. The dirty-flag
 * methods therefore only track whether a rebind is pending, and executeBindings clears that state
 * without updating any view.
 */
package com.altetra.othermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

@SuppressWarnings("unchecked")
public class ActivityAppCachePreviewBindingImpl extends ActivityAppCachePreviewBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is taken by the root view,
        // so ids start at 1. 21 ids plus the root give 22 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.ll_content_root, 3);
        sViewsWithIds.put(R.id.actv_manage_image_cache, 7);
        sViewsWithIds.put(R.id.actv_manage_model_cache, 11);
        sViewsWithIds.put(R.id.actv_manage_draft_cache, 15);
        sViewsWithIds.put(R.id.layout_draft_cache, 16);
        sViewsWithIds.put(R.id.layout_image_cache, 17);
        sViewsWithIds.put(R.id.layout_model_cache, 18);
        sViewsWithIds.put(R.id.tv_draft_cache_size, 19);
        sViewsWithIds.put(R.id.tv_image_cache_size, 20);
        sViewsWithIds.put(R.id.tv_model_cache_size, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAppCachePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array length. It must exceed the highest index in sViewsWithIds (21),
        // or a lookup falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. Slot 0 is the root view.
     */
    private ActivityAppCachePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot and passes it into the parent parameter in field order, for
        // example bindings[14] becomes actvDraftCacheAllSize and bindings[1] becomes flToolbar.
        // Slots 4–6, 8–10 and 12–14 have no entry in sViewsWithIds, so mapBindings fills them from
        // the views' binding tags in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Slot 0 holds the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root carried a binding tag only so mapBindings could find it, and that tag is
        // cleared once the view is captured.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later bind or getBinding call on
        // that view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read-and-clear in executeBindings, which
        // may run on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so no change can ever require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change made during a pass sets them
        // again for the next pass. With no expressions, the copy is never used.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
