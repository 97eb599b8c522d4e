/*
 * Builds the item_guid_video binding by finding its ten views once, at construction, and then
 * tracks pending work in a flag word guarded by the object's own lock. The public constructor
 * walks the root's tree into a ten-slot array, and the private constructor casts those slots into
 * the parent's fields and registers the binding on the root. The class declares no variables and
 * observes no fields, so a rebind only clears the flags and leaves every view untouched.
 */
package com.altetra.othermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ItemGuidVideoBindingImpl extends ItemGuidVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // indices start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_left_fake, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.out_view, 3);
        sViewsWithIds.put(R.id.aciv_cover_preview, 4);
        sViewsWithIds.put(R.id.aciv_play, 5);
        sViewsWithIds.put(R.id.view_cover, 6);
        sViewsWithIds.put(R.id.actv_watched_hint, 7);
        sViewsWithIds.put(R.id.actv_text_introduce, 8);
        sViewsWithIds.put(R.id.view_right_fake, 9);
    }

    public ItemGuidVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, made up of the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGuidVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields here matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.belnovik.libcore.widget.GuidWatchVideoStatusOutView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root so a later bind
        // on the same view can find it.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with a single dirty bit and asks for a rebind.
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
            // Accepts any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under one lock means a concurrent invalidateAll is
        // either consumed here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
