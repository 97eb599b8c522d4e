/*
 * Concrete binding for layout_recordvideo. mapBindings gathers the root and eleven id-bearing
 * views into an array, and the constructor hands them to the parent in its parameter order and
 * attaches itself to the root. No variables or observed fields exist, so the dirty flag only notes
 * a pending rebind, and executeBindings resets it without updating any view. mDirtyFlags is read
 * and written under this object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class LayoutRecordVideoBindingImpl extends LayoutRecordVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null, so mapBindings has no included layouts to resolve.
    sIncludes = null;
    // Slot 0 belongs to the root, so the ids occupy slots 1 through 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_close, 1);
    sViewsWithIds.put(R.id.record_indicator, 2);
    sViewsWithIds.put(R.id.record_time_txt, 3);
    sViewsWithIds.put(R.id.ic_record_info, 4);
    sViewsWithIds.put(R.id.record_info_tips_txt, 5);
    sViewsWithIds.put(R.id.btn_delete, 6);
    sViewsWithIds.put(R.id.btn_start_record, 7);
    sViewsWithIds.put(R.id.btn_stop_record, 8);
    sViewsWithIds.put(R.id.record_progress, 9);
    sViewsWithIds.put(R.id.record_intro_ly_bg, 10);
    sViewsWithIds.put(R.id.record_intro_ly, 11);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutRecordVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 is eleven mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutRecordVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots come from sViewsWithIds. For example, R.id.record_time_txt maps to 3, so bindings[3]
    // is the last argument, recordTimeTxt. The leading 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // bindings[0] is the root FrameLayout. Its plain tag is cleared, and setRootTag then attaches
    // this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first binding pass; hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set here, so assignment suffices. The lock pairs with
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the all-ones start value, signals pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, each notification ends in the default branch and returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and reset share the lock with invalidateAll, so no invalidation is dropped between
    // them. No view is updated afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
