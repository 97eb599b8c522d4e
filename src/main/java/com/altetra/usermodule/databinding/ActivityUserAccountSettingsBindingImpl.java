/*
 * Fills the account settings binding from an inflated view tree. A static table maps view ids to
 * slots, mapBindings collects the views into a 24-slot array, and the private constructor casts
 * each slot into its field. The layout declares no variables or observable fields, so the rebind
 * cycle only sets and clears a dirty flag. Construction calls invalidateAll, which marks the
 * binding dirty and requests a rebind, and executeBindings clears the flag again.
 */
package com.altetra.usermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.usermodule.R;

public class ActivityUserAccountSettingsBindingImpl extends ActivityUserAccountSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is the root layout, so the ids use
        // slots 1 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.cl_avatar, 3);
        sViewsWithIds.put(R.id.aciv_avatar, 4);
        sViewsWithIds.put(R.id.actv_account, 9);
        sViewsWithIds.put(R.id.actv_user_info_email, 10);
        sViewsWithIds.put(R.id.actv_user_info_name, 13);
        sViewsWithIds.put(R.id.cl_action_change_password, 15);
        sViewsWithIds.put(R.id.cl_action_delete_account, 16);
        sViewsWithIds.put(R.id.btn_logout, 18);
        sViewsWithIds.put(R.id.cl_action_change_name, 19);
        sViewsWithIds.put(R.id.tv_display_name, 20);
        sViewsWithIds.put(R.id.tv_email, 21);
        sViewsWithIds.put(R.id.tv_username, 22);
        sViewsWithIds.put(R.id.tv_vip_expiry, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 covers slot 0 plus the 23 slots listed above. Adding an id there needs a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityUserAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast must match
        // the slot in the id table: clActionChangeName reads slot 19 because cl_action_change_name
        // maps to 19. The arguments follow the parent constructor's parameter order, so slot 19 is
        // passed before 15 and 16.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then tags the root view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with bit 0 alone, the only flag this binding sets.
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
        // Accepts any variable id, stores nothing and reports true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Non-zero while this binding must be re-bound.
     */
    private  long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock that invalidateAll uses means an
        // invalidation cannot land between the read and the reset and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
