/*
 * Resolves the twenty named views of dialog_auto_take_param_adjust, plus the root
 * ConstraintLayout, into a 21-slot array once, then casts each slot into the superclass
 * constructor. Because the superclass has no field for the root, it is kept here in mboundView0.
 * The dirty-flag word is shared by invalidateAll, hasPendingBindings and executeBindings under
 * this object's lock; since nothing is bound to data, a binding pass only clears it.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class DialogAutoTakeParamAdjustBindingImpl extends DialogAutoTakeParamAdjustBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout's id order, not the field order: the three gyroscope Original
        // inputs get 1 to 3, Deal 4 to 6, then the linear-acceleration inputs 7 to 12 and the
        // MoveFastHint inputs 13 to 18.
        sViewsWithIds.put(R.id.acet_gyroscope_original_x, 1);
        sViewsWithIds.put(R.id.acet_gyroscope_original_y, 2);
        sViewsWithIds.put(R.id.acet_gyroscope_original_z, 3);
        sViewsWithIds.put(R.id.acet_gyroscope_deal_x, 4);
        sViewsWithIds.put(R.id.acet_gyroscope_deal_y, 5);
        sViewsWithIds.put(R.id.acet_gyroscope_deal_z, 6);
        sViewsWithIds.put(R.id.acet_linear_acceleration_original_x, 7);
        sViewsWithIds.put(R.id.acet_linear_acceleration_original_y, 8);
        sViewsWithIds.put(R.id.acet_linear_acceleration_original_z, 9);
        sViewsWithIds.put(R.id.acet_linear_acceleration_deal_x, 10);
        sViewsWithIds.put(R.id.acet_linear_acceleration_deal_y, 11);
        sViewsWithIds.put(R.id.acet_linear_acceleration_deal_z, 12);
        sViewsWithIds.put(R.id.acet_gyroscope_move_fast_hint_x, 13);
        sViewsWithIds.put(R.id.acet_gyroscope_move_fast_hint_y, 14);
        sViewsWithIds.put(R.id.acet_gyroscope_move_fast_hint_z, 15);
        sViewsWithIds.put(R.id.acet_linear_acceleration_move_fast_hint_x, 16);
        sViewsWithIds.put(R.id.acet_linear_acceleration_move_fast_hint_y, 17);
        sViewsWithIds.put(R.id.acet_linear_acceleration_move_fast_hint_z, 18);
        // Save and cancel take the last two slots, 19 and 20; with slot 0 for the root this gives
        // the size 21 used below.
        sViewsWithIds.put(R.id.acbt_save, 19);
        sViewsWithIds.put(R.id.actv_cancel, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAutoTakeParamAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 must cover the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogAutoTakeParamAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position follows the superclass parameter list while the index follows the
        // table above. Example: acetGyroscopeDealX is the second parameter, and
        // R.id.acet_gyroscope_deal_x maps to 4, so bindings[4] is passed there.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Slot 0 is the root view, kept privately because no public field exists for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after lookup; setRootTag then links root to this binding so bind
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag in use, and overwrites the all-ones starting value
                // left by the field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 above), so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock shared with invalidateAll; no views change
        // afterwards, and hasPendingBindings then reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
