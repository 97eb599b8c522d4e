/*
 * Builds the binding for me_vip_not_proplan_year_old_user_discount. mapBindings walks the inflated
 * tree once and, guided by sViewsWithIds, puts each view with an id at a fixed slot of a
 * six-element array. Slots 1 to 5 go to the parent's fields, and slot 0 is kept as the root
 * LinearLayout. There are no variables, so invalidateAll only sets a dirty flag and requests a
 * rebind, and executeBindings only clears it.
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
public class MeVipNotProplanYearOldUserDiscountBindingImpl extends MeVipNotProplanYearOldUserDiscountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview, 1);
    sViewsWithIds.put(R.id.recyclerview2, 2);
    sViewsWithIds.put(R.id.recyclerview3, 3);
    // The two text views take slots 4 and 5. With slot 0 reserved for the root, six slots are
    // needed, matching the count passed to mapBindings.
    sViewsWithIds.put(R.id.me_vip_btn_get_month, 4);
    sViewsWithIds.put(R.id.me_vip_btn_get_year, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MeVipNotProplanYearOldUserDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MeVipNotProplanYearOldUserDiscountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered to match the parent's parameters: slot 4 (me_vip_btn_get_month) and slot 5
    // (me_vip_btn_get_year) come first, then the RecyclerViews in slots 1 to 3.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later, then
    // invalidateAll marks the binding pending.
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
        // Zero means nothing is pending, while any set bit means a rebind is still owed.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
