/*
 * Concrete binding for adapter_purchase_history. The static table gives six views with ids slots 1
 * to 6, and mapBindings fills a 7-slot array with the root at 0. The private constructor hands
 * those slots to the parent in its field order. The root is the rootView field itself, so there is
 * no separate root field here. Dirty tracking uses one bit, and no view is written on rebind.
 */
package com.altetra.vipmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

/**
 * Binding with no variables; it only holds the views.
 */
public class AdapterPurchaseHistoryBindingImpl extends AdapterPurchaseHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order follows this table, not the field names: status is 3, type 4, number 5 and notes
    // 6.
    sViewsWithIds.put(R.id.iv_top_indicator, 1);
    sViewsWithIds.put(R.id.tv_create_time, 2);
    sViewsWithIds.put(R.id.tv_order_status, 3);
    sViewsWithIds.put(R.id.tv_order_type, 4);
    sViewsWithIds.put(R.id.tv_order_number, 5);
    sViewsWithIds.put(R.id.tv_order_notes, 6);
  }

  public AdapterPurchaseHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots are the root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterPurchaseHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, tvOrderNotes receives bindings[6] because R.id.tv_order_notes was put at slot 6
    // above. This cast order must match the parent constructor's parameters.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the root's tag through the rootView field, since slot 0 is the root.
    this.rootView.setTag(null);
    // Stores the binding on the root for DataBindingUtil.getBinding.
    setRootTag(root);
    // Starts dirty so a rebind is scheduled and runs executeBindings.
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
        // Any nonzero value counts as pending, including the all-ones start value.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the bit ends the pending state. No views are updated.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
