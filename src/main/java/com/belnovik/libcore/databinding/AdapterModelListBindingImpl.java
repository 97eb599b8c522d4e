/*
 * Holds the views of the model-list row layout. The public constructor walks the inflated tree
 * once with mapBindings and collects the root plus nine views with ids into an array. The private
 * constructor passes those views to the parent in index order and keeps the root. There are no
 * variables or observed fields, so the rebind cycle only sets and clears one dirty bit.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

/**
 * Binding with no variables; it only holds the views.
 */
public class AdapterModelListBindingImpl extends AdapterModelListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these
    // ids take slots 1 through 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_crop_new_status, 1);
    sViewsWithIds.put(R.id.aciv_details_action, 2);
    sViewsWithIds.put(R.id.aciv_model_preview, 3);
    sViewsWithIds.put(R.id.actv_model_current_status_text, 4);
    sViewsWithIds.put(R.id.actv_model_deal_time, 5);
    sViewsWithIds.put(R.id.actv_model_name, 6);
    sViewsWithIds.put(R.id.cl_right_click, 7);
    sViewsWithIds.put(R.id.cv_model_preview_out_layout, 8);
    sViewsWithIds.put(R.id.ic_store_raw_data, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterModelListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 is the array size: the root plus the nine table entries. It must stay larger than
    // every index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AdapterModelListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 local fields means nothing is observed. Each cast must match the view class declared
    // in the layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (LinearLayoutCompat) bindings[7]
        , (CardView) bindings[8]
        , (AppCompatImageView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to locate the root, so the root's plain tag is free
    // again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initialisers ran after the super call, so mDirtyFlags is all ones here. invalidateAll
    // lowers it to 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, because invalidateAll, hasPendingBindings and executeBindings
    // all read or write it.
    synchronized(this) {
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
      // Returns true for every id and stores nothing, because this binding declares no variables.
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
