/*
 * Implements the plan card binding. A static table gives each of the 17 views with ids a slot from
 * 1 to 17. The public constructor has the library fill an 18-slot array from the inflated tree,
 * with the root FrameLayout at 0. The private constructor hands those slots to the parent in the
 * parent's field order. With no variables, the only state is a dirty flag that invalidateAll
 * raises and executeBindings clears.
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
public class AdapterPremiumCardBindingImpl extends AdapterPremiumCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow this table, not the order of the parent's fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_card, 1);
    sViewsWithIds.put(R.id.iv_back_bg, 2);
    sViewsWithIds.put(R.id.tv_cancel_explain, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.front_card, 5);
    sViewsWithIds.put(R.id.iv_bg, 6);
    sViewsWithIds.put(R.id.icon, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.ll_price_are, 9);
    sViewsWithIds.put(R.id.tv_currency, 10);
    sViewsWithIds.put(R.id.tv_price, 11);
    sViewsWithIds.put(R.id.ll_per_monthly_price, 12);
    sViewsWithIds.put(R.id.tv_price_per_month, 13);
    sViewsWithIds.put(R.id.tv_origin_price, 14);
    sViewsWithIds.put(R.id.iv_successful_purchase, 15);
    sViewsWithIds.put(R.id.tv_successful_purchase, 16);
    sViewsWithIds.put(R.id.v_load_anim, 17);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public AdapterPremiumCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the seventeen mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AdapterPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast pairs a slot with a parent field. For example, back_card in slot 1 becomes
    // backCard and front_card in slot 5 becomes frontCard, while tv_title in slot 8 is passed
    // sixteenth as tvTitle. A slot passed in the wrong position would hand CardAdapter another
    // view of the same type, or fail the cast.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[17]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Resets the root FrameLayout's tag after mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that a later lookup from the item view finds it.
    setRootTag(root);
    // A new card binding starts with a rebind pending, which the first pass clears.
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
    boolean variableSet = true;
      // No variables exist, so the id is ignored and true is returned.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the pending state is cleared, since CardAdapter.convert writes all card values
        // directly on the views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
