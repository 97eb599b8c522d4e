/*
 * Locates each id-bearing view of the rescale layout in a single walk of the view tree and hands
 * them to the parent class. The static table maps a view id to a slot in an Object array.
 * mapBindings fills that array, and the private constructor casts each slot into its field. The
 * layout binds no variables and observes no fields, so the dirty flag only tracks whether a pass
 * is pending. executeBindings clears that flag and sets nothing on any view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ViewGltfEditRescaleBindingImpl extends ViewGltfEditRescaleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is not listed because it holds the top view read into mboundView0; the ids take slots
    // 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_rescale_hint_state, 1);
    sViewsWithIds.put(R.id.tv_measure_hint, 2);
    sViewsWithIds.put(R.id.layout_rescale_expanded_state, 3);
    sViewsWithIds.put(R.id.tv_measure_value, 4);
    sViewsWithIds.put(R.id.tv_change_unit, 5);
    sViewsWithIds.put(R.id.layout_rescale_single_input, 6);
    sViewsWithIds.put(R.id.et_rescale_single, 7);
    sViewsWithIds.put(R.id.tv_single_unit, 8);
    sViewsWithIds.put(R.id.layout_rescale_double_input, 9);
    sViewsWithIds.put(R.id.et_rescale_primary, 10);
    sViewsWithIds.put(R.id.tv_primary_unit, 11);
    sViewsWithIds.put(R.id.et_rescale_secondary, 12);
    sViewsWithIds.put(R.id.tv_secondary_unit, 13);
    sViewsWithIds.put(R.id.btn_apply, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewGltfEditRescaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length: the top view in slot 0 plus the 14 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ViewGltfEditRescaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked to fit the parent's alphabetical parameter order. For example, btn_apply
    // sits in slot 14 and so becomes btnApply, the first argument.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the pending pass is requested only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the all-ones initial value. After construction the flag is 1, and any
        // non-zero value counts as pending in hasPendingBindings.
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
    // Reading and clearing under the same lock as invalidateAll means a request made between the
    // two steps is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
