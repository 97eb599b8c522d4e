/*
 * Holds the views of a dialog layout in a binding that declares no variables. The public
 * constructor has mapBindings walk the inflated tree into a ten-slot array. The private
 * constructor passes those views to the superclass by slot. mDirtyFlags, guarded by this object's
 * lock, records whether a binding pass is still pending between invalidateAll and executeBindings.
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
public class Dialog3dgsOperateBindingImpl extends Dialog3dgsOperateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the mapped array is the root, so the nine ids take slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.t3dgs_content, 1);
    sViewsWithIds.put(R.id.t3dgs_aciv_model_preview, 2);
    sViewsWithIds.put(R.id.t3dgs_tv_name, 3);
    sViewsWithIds.put(R.id.t3dgs_tv_create_time, 4);
    sViewsWithIds.put(R.id.t3dgs_edit, 5);
    sViewsWithIds.put(R.id.t3dgs_properties, 6);
    sViewsWithIds.put(R.id.t3dgs_delete, 7);
    sViewsWithIds.put(R.id.t3dgs_cancel, 8);
    sViewsWithIds.put(R.id.t3dgs_nav_bar_space, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public Dialog3dgsOperateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 is nine ids plus the root; adding an id above without raising it leaves the new slot
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private Dialog3dgsOperateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index must equal its id's slot, e.g. bindings[2] is t3dgs_aciv_model_preview; the
    // argument order follows the superclass constructor, not the slots.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the all-ones start value to one bit, which still counts as pending until
        // executeBindings sets 0.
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
      // Any id is accepted and the value is ignored.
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
