/*
 * Holds the views of a layout with a root LinearLayout, two ConstraintLayouts and two text views,
 * binding no data. The constructor fills five slots through mapBindings, hands slots 1 to 4 to the
 * parent and keeps slot 0 as the root. The dirty flags only mark whether the empty pass in
 * executeBindings is still due.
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
public class ViewButtonShapeBindingImpl extends ViewButtonShapeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill only slots 2 to 4; slot 1 has no entry in this map.
    sViewsWithIds.put(R.id.cl_root, 2);
    sViewsWithIds.put(R.id.action_background, 3);
    sViewsWithIds.put(R.id.tv_action, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewButtonShapeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of five still reserves slot 1, which the constructor reads as a text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewButtonShapeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent order: slot 3 (action_background) first, then slot 1, slot 2 (cl_root) and slot 4
    // (tv_action).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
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
