/*
 * Maps the views of R.layout.fragment_user_mine_home_new into the fields of
 * FragmentUserMineHomeNewBinding and keeps three included layouts in step with it. mapBindings
 * fills a 26-slot array. Slot 0 is the root FrameLayout, slot 25 is the LinearLayout that contains
 * the includes, and slots 2 to 4 are the included bindings. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to those three bindings after this binding's
 * own flag is handled, so callers only drive the outer binding.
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
public class FragmentUserMineHomeNewBindingImpl extends FragmentUserMineHomeNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // setIncludes(25, …) records that me_vip_user_top, me_vip_ly and me_vip_not_ly sit inside the
    // view at slot 25. Their bindings go to slots 2, 3 and 4, matched by array position.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(25,
        new String[] {"me_vip_user_top", "me_vip_ly", "me_vip_not_ly"},
        new int[] {2, 3, 4},
        new int[] {R.layout.me_vip_user_top, R.layout.me_vip_ly, R.layout.me_vip_not_ly});
    // The indices skip 0 for the root, 2 to 4 for the includes and 25 for their container. For
    // example, me_upgrade_ly lands at 5 and reaches the superclass as meUpgradeLy.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.me_scroll_view, 1);
    sViewsWithIds.put(R.id.me_upgrade_ly, 5);
    sViewsWithIds.put(R.id.iv_pro_card_bg, 6);
    sViewsWithIds.put(R.id.tv_pro_card_title, 7);
    sViewsWithIds.put(R.id.tv_pro_card_desc, 8);
    sViewsWithIds.put(R.id.tv_pro_card_button, 9);
    sViewsWithIds.put(R.id.iv_pro_card_arrow, 10);
    sViewsWithIds.put(R.id.iv_pro_card_right, 11);
    sViewsWithIds.put(R.id.me_tutorial_ly, 12);
    sViewsWithIds.put(R.id.me_feedback_ly, 13);
    sViewsWithIds.put(R.id.me_rate_us_ly, 14);
    sViewsWithIds.put(R.id.me_contact_ly, 15);
    sViewsWithIds.put(R.id.me_faq_ly, 16);
    sViewsWithIds.put(R.id.me_settings_ly, 17);
    sViewsWithIds.put(R.id.me_about_app_ly, 18);
    sViewsWithIds.put(R.id.v_version_red_point, 19);
    sViewsWithIds.put(R.id.me_about_ly, 20);
    sViewsWithIds.put(R.id.me_user_agreement_ly, 21);
    sViewsWithIds.put(R.id.me_policy_ly, 22);
    sViewsWithIds.put(R.id.me_terms_ly, 23);
    sViewsWithIds.put(R.id.me_privacy_ly, 24);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView25;

  public FragmentUserMineHomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentUserMineHomeNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the real class of the view in that slot, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (com.altetra.usermodule.databinding.MeVipUserTopBinding) bindings[2]
        , (com.altetra.usermodule.databinding.MeVipLyBinding) bindings[3]
        , (com.altetra.usermodule.databinding.MeVipNotLyBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[19]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView25 = (android.widget.LinearLayout) bindings[25];
    this.mboundView25.setTag(null);
    // Each included binding is linked to this one, so a rebind it requests is routed through the
    // parent instead of being scheduled on its own.
    setContainedBinding(this.meUserInfoLy);
    setContainedBinding(this.meVipLy);
    setContainedBinding(this.meVipNotLy);
    setRootTag(root);
    // This runs last because it calls methods on meUserInfoLy, meVipLy and meVipNotLy, which the
    // superclass constructor assigns first.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The children are invalidated outside the lock, so this binding never holds its own monitor
    // while it enters theirs.
    meUserInfoLy.invalidateAll();
    meVipLy.invalidateAll();
    meVipNotLy.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Each child is checked in turn, and the first one with pending work ends the check early.
    if (meUserInfoLy.hasPendingBindings()) {
        return true;
    }
    if (meVipLy.hasPendingBindings()) {
        return true;
    }
    if (meVipNotLy.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included binding gets the same owner as the parent, so rebinds in all of them follow
    // one lifecycle.
    meUserInfoLy.setLifecycleOwner(lifecycleOwner);
    meVipLy.setLifecycleOwner(lifecycleOwner);
    meVipNotLy.setLifecycleOwner(lifecycleOwner);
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
        // This binding binds nothing itself, so it only resets its flag and then runs any pending
        // bindings of the three includes in field order.
        mDirtyFlags = 0;
    }
    executeBindingsOn(meUserInfoLy);
    executeBindingsOn(meVipLy);
    executeBindingsOn(meVipNotLy);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
