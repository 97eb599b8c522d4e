/*
 * Gives typed access to a layout with two edit texts, each with its own container, image view and
 * error text view, plus a button view and a FrameLayout, under a ConstraintLayout root.
 * mapBindings fills eighteen slots by id. The private constructor casts ten of them for the
 * parent, clears the root's plain tag, stores this binding on the root and requests a first
 * rebind. invalidateAll, hasPendingBindings and executeBindings share one dirty mask under the
 * instance lock, and executeBindings only clears it.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public class ActivityUserChangePasswordBindingImpl extends ActivityUserChangePasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.acet_input_confirm_password, 1);
    sViewsWithIds.put(R.id.acet_input_password, 2);
    // The listed ids skip slots 3 to 9, so fl_toolbar takes slot 10. The highest,
    // tv_password_error at 17, makes the array size 18.
    sViewsWithIds.put(R.id.fl_toolbar, 10);
    sViewsWithIds.put(R.id.btn_submit, 11);
    sViewsWithIds.put(R.id.iv_confirm_password_visibility, 12);
    sViewsWithIds.put(R.id.iv_password_visibility, 13);
    sViewsWithIds.put(R.id.layout_confirm_password_input, 14);
    sViewsWithIds.put(R.id.layout_password_input, 15);
    sViewsWithIds.put(R.id.tv_confirm_password_error, 16);
    sViewsWithIds.put(R.id.tv_password_error, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUserChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityUserChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, so btn_submit from slot 11 comes before
    // fl_toolbar from slot 10. A view of another type at any of these ids would fail its cast
    // here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (com.ruffian.library.widget.RTextView) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Any set bit counts as pending, so the value 1 left by invalidateAll reports pending until
    // executeBindings runs.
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
