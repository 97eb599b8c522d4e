/*
 * Wraps the views of the registration screen layout in a binding that has no variables or
 * expressions. The static table assigns 17 view ids to slots 1 to 17. The public constructor has
 * mapBindings fill an 18-slot array, with slot 0 holding the root LinearLayout, and the private
 * constructor casts each slot into the parent's view fields. After that only the dirty flag
 * changes: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the binding's own lock.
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
public class ActivityUserRegisterNewBindingImpl extends ActivityUserRegisterNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is an index into the bindings array. For example, R.id.acet_input_email maps to
    // slot 3, which the private constructor casts to AppCompatEditText. Every index must stay
    // below the array size of 18 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.cl_input_email, 2);
    sViewsWithIds.put(R.id.acet_input_email, 3);
    sViewsWithIds.put(R.id.aciv_email_clear, 4);
    sViewsWithIds.put(R.id.actv_email_error_hint, 5);
    sViewsWithIds.put(R.id.cl_input_password, 6);
    sViewsWithIds.put(R.id.acet_input_password, 7);
    sViewsWithIds.put(R.id.aciv_password_visible, 8);
    sViewsWithIds.put(R.id.actv_password_error_hint, 9);
    sViewsWithIds.put(R.id.cl_invite_code_title, 10);
    sViewsWithIds.put(R.id.aciv_invite_code_arrow, 11);
    sViewsWithIds.put(R.id.cl_invite_code_input, 12);
    sViewsWithIds.put(R.id.acet_input_invite_code, 13);
    sViewsWithIds.put(R.id.actv_invite_code_input_error_hint, 14);
    sViewsWithIds.put(R.id.stv_submit, 15);
    sViewsWithIds.put(R.id.actv_terms, 16);
    sViewsWithIds.put(R.id.actv_login, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserRegisterNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityUserRegisterNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed local fields, so onFieldChange never receives a change. The
    // views bind by position to the parent constructor, so their order follows its parameter list
    // rather than slot order: slot 3, then slot 13, then slot 7.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (top.quanotra.mkbaselib.view.textview.MultiActionTextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[1]
        , (com.ruffian.library.widget.RTextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag the layout puts on its root, now that mapBindings has read it.
    // setRootTag then stores this binding on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with a single dirty bit and schedules a rebind, so
    // hasPendingBindings returns true until the first executeBindings.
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
    // Accepts every variable id and stores nothing, because the layout declares no variables.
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
        // Resetting the flag under the lock is the whole rebind, since no values are written into
        // the views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
