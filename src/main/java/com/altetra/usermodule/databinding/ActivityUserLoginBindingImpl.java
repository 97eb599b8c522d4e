/*
 * Concrete subclass of ActivityUserLoginBinding that finds thirteen views by id, passes them to
 * the parent, and keeps a dirty flag. The static id table fixes where mapBindings stores each
 * view. The private constructor casts those slots into the parent's fields and then marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock. Nothing but invalidateAll sets it, because no variable or observed field is
 * handled.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public class ActivityUserLoginBindingImpl extends ActivityUserLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        // Slot 0 is the root, and these ids fill slots 1 to 13. For example, R.id.acet_input_email
        // goes to slot 4, which becomes the first view argument, acetInputEmail in the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.tlbov_bg_view, 2);
        sViewsWithIds.put(R.id.cl_input_email, 3);
        sViewsWithIds.put(R.id.acet_input_email, 4);
        sViewsWithIds.put(R.id.aciv_clear_input, 5);
        sViewsWithIds.put(R.id.cl_input_password, 6);
        sViewsWithIds.put(R.id.acet_input_password, 7);
        sViewsWithIds.put(R.id.aciv_password_visiable_status, 8);
        sViewsWithIds.put(R.id.actv_login_failed_hint, 9);
        sViewsWithIds.put(R.id.fl_button_view, 10);
        sViewsWithIds.put(R.id.actv_forgot_password, 11);
        sViewsWithIds.put(R.id.actv_sign_up, 12);
        sViewsWithIds.put(R.id.actv_protocol, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. A cast that doesn't match
        // the view's type in the layout throws ClassCastException here; for example, slot 13 must
        // be a MultiActionTextView and slot 2 a LoginTopBgOutView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (top.quanotra.mkbaselib.view.textview.MultiActionTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (com.belnovik.libcore.widget.out.LoginTopBgOutView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared, then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not yet run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value, and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so only invalidateAll makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. No view changes here, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
