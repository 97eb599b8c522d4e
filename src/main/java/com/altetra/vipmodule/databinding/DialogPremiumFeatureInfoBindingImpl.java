/*
 * Concrete binding for dialog_premium_feature_info. The static table puts dv_info at slot 1 and
 * indicator at slot 2, and mapBindings places the root at slot 0. The private constructor casts
 * each slot to its view type for the parent fields. The root is the rootView field, so its tag is
 * cleared through that field. Rebinding only resets one dirty bit.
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
public class DialogPremiumFeatureInfoBindingImpl extends DialogPremiumFeatureInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers pair with the casts in the private constructor. A mismatch would fail the
    // custom-view cast.
    sViewsWithIds.put(R.id.dv_info, 1);
    sViewsWithIds.put(R.id.indicator, 2);
  }

  public DialogPremiumFeatureInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 covers the root and two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogPremiumFeatureInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root, passed last as rootView.
    super(bindingComponent, root, 0
        , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[1]
        , (com.altetra.vipmodule.view.MyAnyViewIndicator) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Slot 0 is the root, so the tag is cleared through rootView.
    this.rootView.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // Sets the dirty bit and requests a rebind.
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
            // Nonzero flags mean a rebind has not yet run.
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
        // No expressions to apply, so only the flags reset.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
