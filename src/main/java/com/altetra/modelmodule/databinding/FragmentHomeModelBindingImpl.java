/*
 * Concrete binding for the layout behind FragmentHomeModelBinding. It resolves 19 views by id and
 * passes them, typed, to the parent constructor. The views are a top bar with normal and
 * multi-select variants, image and text buttons, a tab container, a status-bar spacer View and a
 * ControlledViewPager. mapBindings fills a twenty-slot array with the root ConstraintLayout at
 * slot 0, kept privately as mboundView0. The other slots are cast in the order that the parent's
 * constructor expects. A lock-guarded dirty-flag long marks pending rebinds: construction sets it,
 * and executeBindings clears it without writing to any view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class FragmentHomeModelBindingImpl extends FragmentHomeModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 to 19 in table order, and the constructor reads them in the same
    // order. Adding an id means giving it slot 20, raising the count passed to mapBindings, and
    // adding a matching parameter.
    sViewsWithIds.put(R.id.aciv_back_black, 1);
    sViewsWithIds.put(R.id.aciv_more_action, 2);
    sViewsWithIds.put(R.id.aciv_search, 3);
    sViewsWithIds.put(R.id.actv_action_done_quit_multi_select_mode, 4);
    sViewsWithIds.put(R.id.actv_selected_hint, 5);
    sViewsWithIds.put(R.id.cl_top, 6);
    sViewsWithIds.put(R.id.cl_top_normal_mode, 7);
    sViewsWithIds.put(R.id.cl_top_select_mode, 8);
    // controll_view_pager is slot 9; the constructor casts it to ControlledViewPager, so the
    // layout must use that class for this id.
    sViewsWithIds.put(R.id.controll_view_pager, 9);
    sViewsWithIds.put(R.id.fl_tab, 10);
    // view_status_bar is slot 11 and is cast only to View, so any view type is accepted for it.
    sViewsWithIds.put(R.id.view_status_bar, 11);
    sViewsWithIds.put(R.id.tab_container, 12);
    sViewsWithIds.put(R.id.selected_layout, 13);
    sViewsWithIds.put(R.id.normal_layout, 14);
    sViewsWithIds.put(R.id.more_btn, 15);
    sViewsWithIds.put(R.id.cancel_btn, 16);
    sViewsWithIds.put(R.id.cancel_button, 17);
    sViewsWithIds.put(R.id.search_btn, 18);
    sViewsWithIds.put(R.id.title_text, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHomeModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the root at 0 plus the 19 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentHomeModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike sibling bindings, the slots are passed in plain order 1 through 19, so the parent's
    // parameter list matches the table order. Swapping two entries in the table would feed the
    // wrong view to a field, or fail the cast.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.belnovik.libcore.widget.ControlledViewPager) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag used to locate the root during mapping; setRootTag then stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Placed last so the first scheduled rebind happens only after all 20 slots have been
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 0 outright; no other flag bit is ever written after construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work for any nonzero flags, including the all-ones value set before the
        // constructor's invalidateAll runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The id and value are not stored; the result is true whatever is passed in.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every id falls to the default, so no field change ever triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are captured and reset atomically under the lock, so an invalidateAll racing
        // with this pass is not dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
