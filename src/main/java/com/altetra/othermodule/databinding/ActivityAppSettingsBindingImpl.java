/*
 * Maps the app-settings layout onto ActivityAppSettingsBinding, with mapBindings filling 14 slots:
 * the root at 0 and the views at 1 to 13. Each slot is cast to its widget class and passed to the
 * superclass once. Afterwards the object holds only a dirty bit behind the instance lock, raised
 * by invalidateAll and dropped by executeBindings, which sets no view property.
 */
package com.altetra.othermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ActivityAppSettingsBindingImpl extends ActivityAppSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are slot indexes, not view ids; the 14 in the constructor is one more than the
    // largest, 13.
    sViewsWithIds.put(R.id.cl_account_settings, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.cl_language_setting, 3);
    sViewsWithIds.put(R.id.cl_storage, 4);
    sViewsWithIds.put(R.id.developer_mode_area, 5);
    sViewsWithIds.put(R.id.fl_toolbar, 6);
    sViewsWithIds.put(R.id.iv_developer_mode_state, 7);
    sViewsWithIds.put(R.id.ll_content_root, 8);
    sViewsWithIds.put(R.id.layout_account_settings, 9);
    sViewsWithIds.put(R.id.layout_cache, 10);
    sViewsWithIds.put(R.id.layout_content, 11);
    sViewsWithIds.put(R.id.layout_language, 12);
    sViewsWithIds.put(R.id.layout_measure_units, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAppSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityAppSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8, a LinearLayoutCompat, is passed last because the superclass takes its parameters in
    // a different order from the slots.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag is cleared before setRootTag attaches this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the dirty bit set and a rebind requested as soon as construction ends.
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
            // True until the scheduled rebind has cleared the bit.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any variable id without storing it.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No field is observed, so no change ever marks the binding dirty.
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
