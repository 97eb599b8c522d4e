/*
 * Binds a layout with copy-link and download-link controls, a MultiActionTextView, a title, and a
 * ConstraintLayout under the id anim_view. Nine view ids map to slots 1 through 9, and mapBindings
 * fills a 10-slot array whose slot 0 root is kept privately. The private constructor passes slots
 * 1 to 9 to the superclass in order. The layout has no variables, so the binding state is only a
 * dirty-flag word, set in invalidateAll and cleared in executeBindings.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelOtherExportOptionBindingImpl extends ActivityModelOtherExportOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_action_copy_url, 1);
    sViewsWithIds.put(R.id.aciv_model_download_link, 2);
    sViewsWithIds.put(R.id.actv_web_use_introduce, 3);
    sViewsWithIds.put(R.id.anim_view, 4);
    sViewsWithIds.put(R.id.fl_toolbar, 5);
    sViewsWithIds.put(R.id.iv_or, 6);
    sViewsWithIds.put(R.id.tv_export_link, 7);
    sViewsWithIds.put(R.id.btn_copy_export_link, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityModelOtherExportOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the 9 id slots plus root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityModelOtherExportOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in slot order. Slot 3, with id actv_web_use_introduce, must be a
    // MultiActionTextView, and slot 4, with id anim_view, is a ConstraintLayout, not an animation
    // view class.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (top.quanotra.mkbaselib.view.textview.MultiActionTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root marker tag after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and requests a rebind.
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
        // Pending while the constructor's bit has not been cleared.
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
    switch (localFieldId) {
      // No observable fields exist, so nothing reports a change.
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and zeroes the flags under the lock. The layout has no expressions to apply.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
