/*
 * Concrete binding for activity_user_register. It walks the inflated tree once, files each view
 * with an id into a slot of an array by a fixed id-to-slot table, and hands those slots to the
 * parent constructor in its parameter order. The binding has no variables and no observed fields.
 * Its dirty-flag cycle updates no views and only drives what hasPendingBindings reports:
 * invalidateAll sets a flag and requests a rebind, and executeBindings clears it.
 */
package com.altetra.usermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.usermodule.R;

public class ActivityUserRegisterBindingImpl extends ActivityUserRegisterBinding  {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 through 22. For example, R.id.acet_input_email goes to slot 4,
        // which the private constructor casts to AppCompatEditText and passes as acetInputEmail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.actv_sign_up_title_email_hint_text, 2);
        sViewsWithIds.put(R.id.cl_input_email, 3);
        sViewsWithIds.put(R.id.acet_input_email, 4);
        sViewsWithIds.put(R.id.aciv_clear_input, 5);
        sViewsWithIds.put(R.id.actv_email_error_hint, 6);
        sViewsWithIds.put(R.id.actv_password_hint, 7);
        sViewsWithIds.put(R.id.cl_input_password, 8);
        sViewsWithIds.put(R.id.acet_input_password, 9);
        sViewsWithIds.put(R.id.aciv_password_visiable_status, 10);
        sViewsWithIds.put(R.id.actv_password_error_hint, 11);
        sViewsWithIds.put(R.id.cl_invite_code_optional_hint, 12);
        sViewsWithIds.put(R.id.actv_hint_invite_code_for_invite_code_optional, 13);
        sViewsWithIds.put(R.id.actv_hint_optional_for_invite_code_optional, 14);
        sViewsWithIds.put(R.id.aciv_operate_invite_code_expand, 15);
        sViewsWithIds.put(R.id.cl_invite_code, 16);
        sViewsWithIds.put(R.id.acet_input_invite_code, 17);
        sViewsWithIds.put(R.id.aciv_clear_input_for_invite_code, 18);
        sViewsWithIds.put(R.id.actv_invite_code_input_error_hint, 19);
        sViewsWithIds.put(R.id.fl_button_view, 20);
        sViewsWithIds.put(R.id.actv_jump_to_login_page, 21);
        sViewsWithIds.put(R.id.actv_protocol, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 covers slot 0 for the root plus the 22 id slots. Adding a view id to the
        // table needs this count raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityUserRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow ActivityUserRegisterBinding's constructor exactly, and each
        // index must equal the slot the table gives that view's id. Otherwise a cast fails or a
        // field points at the wrong view. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (top.quanotra.mkbaselib.view.textview.MultiActionTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root view's tag is reset to null just before setRootTag records this binding on the
        // root.
        setRootTag(root);
        // Runs after mDirtyFlags's field initializer, so the all-ones starting value becomes 1
        // here and a rebind is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the object lock, the same lock executeBindings uses to clear it,
        // before asking the base class to schedule a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the shared lock. The result is true from construction until
        // executeBindings clears them, and true again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value; this binding keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a concurrent invalidateAll is either
        // seen now or left for the next pass. After this, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
