/*
 * Connects the image preview layout's views to its binding. There are three views: a PhotoView, a
 * FingerDragHelper, and a SubsamplingScaleImageViewDragClose. mapBindings fills four slots; slots
 * 1 to 3 come from the id table and go to the parent in slot order, and the root ConstraintLayout
 * at slot 0 is kept here. With no variables or observed fields, rebinding only swaps out the dirty
 * flags under this object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentPreviewImageNewBindingImpl extends FragmentPreviewImageNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // anim_view, fingerDragHelper and static_view take slots 1 to 3.
    sViewsWithIds.put(R.id.anim_view, 1);
    sViewsWithIds.put(R.id.fingerDragHelper, 2);
    sViewsWithIds.put(R.id.static_view, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPreviewImageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 covers the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPreviewImageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (top.quanotra.mkbaselib.widget.imageviewer.view.photoview.PhotoView) bindings[1]
        , (top.quanotra.mkbaselib.widget.imageviewer.view.helper.FingerDragHelper) bindings[2]
        , (top.quanotra.mkbaselib.widget.imageviewer.view.helper.SubsamplingScaleImageViewDragClose) bindings[3]
        );
    // The parent has no field for the root, so it is kept here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind right away.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this is false for every id.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swaps the flags under the lock so a concurrent invalidation is kept.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
