/*
 * Builds a LayoutCommonHintBinding from an inflated root. sViewsWithIds maps seven view ids to
 * slots, mapBindings fills a 17-entry array from the tree, and the private constructor casts slots
 * 10 to 16 into the fields and keeps slot 0. No variables or includes are declared, so binding
 * work comes down to setting and clearing mDirtyFlags under the instance lock.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public class LayoutCommonHintBindingImpl extends LayoutCommonHintBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 10 to 16 hold the id'd views; 1 to 9 are unused. Slot 0 is the unnamed ConstraintLayout
    // root, kept in mboundView0.
    sViewsWithIds.put(R.id.cancel_button, 10);
    sViewsWithIds.put(R.id.cancel_divider, 11);
    sViewsWithIds.put(R.id.close_button, 12);
    sViewsWithIds.put(R.id.confirm_button, 13);
    sViewsWithIds.put(R.id.content_text, 14);
    sViewsWithIds.put(R.id.copy_button, 15);
    // For example, R.id.title_text maps to slot 16, which the constructor casts to
    // AppCompatTextView for titleText.
    sViewsWithIds.put(R.id.title_text, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutCommonHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root, nine unused and the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LayoutCommonHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields. Each cast must match the view type at its slot, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (View) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Stores this binding on root, so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass, which has nothing to bind.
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
    // Only the local flag is checked, since there are no nested bindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared: every id reports true and nothing is stored.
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
    // Reading and zeroing in one locked block keeps a concurrent invalidateAll from being lost
    // between the two steps.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
