/*
 * Concrete binding for activity_model_export that finds the layout's views by id and passes them
 * to the abstract parent's constructor. A static table gives each id an array slot, mapBindings
 * fills a 28-entry array from the root, and the private constructor casts the slots in the
 * parent's alphabetical parameter order. A dirty-flag word guarded by the instance lock records
 * whether a rebind is pending. The layout declares no variables or observed fields, so a binding
 * pass only clears that flag.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelExportBindingImpl extends ActivityModelExportBinding {

  /**
   * The layout has no include tags to resolve, so null is handed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to array slot. Slot 0 belongs to the root, so the twenty-seven ids take slots 1
   * to 27.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow the order of the entries in this table; slot 1 here is the one flToolbar
    // later reads.
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.cl_model_info, 3);
    sViewsWithIds.put(R.id.cv_model_cover_info, 4);
    sViewsWithIds.put(R.id.aciv_model_cover, 5);
    sViewsWithIds.put(R.id.actv_model_name, 6);
    sViewsWithIds.put(R.id.actv_model_create_time, 7);
    sViewsWithIds.put(R.id.actv_purchase_type_top_description_text, 8);
    sViewsWithIds.put(R.id.cl_action_subscribe_premium, 9);
    sViewsWithIds.put(R.id.actv_purchase_type_subscribe_premium_text, 10);
    sViewsWithIds.put(R.id.actv_purchase_type_recommend_text, 11);
    sViewsWithIds.put(R.id.aciv_subscribe_premium_selector, 12);
    sViewsWithIds.put(R.id.cl_action_a_single_purchase, 13);
    sViewsWithIds.put(R.id.actv_purchase_type_a_single_purchase_text, 14);
    sViewsWithIds.put(R.id.aciv_a_single_purchase_selector, 15);
    sViewsWithIds.put(R.id.cl_action_free_export_coupons, 16);
    sViewsWithIds.put(R.id.actv_purchase_type_free_export_coupons_text, 17);
    sViewsWithIds.put(R.id.aciv_free_export_coupons_selector, 18);
    sViewsWithIds.put(R.id.ll_no_coupons_left, 19);
    sViewsWithIds.put(R.id.actv_note_step_4, 20);
    sViewsWithIds.put(R.id.cl_bottom_area, 21);
    sViewsWithIds.put(R.id.actv_bottom_info_total_text, 22);
    sViewsWithIds.put(R.id.actv_bottom_info_original_price, 23);
    sViewsWithIds.put(R.id.actv_bottom_info_real_price, 24);
    sViewsWithIds.put(R.id.lottie_loading_price, 25);
    sViewsWithIds.put(R.id.view_bottom_price_gap, 26);
    // Highest slot, 27; it sets the array size used below.
    sViewsWithIds.put(R.id.actv_action_get, 27);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set at first, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityModelExportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is the root slot plus the twenty-seven ids; the array must reach index 27, which
    // actvActionGet reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ActivityModelExportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. Slots are picked by id, not by position: the first parameter,
    // acivASinglePurchaseSelector, reads bindings[15] because R.id.aciv_a_single_purchase_selector
    // was put at 15.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (top.quanotra.mkbaselib.view.textview.MultiActionTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) bindings[25]
        , (android.view.View) bindings[26]
        );
    // Slot 0 is the root ConstraintLayout; clearing its tag frees it for the binding tag stored
    // next.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets a later bind call on this root return this instance.
    setRootTag(root);
    // Queues the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the lowest bit is used, since there are no variables with flags of their own.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so scheduling the pass does not hold the binding's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero flags mean invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores the value and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a concurrent invalidateAll is either covered by
    // this pass or marks the binding dirty again.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
