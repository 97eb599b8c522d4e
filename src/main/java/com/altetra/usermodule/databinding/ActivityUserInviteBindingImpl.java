/*
 * Concrete binding that finds twenty views by id, passes them to the parent binding, and tracks
 * whether a rebind is pending. The static id table decides where mapBindings stores each view, and
 * the public constructor builds that array. The private constructor casts the slots into the
 * parent's fields and marks the binding dirty. A single dirty flag is the only mutable state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, all under the instance lock.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public class ActivityUserInviteBindingImpl extends ActivityUserInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings receives null for the include table.
        sIncludes = null;
        // Each id maps to the slot in the bindings array where mapBindings puts that view. Slot 0
        // is kept for the root, so these run from 1 to 20. For example, R.id.aciv_copy_invite_code
        // lands in slot 15, which the private constructor passes as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.nsl, 2);
        sViewsWithIds.put(R.id.aciv_invite_top_title, 3);
        sViewsWithIds.put(R.id.aciv_invite_top_title_secondary, 4);
        sViewsWithIds.put(R.id.actv_my_invite_title, 5);
        sViewsWithIds.put(R.id.cl_invite_and_result_show_view, 6);
        sViewsWithIds.put(R.id.actv_part_invited_title, 7);
        sViewsWithIds.put(R.id.actv_part_invited_count, 8);
        sViewsWithIds.put(R.id.actv_part_invited_people, 9);
        sViewsWithIds.put(R.id.actv_part_success_title, 10);
        sViewsWithIds.put(R.id.actv_part_success_count, 11);
        sViewsWithIds.put(R.id.actv_part_success_people, 12);
        sViewsWithIds.put(R.id.cl_invite_records, 13);
        sViewsWithIds.put(R.id.actv_user_invite_code, 14);
        sViewsWithIds.put(R.id.aciv_copy_invite_code, 15);
        sViewsWithIds.put(R.id.ll_invite_action, 16);
        sViewsWithIds.put(R.id.actv_invite_action_send_poster, 17);
        sViewsWithIds.put(R.id.actv_action_invite_now, 18);
        sViewsWithIds.put(R.id.actv_action_definition, 19);
        sViewsWithIds.put(R.id.actv_action_rules, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the twenty ids above, so it must cover the
        // highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in slot order.
        // Each cast must match the view's real type in the layout, or construction fails with
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1, replacing its all-ones starting value, and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to read and clear it,
        // and requestRebind runs only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, such as 1 after invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept here: the id and value are ignored, and true comes back for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count given to super is 0), so no field change
        // can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. After this, hasPendingBindings returns
        // false until the next invalidateAll. No view is written in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
