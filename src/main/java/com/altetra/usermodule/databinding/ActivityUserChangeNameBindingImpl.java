/*
 * Binds a layout whose views include an inner ConstraintLayout, an edit text, a FrameLayout, an
 * image view and a text view, with the ConstraintLayout root kept privately. Construction fills a
 * nine-slot array through mapBindings, casts five slots for the parent and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock; executeBindings clears it and sets nothing on the views.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public class ActivityUserChangeNameBindingImpl extends ActivityUserChangeNameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Bit 1 stands for a full rebind. invalidateAll in the constructor replaces the all-ones
    // starting value with it.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids start at slot 4, so the highest slot, 8, makes mapBindings need nine slots. The
    // constructor does not read slots 1 to 3.
    sViewsWithIds.put(R.id.cl_edit_username, 4);
    sViewsWithIds.put(R.id.fl_toolbar, 5);
    sViewsWithIds.put(R.id.et_username, 6);
    sViewsWithIds.put(R.id.iv_clear, 7);
    sViewsWithIds.put(R.id.tv_save, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUserChangeNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityUserChangeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's argument order differs from slot order: et_username in slot 6 comes before
    // fl_toolbar in slot 5.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
