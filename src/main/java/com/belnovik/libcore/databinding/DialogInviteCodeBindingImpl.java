/*
 * Holds the views of the invite code dialog and binds no data to them. The static table assigns
 * eight ids to slots 1 to 8, and mapBindings fills a 9-slot array from the root view. The private
 * constructor casts the slots into the superclass fields while keeping slot 0 as the root. The
 * inherited rebind cycle runs as usual, but each pass just resets the dirty flag.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogInviteCodeBindingImpl extends DialogInviteCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order differs from constructor order: btn_close in slot 6 is passed fourth, and
    // btn_copy in slot 8 is passed fifth.
    sViewsWithIds.put(R.id.aciv_close, 1);
    sViewsWithIds.put(R.id.actv_copy_code, 2);
    sViewsWithIds.put(R.id.actv_invite_code, 3);
    sViewsWithIds.put(R.id.cv_root, 4);
    sViewsWithIds.put(R.id.ll_content, 5);
    sViewsWithIds.put(R.id.btn_close, 6);
    sViewsWithIds.put(R.id.tv_invite_code, 7);
    sViewsWithIds.put(R.id.btn_copy, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count. With no observed fields, onFieldChange has nothing to
    // report.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[8]
        , (CardView) bindings[4]
        , (LinearLayout) bindings[5]
        , (AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Called from the constructor as its last step, so the first rebind is requested only
        // after every view field is assigned.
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
      // Returns true for any variableId and drops the value.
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
