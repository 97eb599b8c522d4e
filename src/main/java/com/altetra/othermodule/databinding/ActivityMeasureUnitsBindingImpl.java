/*
 * Fills ActivityMeasureUnitsBinding from an inflated measure-units layout. mapBindings gathers 15
 * slots, a LinearLayout root at 0 and the 14 views from the id table, and the private constructor
 * casts and forwards them. The dirty bit is set by invalidateAll in the constructor, read by
 * hasPendingBindings and reset by executeBindings, all under the instance lock.
 */
package com.altetra.othermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

/**
 * Binding with no variables; it only holds the views.
 */
public class ActivityMeasureUnitsBindingImpl extends ActivityMeasureUnitsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 14 in listing order; the constructor's count of 15 adds the root's slot
    // 0.
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.cl_meters, 2);
    sViewsWithIds.put(R.id.tv_meters, 3);
    sViewsWithIds.put(R.id.iv_meters_selected, 4);
    sViewsWithIds.put(R.id.cl_millimeters, 5);
    sViewsWithIds.put(R.id.tv_millimeters, 6);
    sViewsWithIds.put(R.id.iv_millimeters_selected, 7);
    sViewsWithIds.put(R.id.cl_feet_inches, 8);
    sViewsWithIds.put(R.id.tv_feet_inches, 9);
    sViewsWithIds.put(R.id.iv_feet_inches_selected, 10);
    sViewsWithIds.put(R.id.cl_decimal_feet, 11);
    sViewsWithIds.put(R.id.tv_decimal_feet, 12);
    sViewsWithIds.put(R.id.iv_decimal_feet_selected, 13);
    sViewsWithIds.put(R.id.btn_confirm, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMeasureUnitsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityMeasureUnitsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the views in field-name order, so btn_confirm's slot 14 goes first and
    // fl_toolbar's slot 1 sixth; keep both lists in step when the layout changes.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // The cast must match the layout's top element, here a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the rebind it requests sees every field assigned.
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
      // Reports success for any id while keeping nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the bit; no view property is computed from it.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
