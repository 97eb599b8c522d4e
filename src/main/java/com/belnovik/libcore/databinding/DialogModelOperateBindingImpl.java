/*
 * Concrete binding for dialog_model_operate. The public constructor lets mapBindings walk the
 * inflated tree and collect views into a 16-slot array. The private constructor then casts each
 * slot into the matching field of the parent class. With a local field count of 0 and no work in
 * executeBindings, the dirty flags only record whether a bind pass is pending. The constructor
 * sets one flag and requests a rebind, and executeBindings clears it.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public class DialogModelOperateBindingImpl extends DialogModelOperateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is not in the map; the constructor
   * reads the root from it.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_content, 1);
    sViewsWithIds.put(R.id.cv_model_preview, 2);
    sViewsWithIds.put(R.id.aciv_model_preview, 3);
    sViewsWithIds.put(R.id.aciv_edit_model_info, 4);
    sViewsWithIds.put(R.id.actv_model_name, 5);
    sViewsWithIds.put(R.id.actv_tag_name, 6);
    sViewsWithIds.put(R.id.view_line, 7);
    sViewsWithIds.put(R.id.ll_combine_action_, 8);
    sViewsWithIds.put(R.id.cl_properties, 9);
    sViewsWithIds.put(R.id.view_indicator_before_re_upload, 10);
    sViewsWithIds.put(R.id.cl_re_upload, 11);
    sViewsWithIds.put(R.id.view_indicator_before_save_to_photos, 12);
    sViewsWithIds.put(R.id.cl_save_to_photos, 13);
    sViewsWithIds.put(R.id.cl_delete, 14);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 15);
  }

  public DialogModelOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 16 entries: the root plus the 15 mapped ids. This size must grow whenever an
    // id is added to the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogModelOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the map. For example, R.id.cl_delete was put at 14, so bindings[14]
    // becomes clDelete, and bindings[0] is the root, so clRootView is the root view itself. A view
    // whose class does not match its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[7]
        );
    // Clears the tag the root carried from the layout, which mapBindings has already read.
    // setRootTag then stores this binding on the root so DataBindingUtil.getBinding can find it.
    this.clRootView.setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit, and this call replaces that with 0x1 and
    // schedules a rebind.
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
        // Stays true from construction until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id, and the value is not stored.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because, with a local field count of 0, no observed field exists whose change
    // could need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and zeroed under the same lock as invalidateAll. A concurrent
        // invalidate is therefore either taken by this pass or left for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Java runs this initializer after super() returns but before the constructor body, so
   * invalidateAll there overwrites it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
