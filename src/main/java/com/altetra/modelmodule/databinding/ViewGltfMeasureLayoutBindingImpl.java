/*
 * Finds the measure layout's views in one pass over the tree and passes them to the parent's
 * fields. A static table pairs each view id with a slot in the array that mapBindings returns. The
 * private constructor casts every slot to the type its field needs. No variables are stored and no
 * fields are observed, so executeBindings only clears the dirty flag that hasPendingBindings
 * reads.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ViewGltfMeasureLayoutBindingImpl extends ViewGltfMeasureLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // measure_panel takes slot 1, the first after the top view in slot 0, and the table runs to
    // slot 15.
    sViewsWithIds.put(R.id.measure_panel, 1);
    sViewsWithIds.put(R.id.measure_compact_content, 2);
    sViewsWithIds.put(R.id.measure_compact_hint, 3);
    sViewsWithIds.put(R.id.measure_expanded_content, 4);
    sViewsWithIds.put(R.id.measure_current_row, 5);
    sViewsWithIds.put(R.id.measure_current_label, 6);
    sViewsWithIds.put(R.id.measure_current_colon, 7);
    sViewsWithIds.put(R.id.measure_current_value, 8);
    sViewsWithIds.put(R.id.measure_value_txt, 9);
    sViewsWithIds.put(R.id.measure_close, 10);
    sViewsWithIds.put(R.id.measure_actions_row, 11);
    sViewsWithIds.put(R.id.measure_unit_change, 12);
    sViewsWithIds.put(R.id.measure_rescale, 13);
    sViewsWithIds.put(R.id.measure_delete, 14);
    sViewsWithIds.put(R.id.measure_note_container, 15);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewGltfMeasureLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the top view plus the 15 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ViewGltfMeasureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 11, measure_actions_row, goes first because measureActionsRow leads the alphabetical
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    // The top view is a FrameLayout kept only here; measurePanel comes from slot 1 and is a
    // different view.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the top view with this binding, so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only bit this class sets; hasPendingBindings checks for any non-zero value.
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
    // The flag is read and cleared together under the lock shared with invalidateAll, so a request
    // that arrives during a pass leaves the flag set again.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
