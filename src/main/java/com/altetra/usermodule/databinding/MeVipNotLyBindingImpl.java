/*
 * Wires me_vip_not_ly to its five included bindings and keeps them in step with the parent.
 * mapBindings fills a six-slot array: slot 0 holds the root LinearLayout and slots 1 to 5 the
 * bindings of the included layouts. After the fields are set, each child is registered as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings then fan out
 * to all five children, so the parent reports and runs their work as its own.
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
public class MeVipNotLyBindingImpl extends MeVipNotLyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 6 covers the root slot plus five includes. setIncludes(0, …) places the includes
    // directly under slot 0. The three arrays line up by position, so me_vip_not_proplan_month
    // goes to slot 1 with its layout, and the old user discount layout goes to slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"me_vip_not_proplan_month", "me_vip_not_proplan_year_act", "me_vip_not_proplan_year_blackfriday_activity", "me_vip_not_proplan_year_christmas_activity", "me_vip_not_proplan_year_old_user_discount"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.me_vip_not_proplan_month, R.layout.me_vip_not_proplan_year_act, R.layout.me_vip_not_proplan_year_blackfriday_activity, R.layout.me_vip_not_proplan_year_christmas_activity, R.layout.me_vip_not_proplan_year_old_user_discount});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MeVipNotLyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MeVipNotLyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow field order while slots follow include order. For example, the blackfriday
    // binding comes from slot 3 and the month binding from slot 1.
    super(bindingComponent, root, 0
        , (com.altetra.usermodule.databinding.MeVipNotProplanYearBlackfridayActivityBinding) bindings[3]
        , (com.altetra.usermodule.databinding.MeVipNotProplanYearChristmasActivityBinding) bindings[4]
        , (com.altetra.usermodule.databinding.MeVipNotProplanMonthBinding) bindings[1]
        , (com.altetra.usermodule.databinding.MeVipNotProplanYearOldUserDiscountBinding) bindings[5]
        , (com.altetra.usermodule.databinding.MeVipNotProplanYearActBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of each child, so a rebind requested by a child is
    // forwarded up and handled in this binding's pass.
    setContainedBinding(this.meVipProplanMonthLy);
    setContainedBinding(this.meVipProplanYearLy);
    setContainedBinding(this.meVipProplanBlackfridayLy);
    setContainedBinding(this.meVipProplanChristmasLy);
    setContainedBinding(this.meVipProplanOldYearLy);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Children are marked dirty as well, so a full refresh of the parent also covers every
    // include.
    meVipProplanMonthLy.invalidateAll();
    meVipProplanYearLy.invalidateAll();
    meVipProplanBlackfridayLy.invalidateAll();
    meVipProplanChristmasLy.invalidateAll();
    meVipProplanOldYearLy.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent counts as pending while any child does; children are checked in include order,
    // returning on the first hit.
    if (meVipProplanMonthLy.hasPendingBindings()) {
        return true;
    }
    if (meVipProplanYearLy.hasPendingBindings()) {
        return true;
    }
    if (meVipProplanBlackfridayLy.hasPendingBindings()) {
        return true;
    }
    if (meVipProplanChristmasLy.hasPendingBindings()) {
        return true;
    }
    if (meVipProplanOldYearLy.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives all five children the same owner as the parent.
    meVipProplanMonthLy.setLifecycleOwner(lifecycleOwner);
    meVipProplanYearLy.setLifecycleOwner(lifecycleOwner);
    meVipProplanBlackfridayLy.setLifecycleOwner(lifecycleOwner);
    meVipProplanChristmasLy.setLifecycleOwner(lifecycleOwner);
    meVipProplanOldYearLy.setLifecycleOwner(lifecycleOwner);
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
    // The parent's flag is cleared first; then each child runs its own pending pass, in include
    // order.
    executeBindingsOn(meVipProplanMonthLy);
    executeBindingsOn(meVipProplanYearLy);
    executeBindingsOn(meVipProplanBlackfridayLy);
    executeBindingsOn(meVipProplanChristmasLy);
    executeBindingsOn(meVipProplanOldYearLy);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
