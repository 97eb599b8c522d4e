/*
 * Holds the views of the model crop confirm dialog without binding data to them. The static table
 * maps sixteen ids to slots 1 to 16, and mapBindings fills a 17-slot array from the root view. The
 * private constructor casts each slot into the superclass in that class's parameter order, keeping
 * slot 0 as the root ConstraintLayout. Because executeBindings writes nothing, each rebind started
 * by invalidateAll only clears the dirty flag.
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
public class DialogModelCropConfirmBindingImpl extends DialogModelCropConfirmBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // A new id would take slot 17. It would also need the mapBindings size raised to 18 and a
    // matching superclass parameter.
    sViewsWithIds.put(R.id.aciv_switch, 1);
    sViewsWithIds.put(R.id.actv_cancel, 2);
    sViewsWithIds.put(R.id.actv_confirm, 3);
    sViewsWithIds.put(R.id.cl_fill_the_crop, 4);
    sViewsWithIds.put(R.id.cl_root, 5);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
    sViewsWithIds.put(R.id.iv_rebake_switch, 8);
    sViewsWithIds.put(R.id.iv_rebake_hint, 9);
    sViewsWithIds.put(R.id.iv_action_switch, 10);
    sViewsWithIds.put(R.id.fill_layout, 11);
    sViewsWithIds.put(R.id.fill_line, 12);
    sViewsWithIds.put(R.id.iv_fill_hint, 13);
    sViewsWithIds.put(R.id.btn_confirm, 14);
    sViewsWithIds.put(R.id.btn_cancel, 15);
    sViewsWithIds.put(R.id.bottom_inset_view, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogModelCropConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogModelCropConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, so slot 16 for bottom_inset_view goes fourth and slot
    // 6 for view_bottom_fake_view goes last. Slots 6, 12 and 16 are cast only to View.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[16]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[14]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[11]
        , (View) bindings[12]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[8]
        , (View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 0x1 replaces whatever was pending, including the all-ones start value, since
        // this binding uses just that one bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A nonzero value in any bit counts as pending.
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
      // Accepts any variableId, returns true and ignores the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
