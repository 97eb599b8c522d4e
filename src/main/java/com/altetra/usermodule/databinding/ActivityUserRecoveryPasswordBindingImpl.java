/*
 * Binds a password-recovery screen's ten views with ids: two edit texts, two image views, two text
 * views, two constraint layouts and two frames. A static table gives each id a slot from 1 to 10,
 * mapBindings fills an eleven-entry array from the inflated tree, and the constructor casts each
 * slot and passes it to the parent in slot order. A dirty-flag word, guarded by the instance lock,
 * is the only state; executeBindings clears it and writes no view.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public class ActivityUserRecoveryPasswordBindingImpl extends ActivityUserRecoveryPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Put order sets the slot: R.id.acet_input_confirm_password is 1, so it is bindings[1] and the
    // first argument below.
    sViewsWithIds.put(R.id.acet_input_confirm_password, 1);
    sViewsWithIds.put(R.id.acet_input_password, 2);
    sViewsWithIds.put(R.id.aciv_confirm_password_visiable_status, 3);
    sViewsWithIds.put(R.id.aciv_password_visiable_status, 4);
    sViewsWithIds.put(R.id.actv_error_hint_for_confirm_password, 5);
    sViewsWithIds.put(R.id.actv_error_hint_for_password, 6);
    sViewsWithIds.put(R.id.cl_input_confirm_password, 7);
    sViewsWithIds.put(R.id.cl_input_password, 8);
    sViewsWithIds.put(R.id.fl_button_view, 9);
    sViewsWithIds.put(R.id.fl_toolbar, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUserRecoveryPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 is ten ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityUserRecoveryPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the class the layout uses for that id. Slots 9 and 10 are both
    // FrameLayout, so swapping their ids in the table would compile and still bind the wrong
    // frame.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flags at 1, so hasPendingBindings is true until the first pass.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a default case exists, so no observed field ever triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
