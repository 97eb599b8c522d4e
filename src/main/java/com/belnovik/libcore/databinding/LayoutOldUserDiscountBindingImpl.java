/*
 * Keeps direct references to the fifteen views with ids in the old-user discount layout, plus its
 * root ConstraintLayout, and binds no variables or expressions. The public constructor has
 * mapBindings walk the view tree once and fill a 16-slot array, with sViewsWithIds choosing each
 * id's slot. The private constructor then casts each slot into the superclass field that matches
 * it. mDirtyFlags records whether a bind is pending: invalidateAll sets it and executeBindings
 * clears it, with no view updates in between.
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
public class LayoutOldUserDiscountBindingImpl extends LayoutOldUserDiscountBinding {
  /**
   * Null because the layout maps no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is taken by the root, so the ids fill slots 1 to 15. A new id needs a new slot here,
    // a larger array size in the public constructor, and a matching cast in the private one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_btn, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.user_name_text, 3);
    sViewsWithIds.put(R.id.hour_text, 4);
    sViewsWithIds.put(R.id.minute_text, 5);
    sViewsWithIds.put(R.id.second_text, 6);
    sViewsWithIds.put(R.id.old_price_ly, 7);
    sViewsWithIds.put(R.id.old_price_currency_text, 8);
    sViewsWithIds.put(R.id.old_price_text, 9);
    sViewsWithIds.put(R.id.month_currency_text, 10);
    sViewsWithIds.put(R.id.month_price_text, 11);
    sViewsWithIds.put(R.id.learn_more_text, 12);
    sViewsWithIds.put(R.id.confirm_btn, 13);
    sViewsWithIds.put(R.id.old_user_discount_load_btn, 14);
    sViewsWithIds.put(R.id.old_user_discount_loading_anim, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutOldUserDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the root slot plus the 15 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LayoutOldUserDiscountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed local fields. The casts follow the superclass parameter
    // order, not slot order, so the confirm_btn view from slot 13 is passed second.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag after mapBindings has read it; setRootTag then ties this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks one bind as pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use, because there is nothing else to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Becomes true after invalidateAll, for example just after construction, and stays true
        // until executeBindings resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so the value is dropped and true is returned for any id.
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
    synchronized(this) {
        // No view gets a value, so clearing the flags is the whole bind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
