/*
 * Concrete binding for dialog_nerf_operate. The public constructor lets mapBindings collect the
 * inflated views into a 16-slot array. The private constructor casts them into the parent's
 * fields, moves the root's tag to this binding and requests a first rebind. Because the local
 * field count is 0 and executeBindings only clears the flags, the dirty flags mark just whether a
 * bind pass is pending.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public class DialogNerfOperateBindingImpl extends DialogNerfOperateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id the slot that the private constructor reads back.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, and the ids fill slots 1 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_content, 1);
    sViewsWithIds.put(R.id.cv_model_preview, 2);
    sViewsWithIds.put(R.id.aciv_model_preview, 3);
    sViewsWithIds.put(R.id.aciv_edit_model_info, 4);
    sViewsWithIds.put(R.id.actv_model_name, 5);
    sViewsWithIds.put(R.id.actv_tag_name, 6);
    sViewsWithIds.put(R.id.view_line, 7);
    sViewsWithIds.put(R.id.cl_delete, 8);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 9);
    sViewsWithIds.put(R.id.cl_content, 10);
    sViewsWithIds.put(R.id.tv_cancel, 11);
    sViewsWithIds.put(R.id.tv_delete, 12);
    sViewsWithIds.put(R.id.tv_edit, 13);
    sViewsWithIds.put(R.id.tv_model_name, 14);
    sViewsWithIds.put(R.id.view_nav_bar_space, 15);
  }

  public DialogNerfOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the 15 mapped ids plus the root slot, and it must grow with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogNerfOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to arguments by the map. For example, R.id.cl_content sits at 10, so bindings[10]
    // becomes clContent. R.id.view_nav_bar_space at 15 becomes the last argument, viewNavBarSpace.
    // bindings[0], the root, becomes clRootView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (View) bindings[9]
        , (View) bindings[7]
        , (View) bindings[15]
        );
    // Clears the layout tag on the root after mapBindings has read it. setRootTag then stores this
    // binding there for DataBindingUtil.getBinding.
    this.clRootView.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the flags change from all ones to 0x1 and a rebind is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since there are no variables or observed fields with flags of their
        // own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings has zeroed the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and keeps no value.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing under the lock that invalidateAll also takes means a concurrent
        // invalidate is either consumed now or left for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Set to all ones here, but Java runs this after super() and before the constructor body, where
   * invalidateAll makes it 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
