/*
 * Connects the official-model screen's views to its binding. A fifteen-slot array is filled by
 * mapBindings: the id table gives slots 1 to 14, and slot 0 is the root. The private constructor
 * passes all fifteen slots to the parent, using the root as clContent. There are no variables or
 * observed fields, so rebinding only swaps out the dirty-flag word under this object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentOfficialModelBindingImpl extends FragmentOfficialModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids go to slots 1 to 14 in layout order, from the status bar down to the loading container.
    // Slot 0 is the root.
    sViewsWithIds.put(R.id.view_status_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_sub_title, 4);
    sViewsWithIds.put(R.id.act_explore_top_viewpager, 5);
    sViewsWithIds.put(R.id.point_container, 6);
    sViewsWithIds.put(R.id.btn_mesh_more, 7);
    sViewsWithIds.put(R.id.srl_mesh, 8);
    sViewsWithIds.put(R.id.rv_mesh, 9);
    sViewsWithIds.put(R.id.btn_3dgs_more, 10);
    sViewsWithIds.put(R.id.srl_3dgs, 11);
    sViewsWithIds.put(R.id.rv_3dgs, 12);
    sViewsWithIds.put(R.id.view_navigation_bar, 13);
    sViewsWithIds.put(R.id.cl_loading_container, 14);
  }

  public FragmentOfficialModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 covers slots 0 to 14. If an id is added to the table, this count must grow with
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentOfficialModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered into the parent's alphabetical parameter order. For example, the
    // first argument, actExploreTopViewpager, is slot 5, and tvTitle gets slot 3, which the table
    // maps to R.id.tv_title.
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[11]
        , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[1]
        );
    // clContent is the root at slot 0. Its binding tag is cleared after mapping.
    this.clContent.setTag(null);
    setRootTag(root);
    // Schedules the initial rebind as soon as the binding exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so invalidating sets just that bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero flags mean a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so no value is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id, since no fields are observed.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swaps the flags under the lock so no concurrent invalidation is dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
