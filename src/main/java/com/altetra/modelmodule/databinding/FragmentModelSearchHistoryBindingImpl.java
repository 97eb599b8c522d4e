/*
 * Connects the search-history layout's views to its binding. The static id table and mapBindings
 * fill a nine-slot array from the inflated view tree. The private constructor passes slots 1 to 8
 * to the parent and keeps slot 0, the root, for itself. The layout has no variables or observed
 * fields, so a rebind only swaps out the dirty flags under this object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentModelSearchHistoryBindingImpl extends FragmentModelSearchHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to array slots 5 to 8. Slots 1 to 4 are not listed, so mapBindings finds those
    // views by their binding tags instead of by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.history_flow_layout, 5);
    sViewsWithIds.put(R.id.delete_all_button, 6);
    sViewsWithIds.put(R.id.fold_toggle, 7);
    sViewsWithIds.put(R.id.history_title, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentModelSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 must be one more than the highest slot used, 8. A smaller count would leave a
    // mapped view outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentModelSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Slot 0 is the root ConstraintLayout. The parent has no field for it, so it is kept here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's binding tag once mapping has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind lookup on that view returns this
    // instance.
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind, so the layout is bound on the next
    // frame without any call from outside.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the single bit this layout uses. The lock is
        // held because this may be called off the main thread.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending. The read is locked so it sees the latest value written by
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing, since the layout has no variables, and reports true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (the local field count passed to super is 0), so no change ever
    // requests a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the flags in one locked step. An invalidateAll that runs after this
        // sets fresh flags for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
