/*
 * Concrete binding for layout_photo_scan. mapBindings collects the root and twelve id-bearing
 * views into an array, and the constructor passes them to the parent in its parameter order, then
 * attaches itself to the root. No variables or observed fields exist, so mDirtyFlags only tracks
 * whether a rebind is pending, and executeBindings just clears it. Access to the flag goes through
 * this object's monitor in every method that touches it.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class LayoutPhotoScanBindingImpl extends LayoutPhotoScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null means mapBindings has no included layouts to resolve.
    sIncludes = null;
    // Ids get slots 1 through 12 because slot 0 is reserved for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.take_camera_container, 1);
    sViewsWithIds.put(R.id.flash_cover, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.p3d_toggle, 4);
    sViewsWithIds.put(R.id.tutorial_tip, 5);
    sViewsWithIds.put(R.id.image_take_hinter_layout, 6);
    sViewsWithIds.put(R.id.image_take_hinter, 7);
    sViewsWithIds.put(R.id.take_count_hinter, 8);
    sViewsWithIds.put(R.id.aciv_start, 9);
    sViewsWithIds.put(R.id.aciv_start2, 10);
    sViewsWithIds.put(R.id.timer_progress, 11);
    sViewsWithIds.put(R.id.shutter_done, 12);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutPhotoScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 is twelve mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutPhotoScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index is the slot from sViewsWithIds. For example, R.id.shutter_done maps to 12, so
    // bindings[12] is passed as shutterDone. The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.altetra.modelmodule.widget.StartScanCircleProgress) bindings[10]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.FrameLayout) bindings[1]
        , (com.altetra.modelmodule.widget.ScanPhotoProgress) bindings[8]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root FrameLayout sits at bindings[0]. Its plain tag is cleared, and setRootTag then
    // stores this binding on the root for later lookup from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only bit written here, so plain assignment is enough. The lock matches the
        // one in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means pending, which covers both the all-ones start value and the 1 from
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; the method answers true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every local field id falls to the default branch, so no change is ever handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flag is read and reset under the same lock as invalidateAll, so an invalidation is never
    // lost in between. No view is touched afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
