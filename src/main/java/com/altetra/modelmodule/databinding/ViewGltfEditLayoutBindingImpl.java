/*
 * Builds the edit screen binding and keeps it in step with three nested bindings for the crop,
 * rescale and rotate panels inside the content frame. A 22-slot array is filled from the view
 * tree, and slots 2 to 4 receive child binding objects rather than views. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * first, then the three children in the order crop, rescale, rotate.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.altetra.modelmodule.R;

public class ViewGltfEditLayoutBindingImpl extends ViewGltfEditLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 22 slots; it records which slots hold included layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // Declares that slot 1, the content frame, contains three included layouts whose bindings go
    // to slots 2, 3 and 4. Names, slots and layout ids are matched by array position, so the three
    // arrays must keep the same length and order.
    sIncludes.setIncludes(1, new String[] {"view_gltf_crop", "view_gltf_edit_rescale", "view_gltf_rotate"}, new int[] {2, 3, 4},
        new int[] {R.layout.view_gltf_crop, R.layout.view_gltf_edit_rescale, R.layout.view_gltf_rotate});
    // The content frame at slot 1 is not in this table, so it is located through its layout tag,
    // which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_texture_tint, 5);
    sViewsWithIds.put(R.id.layout_bottom, 6);
    sViewsWithIds.put(R.id.btn_close, 7);
    sViewsWithIds.put(R.id.tv_reset, 8);
    sViewsWithIds.put(R.id.btn_save, 9);
    sViewsWithIds.put(R.id.btn_rotate, 10);
    sViewsWithIds.put(R.id.iv_rotate, 11);
    sViewsWithIds.put(R.id.tv_rotate, 12);
    sViewsWithIds.put(R.id.btn_crop, 13);
    sViewsWithIds.put(R.id.iv_crop, 14);
    sViewsWithIds.put(R.id.tv_crop, 15);
    sViewsWithIds.put(R.id.btn_rescale, 16);
    sViewsWithIds.put(R.id.iv_rescale, 17);
    sViewsWithIds.put(R.id.tv_rescale, 18);
    sViewsWithIds.put(R.id.btn_tint, 19);
    sViewsWithIds.put(R.id.iv_tint, 20);
    sViewsWithIds.put(R.id.tv_tint, 21);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewGltfEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-two slots: the root, the content frame, three child bindings and seventeen id'd
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ViewGltfEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 4 are cast to binding types because mapBindings stores the included layouts'
    // binding objects there, not their root views.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.ruffian.library.widget.RFrameLayout) bindings[13]
        , (com.ruffian.library.widget.RFrameLayout) bindings[16]
        , (com.ruffian.library.widget.RFrameLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.ruffian.library.widget.RFrameLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (com.altetra.modelmodule.databinding.ViewGltfCropBinding) bindings[2]
        , (com.altetra.modelmodule.databinding.ViewGltfEditRescaleBinding) bindings[3]
        , (com.altetra.modelmodule.databinding.ViewGltfRotateBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (com.altetra.modelmodule.widget.TintPanel) bindings[5]
        );
    // The root is not a base field, so slot 0 is kept here.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag by which the content frame was found, as was done for the root.
    this.layoutContent.setTag(null);
    // Registers each child with this binding as its container, so a rebind requested by a child
    // goes through this binding.
    setContainedBinding(this.layoutCrop);
    setContainedBinding(this.layoutRescale);
    setContainedBinding(this.layoutRotate);
    // Stores this binding on the root view for later lookups.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks this binding and then each child dirty before requesting a single rebind, so the next
   * pass refreshes all four.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    layoutCrop.invalidateAll();
    layoutRescale.invalidateAll();
    layoutRotate.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding or any child has work pending. It checks its own flag first and
   * stops at the first true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutCrop.hasPendingBindings()) {
      return true;
    }
    if (layoutRescale.hasPendingBindings()) {
      return true;
    }
    if (layoutRotate.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns true for any id without storing a value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Passes the same owner on to each child, so the included panels observe under the same
   * lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutCrop.setLifecycleOwner(lifecycleOwner);
    layoutRescale.setLifecycleOwner(lifecycleOwner);
    layoutRotate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Clears its own flags, then runs the pending work of each child in this same pass, in the
   * include order.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock means an invalidateAll that races with this pass sets the bit
        // again afterwards instead of being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutCrop);
    executeBindingsOn(layoutRescale);
    executeBindingsOn(layoutRotate);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
