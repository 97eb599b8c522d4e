/*
 * Concrete binding for fragment_home_model_new3. mapBindings collects three slots: a
 * LinearLayoutCompat root at slot 0, the status-bar View at slot 1 and the RecyclerView at slot 2.
 * The private constructor casts the slots into the parent's fields and keeps the root privately. A
 * dirty-flag long under the instance lock tracks whether a rebind is pending; invalidateAll sets
 * it and executeBindings clears it.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentHomeModelNew3BindingImpl extends FragmentHomeModelNew3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // my_view_status_bar is slot 1 and recycler_view is slot 2, matching the order of the parent's
    // parameters.
    sViewsWithIds.put(R.id.my_view_status_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public FragmentHomeModelNew3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHomeModelNew3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // my_view_status_bar is cast only to View, so any view type is accepted for it; recycler_view
    // must be a RecyclerView or the cast fails.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's mapping tag, then setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind only after the fields are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the sole flag this class assigns.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero flags mean work is pending; they return to zero only inside executeBindings.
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
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
