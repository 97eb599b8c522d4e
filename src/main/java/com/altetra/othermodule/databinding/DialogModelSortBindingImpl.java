/*
 * Concrete binding for the sort dialog: a static table maps each view id in the layout to a slot
 * in an array filled by mapBindings, and the private constructor hands those slots to the parent's
 * final fields. The layout declares no variables and no observable fields. Because of that, the
 * dirty-flag cycle only keeps hasPendingBindings accurate and updates no views: invalidateAll sets
 * a bit, requestRebind schedules executeBindings, and executeBindings clears the bit. Each read
 * and write of mDirtyFlags happens inside a block synchronized on the instance.
 */
package com.altetra.othermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.altetra.othermodule.R;

public class DialogModelSortBindingImpl extends DialogModelSortBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so a new binding already reports pending work. Any nonzero value
   * means a rebind is due.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root view. The ids below take slots 1 to 15, which is why 16 entries
    // are requested from mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cv_root, 1);
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(R.id.ll_sort_ascent, 3);
    sViewsWithIds.put(R.id.ll_sort_descent, 4);
    sViewsWithIds.put(R.id.cl_sort_field_time, 5);
    sViewsWithIds.put(R.id.actv_sort_field_time, 6);
    sViewsWithIds.put(R.id.aciv_sort_field_time, 7);
    sViewsWithIds.put(R.id.cl_sort_field_size, 8);
    sViewsWithIds.put(R.id.actv_sort_field_size, 9);
    sViewsWithIds.put(R.id.aciv_sort_field_size, 10);
    sViewsWithIds.put(R.id.cl_sort_field_name, 11);
    sViewsWithIds.put(R.id.actv_sort_field_name, 12);
    sViewsWithIds.put(R.id.aciv_sort_field_name, 13);
    sViewsWithIds.put(R.id.actv_confirm, 14);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 15);
  }

  public DialogModelSortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and fills the array using sViewsWithIds. For example,
    // R.id.aciv_sort_field_name maps to 13, so bindings[13] becomes acivSortFieldName, the first
    // view argument below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogModelSortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, so onFieldChange has no
    // field ids to handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (android.view.View) bindings[15]
        );
    // Clears the tag on the root before setRootTag stores this binding on it, so the binding can
    // later be found from the view.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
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
        // Only the flag word is checked, because this layout has no included bindings to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and clears them in one locked step, so an invalidateAll that arrives
      // afterwards sets a fresh bit instead of being lost. The copy is not read further because
      // there are no bound expressions.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
