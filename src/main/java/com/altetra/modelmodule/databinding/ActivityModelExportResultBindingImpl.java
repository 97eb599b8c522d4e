/*
 * Binds a layout built from an email field with a clear button, payment-result image and texts,
 * send and other-export controls, and an email error hint. A static table gives 20 view ids the
 * slots 1 through 20. mapBindings fills a 21-slot array, and the private constructor passes slots
 * 1 to 20 to the superclass in ascending order. Slot 0, the root ConstraintLayout, is kept
 * privately. The layout has no variables, so binding work is limited to setting and clearing a
 * single dirty flag.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelExportResultBindingImpl extends ActivityModelExportResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array. Here the slots run in the same order as the
   * constructor arguments, so a reordered table needs the casts reordered to match.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.acet_user_email, 1);
    sViewsWithIds.put(R.id.aciv_clear_input, 2);
    sViewsWithIds.put(R.id.aciv_pay_result, 3);
    sViewsWithIds.put(R.id.actv_login_failed_hint, 4);
    sViewsWithIds.put(R.id.actv_more_export_options, 5);
    sViewsWithIds.put(R.id.actv_pay_status_text, 6);
    sViewsWithIds.put(R.id.actv_result_pay_success_amount, 7);
    sViewsWithIds.put(R.id.actv_send, 8);
    sViewsWithIds.put(R.id.fl_toolbar, 9);
    sViewsWithIds.put(R.id.rl_input_email, 10);
    sViewsWithIds.put(R.id.view_fake_height, 11);
    sViewsWithIds.put(R.id.iv_result_icon, 12);
    sViewsWithIds.put(R.id.free_export_header, 13);
    sViewsWithIds.put(R.id.tv_result_title, 14);
    sViewsWithIds.put(R.id.pay_price_text, 15);
    sViewsWithIds.put(R.id.clear_email_button, 16);
    sViewsWithIds.put(R.id.send_button, 17);
    sViewsWithIds.put(R.id.other_export_option, 18);
    sViewsWithIds.put(R.id.email_input_box, 19);
    sViewsWithIds.put(R.id.email_error_hint, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityModelExportResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 21 is the 20 id slots plus root slot 0. Adding an id at slot 21 requires this to become
    // 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityModelExportResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run from bindings[1] to bindings[20] in order. For example, bindings[1] is
    // acet_user_email and is cast to AppCompatEditText. If the layout changes that view's class,
    // construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        );
    // Root view from slot 0. It is cast to ConstraintLayout, so the layout's root must be that
    // type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag mapBindings used to spot the root.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so looking up that view's binding later yields this
    // object.
    setRootTag(root);
    // Overwrites the all-bits-set initial flags with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A single bit is enough, because there are no variables that would need their own bits.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still owed.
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
    // No observables are registered at a local field count of 0, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clears the flags under the lock, which makes hasPendingBindings false. No view values are
    // set afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
