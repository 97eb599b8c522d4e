/*
 * Builds the verification-code screen binding from an inflated view tree and otherwise tracks only
 * a dirty flag, because the layout has no variables. mapBindings fills an eight-slot array: slot 0
 * holds the root LinearLayout and slots 1 to 7 hold the views whose ids appear in the static
 * table. The private constructor hands those views to the parent fields.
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
public class ActivityUserSendVerifyCodeNewBindingImpl extends ActivityUserSendVerifyCodeNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array. tv_help at 7 is the last slot of the eight
    // passed to mapBindings.
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.tv_email, 2);
    sViewsWithIds.put(R.id.code_view, 3);
    sViewsWithIds.put(R.id.tv_error_hint, 4);
    sViewsWithIds.put(R.id.tv_resend, 5);
    sViewsWithIds.put(R.id.btn_submit, 6);
    sViewsWithIds.put(R.id.tv_help, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserSendVerifyCodeNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityUserSendVerifyCodeNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views follow the parent's field order, not slot order: btnSubmit gets slot 6, codeView
    // slot 3, flToolbar slot 1, tvEmail slot 2, tvErrorHint slot 4, tvHelp slot 7 and tvResend
    // slot 5.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RTextView) bindings[6]
        , (com.altetra.usermodule.wight.views.VerificationCodeView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind as soon as construction ends.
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
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Writes nothing to the views. Clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
