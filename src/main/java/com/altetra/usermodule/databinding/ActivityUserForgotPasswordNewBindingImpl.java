/*
 * Creates the concrete binding for the newer forgot-password layout, whose root is a LinearLayout.
 * mapBindings walks the tree once and fills six slots, and the private constructor hands five of
 * them to the parent as typed fields. It keeps the root itself in a private field. With no
 * variables and no observed fields, each rebind only clears the dirty flag.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Binding with no variables; it only holds the views.
 */
public class ActivityUserForgotPasswordNewBindingImpl extends ActivityUserForgotPasswordNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot order is toolbar 1, email frame 2, edit text 3, error text 4, button 5, and the
    // private constructor must use these same indices.
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.fl_email_input, 2);
    sViewsWithIds.put(R.id.acet_input_email, 3);
    sViewsWithIds.put(R.id.tv_email_error, 4);
    sViewsWithIds.put(R.id.btn_submit, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserForgotPasswordNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 6 is the root in slot 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityUserForgotPasswordNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are in the parent's parameter order, so the slots appear out of order: 3, 5,
    // 2, 1, 4; for example, flToolbar takes slot 1 even though it is the fourth argument.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag from the root before setRootTag attaches this binding to it.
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
    synchronized(this) {
        // Returns true between invalidateAll and the next executeBindings, including just after
        // construction.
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
    // No observable fields are registered, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, because there are no expressions to evaluate.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
