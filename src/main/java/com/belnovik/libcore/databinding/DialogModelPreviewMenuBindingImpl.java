package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Binding for dialog_model_preview_menu with no variables or observed fields, so it only finds
 * views.
 */
public class DialogModelPreviewMenuBindingImpl extends DialogModelPreviewMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 holds the root, and the eleven ids take slots 1 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_close, 1);
    sViewsWithIds.put(R.id.ll_share_item, 2);
    sViewsWithIds.put(R.id.cl_share_whatsapp, 3);
    sViewsWithIds.put(R.id.cl_share_twitter, 4);
    sViewsWithIds.put(R.id.cl_share_facebook, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
    sViewsWithIds.put(R.id.ll_operator_item, 7);
    sViewsWithIds.put(R.id.cl_share_copy, 8);
    sViewsWithIds.put(R.id.cl_model_edit, 9);
    sViewsWithIds.put(R.id.cl_model_delete, 10);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 11);
  }

  public DialogModelPreviewMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the eleven mapped ids plus the root. Keep it in step with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogModelPreviewMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index comes from the slot map. For example, acivClose is bindings[1] and clModelDelete
    // is bindings[10].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[10]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[8]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[5]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[4]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[6]
        );
    // Frees the root's plain tag, then setRootTag stores this binding on the root for later lookup
    // from the view.
    this.clRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit requests a full rebind, and requestRebind then schedules it.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Cleared under the lock, so hasPendingBindings reports false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }

  /**
   * Replaced with 0x1 by invalidateAll in the constructor, since field initializers run after
   * super() returns.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
