/*
 * Wraps the pay result screen layout. A static table gives each of twelve view ids a slot, and the
 * public constructor has the library walk the inflated tree into a 13-slot array. The private
 * constructor then casts those slots into the parent's typed fields. There are no layout
 * variables, so binding only moves one dirty flag: invalidateAll raises it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.altetra.vipmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the ids take 1 through 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_pay_result, 1);
    sViewsWithIds.put(R.id.actv_pay_failed_action_repay, 2);
    sViewsWithIds.put(R.id.actv_pay_failed_description, 3);
    sViewsWithIds.put(R.id.actv_pay_status, 4);
    sViewsWithIds.put(R.id.actv_result_pay_success_amount, 5);
    sViewsWithIds.put(R.id.fl_toolbar, 6);
    sViewsWithIds.put(R.id.ll_result_pay_failed, 7);
    sViewsWithIds.put(R.id.btn_finish, 8);
    sViewsWithIds.put(R.id.iv_result, 9);
    sViewsWithIds.put(R.id.layout_failed, 10);
    sViewsWithIds.put(R.id.tv_price, 11);
    sViewsWithIds.put(R.id.tv_result_title, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the highest slot, 12, plus the root in slot 0; the count must cover every index in the
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not the slot numbers. For example,
    // btn_finish sits in slot 8 but is passed sixth, and fl_toolbar in slot 6 is passed seventh.
    // The leading 0 is the count of observed local fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the root ConstraintLayout's tag once the tree has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later lookup from that view returns it.
    setRootTag(root);
    // Raises the dirty flag, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this layout uses. During construction it replaces the field's
        // all-ones start value.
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
    // No variables exist, so nothing is stored, and true is returned for any id.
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
        // The read and the clear happen under one lock. An invalidateAll from another thread is
        // therefore either consumed by this pass or left pending for the next. No view is written.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
