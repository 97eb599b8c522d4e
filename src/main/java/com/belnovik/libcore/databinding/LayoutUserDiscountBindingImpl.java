/*
 * Holds the twenty views with ids in layout_user_discount, plus its root ConstraintLayout, and
 * binds no variables. The public constructor has mapBindings fill a 21-slot array from the view
 * tree, with sViewsWithIds choosing each id's slot. The private constructor casts those slots into
 * the superclass fields in the superclass's parameter order. A single dirty bit tracks the pending
 * bind: invalidateAll sets it and executeBindings clears it.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Binding with no variables; it only holds the views.
 */
public class LayoutUserDiscountBindingImpl extends LayoutUserDiscountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and video_view through user_discount_loading_anim take slots 1 to 20. A
    // new id needs a slot here, a larger size in mapBindings, and a cast in the private
    // constructor.
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.imageview, 2);
    sViewsWithIds.put(R.id.user_discount_close, 3);
    sViewsWithIds.put(R.id.user_discount_title, 4);
    sViewsWithIds.put(R.id.user_discount_subtitle, 5);
    sViewsWithIds.put(R.id.user_discount_hour, 6);
    sViewsWithIds.put(R.id.user_discount_minute, 7);
    sViewsWithIds.put(R.id.user_discount_second, 8);
    sViewsWithIds.put(R.id.user_discount_offer_text, 9);
    sViewsWithIds.put(R.id.userdiscount_price_ly, 10);
    sViewsWithIds.put(R.id.userdiscount_currency, 11);
    sViewsWithIds.put(R.id.userdiscount_price, 12);
    sViewsWithIds.put(R.id.userdiscount_price_small_ly, 13);
    sViewsWithIds.put(R.id.userdiscount_currency_small, 14);
    sViewsWithIds.put(R.id.userdiscount_price_per_month, 15);
    sViewsWithIds.put(R.id.user_discount_hint_text, 16);
    sViewsWithIds.put(R.id.user_discount_learn_more, 17);
    sViewsWithIds.put(R.id.user_discount_pay_btn, 18);
    sViewsWithIds.put(R.id.user_discount_load_btn, 19);
    sViewsWithIds.put(R.id.user_discount_loading_anim, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutUserDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 is the root slot plus the 20 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private LayoutUserDiscountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass field order, not slot order. For example, the first
    // argument, imageview, is slot 2 and the last, videoView, is slot 1. Each cast must match the
    // type of the view in the layout at that id, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag after mapBindings has used it; setRootTag then ties this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one bind pending after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, since nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so the value is dropped and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view gets a value, so resetting the flags is the entire bind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
