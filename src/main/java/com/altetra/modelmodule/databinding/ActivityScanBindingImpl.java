/*
 * Links ActivityScanBinding to an inflated FrameLayout root: the static table numbers eight views,
 * mapBindings gathers them into a nine-slot array, and the private constructor casts each slot to
 * its widget or custom layout type and passes them up in the parent's parameter order.
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings under the object's lock, is the
 * only state.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityScanBindingImpl extends ActivityScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this table, not the parent's parameter order: ar_photo_ly is slot 3 but is the
    // first view argument, and btn_armode is slot 8 but is the second.
    sViewsWithIds.put(R.id.container_fl, 1);
    sViewsWithIds.put(R.id.photo_scan_ly, 2);
    sViewsWithIds.put(R.id.ar_photo_ly, 3);
    sViewsWithIds.put(R.id.record_video_ly, 4);
    sViewsWithIds.put(R.id.view_top, 5);
    sViewsWithIds.put(R.id.btn_photo, 6);
    sViewsWithIds.put(R.id.btn_video, 7);
    sViewsWithIds.put(R.id.btn_armode, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked mapping: slots 3, 8, 6, 7, 1, 2, 4 and 5 fill arPhotoLy, btnArmode, btnPhoto,
    // btnVideo, containerFl, photoScanLy, recordVideoLy and viewTop, in that order.
    super(bindingComponent, root, 0
        , (com.altetra.modelmodule.ui.merge.ar.ARScanLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.FrameLayout) bindings[1]
        , (com.altetra.modelmodule.ui.merge.photo.PhotoScanLayout) bindings[2]
        , (com.altetra.modelmodule.ui.merge.record.RecordVideoLayout) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after setRootTag, so a rebind is requested only once all fields are set.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // No view is updated; zeroing the flags is the whole effect.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
