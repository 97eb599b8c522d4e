/*
 * Fills the DialogVersionUploadBinding fields for a layout with no variables. It maps eleven views
 * out of a twelve-slot array that mapBindings builds from root and the id table in the static
 * block. The private constructor picks slots in the order the parent constructor expects,
 * including a MyScrollView at slot 7. It then links root to this binding and requests a first
 * rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, and since nothing is bound, a rebind only clears it.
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
import com.belnovik.libcore.widget.MyScrollView;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogVersionUploadBindingImpl extends DialogVersionUploadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Nine ids cover slots 1, 2, 4 and 6 to 11, and slots 3 and 5 have no entry in this table.
    // Slot 0 is the root, so the highest slot is 11 and mapBindings is asked for 12.
    sViewsWithIds.put(R.id.aciv_bg_bottom, 1);
    sViewsWithIds.put(R.id.actv_hint_update_log, 2);
    sViewsWithIds.put(R.id.actv_update_now, 4);
    sViewsWithIds.put(R.id.actv_version_name, 6);
    sViewsWithIds.put(R.id.my_scroll_view, 7);
    sViewsWithIds.put(R.id.tv_version_name, 8);
    sViewsWithIds.put(R.id.tv_update_content, 9);
    sViewsWithIds.put(R.id.btn_later, 10);
    sViewsWithIds.put(R.id.btn_update_now, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogVersionUploadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogVersionUploadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not numeric order. Slots 10 and 11
    // (btn_later and btn_update_now) come before slot 7 (my_scroll_view), and slot 9 comes before
    // slot 8.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (MyScrollView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[8]
        );
    // Slot 0 is the layout root; the cast throws ClassCastException if that root is not a
    // ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the all-ones field initializer, so the flag settles at 0x1 before the first
    // rebind is requested.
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
        // Any nonzero flag means invalidateAll ran after the last executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a rebind only resets the flag to zero.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
