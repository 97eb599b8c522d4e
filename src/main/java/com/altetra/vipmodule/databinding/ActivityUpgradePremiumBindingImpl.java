/*
 * Wraps the premium upgrade screen layout, which has 24 mapped views. Among them are separate
 * monthly and yearly price rows, each with its own Lottie loading view, plus a video view and a
 * bottom note area. The public constructor has the library fill a 25-slot array from the inflated
 * tree using the static id table, and the private constructor casts each slot into the parent's
 * typed fields. With no layout variables, the binding state is one dirty flag: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.altetra.vipmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

public class ActivityUpgradePremiumBindingImpl extends ActivityUpgradePremiumBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so the ids take 1 to 24 with no gaps.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_back, 1);
    sViewsWithIds.put(R.id.actv_note_note, 2);
    sViewsWithIds.put(R.id.actv_note_term_of_service, 3);
    sViewsWithIds.put(R.id.actv_pay_monthly_name, 4);
    sViewsWithIds.put(R.id.actv_pay_monthly_price_now, 5);
    sViewsWithIds.put(R.id.actv_pay_monthly_price_original, 6);
    sViewsWithIds.put(R.id.actv_pay_yearly_name, 7);
    sViewsWithIds.put(R.id.actv_pay_yearly_price_now, 8);
    sViewsWithIds.put(R.id.actv_pay_yearly_price_original, 9);
    sViewsWithIds.put(R.id.actv_pay_yearly_save_description, 10);
    sViewsWithIds.put(R.id.actv_premium_description_content, 11);
    sViewsWithIds.put(R.id.actv_premium_description_title, 12);
    sViewsWithIds.put(R.id.actv_subscription_description, 13);
    sViewsWithIds.put(R.id.cl_pay_type_monthly, 14);
    sViewsWithIds.put(R.id.cl_pay_type_yearly, 15);
    sViewsWithIds.put(R.id.cl_top_view, 16);
    sViewsWithIds.put(R.id.fl_action_view, 17);
    sViewsWithIds.put(R.id.fl_video_view, 18);
    sViewsWithIds.put(R.id.ll_bottom_note, 19);
    sViewsWithIds.put(R.id.ll_monthly_price, 20);
    sViewsWithIds.put(R.id.ll_yearly_info, 21);
    sViewsWithIds.put(R.id.ll_yearly_price, 22);
    sViewsWithIds.put(R.id.lottie_loading_for_monthly, 23);
    sViewsWithIds.put(R.id.lottie_loading_for_yearly, 24);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUpgradePremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 covers the highest slot, 24, plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ActivityUpgradePremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the arguments go in slot order 1 to 24, so a view's slot number is also its position
    // after the leading 0. Slot 18 must hold a VIPVideoOutView and slots 23 and 24
    // LottieAnimationViews, or the casts throw.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[17]
        , (com.belnovik.libcore.widget.VIPVideoOutView) bindings[18]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
        , (com.airbnb.lottie.LottieAnimationView) bindings[23]
        , (com.airbnb.lottie.LottieAnimationView) bindings[24]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the root ConstraintLayout's tag after mapping.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that a later lookup from the view returns it.
    setRootTag(root);
    // Starts with a rebind pending; until executeBindings runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites whatever value the flag holds with the one bit this layout uses. It then asks
        // the library to run executeBindings on a coming frame.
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
    // Any variable id is accepted and ignored; the result is true whatever id is passed.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported for any field id.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing inside one lock means an invalidateAll from another thread is either
        // consumed by this pass or left pending for the next. Nothing on screen changes.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
