/*
 * Supplies the concrete binding for the 3DGS/NeRF properties layout. A static table assigns 12
 * view ids to slots 1 through 12, and mapBindings fills a 13-slot array from the inflated tree.
 * The private constructor passes each slot, cast, to the base-class field it belongs to, including
 * llContentRoot, which is the root at slot 0. No variables or observables exist, so the only state
 * is a dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModel3dgsOrNerfPropertiesBindingImpl extends ActivityModel3dgsOrNerfPropertiesBinding {
  /**
   * Null because the layout has no include entries.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_toolbar, 1);
    sViewsWithIds.put(R.id.iv_model_cover, 2);
    sViewsWithIds.put(R.id.actv_model_name, 3);
    sViewsWithIds.put(R.id.actv_model_create_date, 4);
    sViewsWithIds.put(R.id.actv_model_format, 5);
    sViewsWithIds.put(R.id.actv_model_image_size, 6);
    sViewsWithIds.put(R.id.face_counts_ly, 7);
    sViewsWithIds.put(R.id.texture_quality_ly, 8);
    sViewsWithIds.put(R.id.remove_background_ly, 9);
    sViewsWithIds.put(R.id.tv_remove_background, 10);
    sViewsWithIds.put(R.id.iv_visibility_switch, 11);
    sViewsWithIds.put(R.id.iv_ai_train_switch, 12);
  }

  public ActivityModel3dgsOrNerfPropertiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 is the 12 id slots plus root slot 0. It must stay one above the largest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityModel3dgsOrNerfPropertiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's alphabetical order. For example, actvModelCreateDate
    // comes first and takes bindings[4], the slot of actv_model_create_date. A mismatched view
    // type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // llContentRoot is slot 0, the root. Clearing its tag drops the marker mapBindings used to
    // find it.
    this.llContentRoot.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
        // Any set bit counts as pending. After construction the value is 1 until a rebind clears
        // it.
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
    // With a local field count of 0 nothing is observed, so every id hits default.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags under the lock. No views are updated, because the layout has no
    // expressions.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
