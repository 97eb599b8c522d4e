/*
 * Builds the crop-sphere binding from an inflated root by mapping six view slots. The root
 * LinearLayout from slot 0 is kept here. The scale view and the radius, X, Y and Z buttons from
 * slots 1 to 5 go to the parent's fields. A single dirty flag is the only state: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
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
public class ViewWeb3dgsCropSphereBindingImpl extends ViewWeb3dgsCropSphereBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loop_scale_view, 1);
    sViewsWithIds.put(R.id.radius_btn, 2);
    sViewsWithIds.put(R.id.x_btn, 3);
    sViewsWithIds.put(R.id.y_btn, 4);
    // Slot numbers follow layout order. For example, radius_btn lands in slot 2 and is cast into
    // radiusBtn, while z_btn in slot 5 becomes zBtn. The array size of 6 passed to mapBindings is
    // the highest slot plus one.
    sViewsWithIds.put(R.id.z_btn, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewWeb3dgsCropSphereBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewWeb3dgsCropSphereBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.belnovik.libcore.widget.operate.LoopScaleView3dgs) bindings[1]
        , (com.ruffian.library.widget.RTextView) bindings[2]
        , (com.ruffian.library.widget.RTextView) bindings[3]
        , (com.ruffian.library.widget.RTextView) bindings[4]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set before requestRebind so the scheduled pass sees pending work.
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
        // Clearing the flag is all a rebind does here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
