/*
 * Fills the crop panel binding from an inflated view tree. Ids map to slots of a 12-slot array;
 * slots 1 to 11 go to the base fields, and the root LinearLayout in slot 0 stays in a private
 * field. With no variables or observed fields, the dirty flag only records a requested rebind, and
 * each pass clears it. When this binding is the layoutCrop child of the edit layout binding, that
 * parent calls its invalidateAll and hasPendingBindings and runs its pending work.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ViewGltfCropBindingImpl extends ViewGltfCropBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order, so each axis takes consecutive slots for button, icon and label.
    // For example, x uses 1, 2 and 3, and y uses 4, 5 and 6.
    sViewsWithIds.put(R.id.btn_crop_x, 1);
    sViewsWithIds.put(R.id.iv_crop_x, 2);
    sViewsWithIds.put(R.id.tv_crop_x, 3);
    sViewsWithIds.put(R.id.btn_crop_y, 4);
    sViewsWithIds.put(R.id.iv_crop_y, 5);
    sViewsWithIds.put(R.id.tv_crop_y, 6);
    sViewsWithIds.put(R.id.btn_crop_z, 7);
    sViewsWithIds.put(R.id.iv_crop_z, 8);
    sViewsWithIds.put(R.id.tv_crop_z, 9);
    sViewsWithIds.put(R.id.btn_flip, 10);
    sViewsWithIds.put(R.id.loop_scale_view, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewGltfCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus the eleven ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ViewGltfCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes views in its parameter order, not slot order. For example, btnCropX, btnCropY
    // and btnCropZ come from slots 1, 4 and 7, btnFlip from slot 10, and ivCropX from slot 2.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RFrameLayout) bindings[1]
        , (com.ruffian.library.widget.RFrameLayout) bindings[4]
        , (com.ruffian.library.widget.RFrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.altetra.modelmodule.ui.merge.gltf.weight.LoopScaleViewGltf) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    // The root is not a base field, so slot 0 is kept here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a pass, so hasPendingBindings is true right after
    // construction.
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
    // Returns true for any id, with nothing stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock keeps a concurrent invalidateAll from being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
