/*
 * Concrete binding for layout_ar_scan. mapBindings finds the ten id-bearing views under the root,
 * and the constructor hands them to the abstract parent in its parameter order, then attaches
 * itself to the root view. With no variables and no observed fields, the dirty flag only records
 * that a rebind was requested, and executeBindings clears it without changing any view.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class LayoutArScanBindingImpl extends LayoutArScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Left null, so mapBindings resolves no included layouts.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 through 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ar_capture_view, 1);
    sViewsWithIds.put(R.id.flash_mask, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_tutorial, 4);
    sViewsWithIds.put(R.id.layout_thumbnail, 5);
    sViewsWithIds.put(R.id.iv_thumbnail, 6);
    sViewsWithIds.put(R.id.photo_counter, 7);
    sViewsWithIds.put(R.id.aciv_start_ar, 8);
    sViewsWithIds.put(R.id.aciv_start2_ar, 9);
    sViewsWithIds.put(R.id.btn_next, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutArScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 is the ten mapped ids plus the root at index 0. A size at or below an id's slot
    // would put that view outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutArScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow sViewsWithIds. For example, R.id.aciv_start2_ar maps to 9, so bindings[9]
    // becomes acivStart2Ar. The leading 0 means no local fields are observed.
    super(bindingComponent, root, 0
        , (com.altetra.modelmodule.widget.StartScanCircleProgress) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.altetra.modelmodule.ar.sdk.ARCaptureView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (com.altetra.modelmodule.widget.ScanPhotoProgress) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // bindings[0] is the root FrameLayout. Its plain tag is cleared, and setRootTag then attaches
    // this binding to the root so it can be fetched from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
    // executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is enough because no code here sets any bit other than bit 0.
        // The lock pairs with the one in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, including the all-ones start value and the 1 set by
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id, and every call reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so every change notification is declined with false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and reset happen under the same lock as invalidateAll, so an invalidation cannot fall
    // between them. No view is updated afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
