/*
 * Concrete binding for the intro layout. A static table gives each of nine view ids its own slot
 * from 1 to 9, and slot 0 holds the root. mapBindings fills a 10-slot array from the inflated
 * tree, and the private constructor casts each slot into the superclass's view fields. No
 * variables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one locked dirty flag.
 */
package com.altetra.usermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.usermodule.R;

public class ActivityUserGuidNewVersionBindingImpl extends ActivityUserGuidNewVersionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 each carry one id here, and the cast order in the constructor below depends
        // on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.lbgov_video, 2);
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.cl_bottom_info, 4);
        sViewsWithIds.put(R.id.actv_guid_top_hint_text, 5);
        sViewsWithIds.put(R.id.fl_button_view, 6);
        sViewsWithIds.put(R.id.actv_login, 7);
        sViewsWithIds.put(R.id.actv_protocol, 8);
        sViewsWithIds.put(R.id.actv_skip, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserGuidNewVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus nine mapped ids. It must be greater than the highest
        // slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUserGuidNewVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, actv_login sits in
        // slot 7 but is the second argument, and view_top in slot 1 is the last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (top.quanotra.mkbaselib.view.textview.MultiActionTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.belnovik.libcore.widget.LoginBgVideoOutView) bindings[2]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, which has no id entry in the table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout because nothing finer-grained is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings swaps the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing can make a field change trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. No expressions are evaluated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
