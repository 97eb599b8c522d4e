/*
 * Resolves the six id-bearing views of the upload-progress dialog and holds the state that decides
 * whether a rebind is pending. mapBindings fills a seven-slot array from the inflated tree using
 * sViewsWithIds. The private constructor casts the slots into the parent's fields and keeps the
 * LinearLayout root, then invalidateAll schedules the first pass. mDirtyFlags is read and written
 * only under this object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class DialogUploadProgressBindingImpl extends DialogUploadProgressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1; slot 0 is reserved for the LinearLayout root.
    sViewsWithIds.put(R.id.cpv, 1);
    sViewsWithIds.put(R.id.actv_upload_progress, 2);
    sViewsWithIds.put(R.id.actv_progress_first_text, 3);
    sViewsWithIds.put(R.id.actv_progress_last_text, 4);
    sViewsWithIds.put(R.id.actv_action_cancel, 5);
    sViewsWithIds.put(R.id.aciv_poster, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogUploadProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers the root plus six ids, one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogUploadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters. For example, acivPoster comes first but reads
    // bindings[6], because aciv_poster was put at 6.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.belnovik.libcore.widget.CircularProgressView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding after the root's own tag is cleared above.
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
    // No observed fields exist (the count passed up is 0), so every change is reported as
    // unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
