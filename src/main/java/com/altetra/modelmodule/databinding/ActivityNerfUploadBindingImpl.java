/*
 * Binds the upload screen that has a name field and a video preview. The static table gives ten
 * view ids slots 1 to 10, mapBindings fills an eleven-slot array from the root, and the private
 * constructor casts each slot to its widget type before handing it to the parent constructor in
 * slot order. After construction the dirty flag is 0x1 and requestRebind has been called;
 * executeBindings later zeroes the flag under the object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityNerfUploadBindingImpl extends ActivityNerfUploadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: project_name maps to slot 8, which the constructor casts to AppCompatEditText and
    // passes as the eighth view argument.
    sViewsWithIds.put(R.id.aciv_clear_input, 1);
    sViewsWithIds.put(R.id.card_preview_video, 2);
    sViewsWithIds.put(R.id.cl_bottom_view, 3);
    sViewsWithIds.put(R.id.fl_bottom_view, 4);
    sViewsWithIds.put(R.id.fl_toolbar, 5);
    sViewsWithIds.put(R.id.img_video_preview, 6);
    sViewsWithIds.put(R.id.ll_name_and_video, 7);
    sViewsWithIds.put(R.id.project_name, 8);
    sViewsWithIds.put(R.id.rl_et_action_name, 9);
    sViewsWithIds.put(R.id.upload_size, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityNerfUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityNerfUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed before the views is the count of observable fields, which matches
    // onFieldChange, whose switch handles no field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag after mapping, and setRootTag then ties the root to this binding.
    this.mboundView0.setTag(null);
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
        // Any nonzero value counts as pending, including the 0x1 set by invalidateAll.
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
    // The flags are copied and reset in one locked block, so a concurrent invalidateAll either
    // happens before the reset or leaves a fresh 0x1 after it.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
