/*
 * Builds the dialog_ainerf_info binding by resolving every view once into an array, casting each
 * slot into the superclass constructor, and then marking a rebind. A single long of dirty flags is
 * guarded by this object's monitor: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it. No variables or observed fields exist, so a binding pass changes no
 * view.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class DialogAinerfInfoBindingImpl extends DialogAinerfInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 9; slot 0 belongs to the root, giving the array size
        // of 10 passed below.
        sViewsWithIds.put(R.id.freetrial, 1);
        sViewsWithIds.put(R.id.m_model_g_cardview, 2);
        sViewsWithIds.put(R.id.ainerf_info_ly, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.context, 6);
        sViewsWithIds.put(R.id.context2, 7);
        sViewsWithIds.put(R.id.ok, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }

    public DialogAinerfInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAinerfInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes ainerfInfoBg, the root ConstraintLayout. Example: R.id.cancel maps to 9,
        // so bindings[9] is cast and passed as cancel.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the root's tag after lookup; setRootTag then ties root back to this binding for
        // later bind calls.
        this.ainerfInfoBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; hasPendingBindings treats any nonzero value as pending.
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
        // Ignores the id and value and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change id falls through and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Reading and zeroing under the lock keeps this in step with invalidateAll; after this,
        // hasPendingBindings reports false until the next invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
