/*
 * Binds the views of a dialog layout, none of which take data, so a binding pass only clears the
 * pending flag. The public constructor maps the tree into an eleven-slot array, and the private
 * one casts each slot to the view type the superclass expects. invalidateAll then schedules the
 * first pass through requestRebind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogBecomePremiumBindingImpl extends DialogBecomePremiumBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ten ids take slots 1 to 10 after the root in slot 0, giving the 11 passed to mapBindings.
    sViewsWithIds.put(R.id.actv_cancel, 1);
    sViewsWithIds.put(R.id.actv_confirm, 2);
    sViewsWithIds.put(R.id.actv_content, 3);
    sViewsWithIds.put(R.id.actv_title, 4);
    sViewsWithIds.put(R.id.cv_root, 5);
    sViewsWithIds.put(R.id.ll_content, 6);
    sViewsWithIds.put(R.id.background_layout, 7);
    sViewsWithIds.put(R.id.content_layout, 8);
    sViewsWithIds.put(R.id.confirm_button, 9);
    sViewsWithIds.put(R.id.cancel_button, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogBecomePremiumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogBecomePremiumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices and argument order differ: bindings[7] is background_layout yet comes fifth, so
    // an edit to either list must keep each cast on its id's slot.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (CardView) bindings[5]
        , (LinearLayout) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it, so the view can lead
    // back to its binding.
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
        // Stays true from construction until executeBindings first runs, since nothing else sets
        // the flags to 0.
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
    // No field is observed, so no change reports a need to rebind.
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
