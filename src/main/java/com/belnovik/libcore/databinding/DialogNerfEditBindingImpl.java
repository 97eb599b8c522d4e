/*
 * Holds the views of the edit dialog layout, which has an edit text, two image views and several
 * containers, and binds no data to them. mapBindings fills a 10-slot array from the root view
 * using the nine-entry id table. The private constructor casts slots 1 to 9 into the superclass
 * fields, with slot 0 being the root ConstraintLayout. Construction ends by queuing a rebind that
 * only resets the dirty flag.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogNerfEditBindingImpl extends DialogNerfEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 6, 7 and 8 are not passed in slot order: the constructor gives 7, then 8, then 6 to
    // the superclass.
    sViewsWithIds.put(R.id.acet_model_name, 1);
    sViewsWithIds.put(R.id.aciv_clear_input, 2);
    sViewsWithIds.put(R.id.cv_model_name_and_label, 3);
    sViewsWithIds.put(R.id.cv_root_view, 4);
    sViewsWithIds.put(R.id.fl_bottom_view, 5);
    sViewsWithIds.put(R.id.rl_et_action_model_name, 6);
    sViewsWithIds.put(R.id.iv_label_input_clear, 7);
    sViewsWithIds.put(R.id.ll_bs_dialog, 8);
    sViewsWithIds.put(R.id.view_cover, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogNerfEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogNerfEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 8 is cast to the framework LinearLayout by its full name. If the layout gives
    // ll_bs_dialog a different view type, this cast throws.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[3]
        , (CardView) bindings[4]
        , (FrameLayout) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (ConstraintLayout) bindings[6]
        , (View) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        // Any nonzero flag counts as pending, including the all-ones start value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Leaves the views untouched; this only marks the binding as current.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
