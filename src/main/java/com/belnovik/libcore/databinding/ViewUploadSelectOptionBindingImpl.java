/*
 * Holds the eleven child views of an upload option layout under a ConstraintLayout root. They are
 * seven image views, three text views and an inner ConstraintLayout. mapBindings places them by id
 * into a twelve-slot array. The private constructor passes them to the superclass in that class's
 * parameter order, not in slot order. After the root is tagged, one dirty flag tracks pending
 * passes, and executeBindings merely clears it.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no variables; it only holds the views.
 */
public class ViewUploadSelectOptionBindingImpl extends ViewUploadSelectOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Eleven ids take slots 1 to 11 in put order, from aciv_question at slot 1 to introduce at
    // slot 11.
    sViewsWithIds.put(R.id.aciv_question, 1);
    sViewsWithIds.put(R.id.aciv_switch, 2);
    sViewsWithIds.put(R.id.actv_hint_text, 3);
    sViewsWithIds.put(R.id.actv_option_name, 4);
    sViewsWithIds.put(R.id.cl_top, 5);
    sViewsWithIds.put(R.id.start_icon, 6);
    sViewsWithIds.put(R.id.action_switch, 7);
    sViewsWithIds.put(R.id.aciv_pro, 8);
    sViewsWithIds.put(R.id.question, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.introduce, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewUploadSelectOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 12 is the root plus eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewUploadSelectOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order: aciv_pro at slot 8 goes
    // first, then slots 1, 2 and 7; introduce at slot 11 is passed eighth, as an
    // AppCompatTextView.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (AppCompatTextView) bindings[11]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[10]
        );
    // Slot 0 is the root, distinct from cl_top, the ConstraintLayout at slot 5.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules a pass after every field is assigned and the root is tagged.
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
            // Any non-zero flag value means a pass is still due.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Nothing is stored; true is returned for any id and any value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flag under the lock; no view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
