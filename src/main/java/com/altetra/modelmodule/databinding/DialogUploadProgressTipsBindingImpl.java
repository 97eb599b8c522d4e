/*
 * Resolves the five id-bearing views of the upload-progress tips layout into the parent's fields
 * and keeps a one-word dirty state. mapBindings builds a six-slot array from the inflated tree and
 * sViewsWithIds. The private constructor casts the slots, stores the LinearLayout root and then
 * invalidates so a first pass is requested. invalidateAll, hasPendingBindings and executeBindings
 * read or write mDirtyFlags only while holding this object's lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class DialogUploadProgressTipsBindingImpl extends DialogUploadProgressTipsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.discord_banner, 1);
    sViewsWithIds.put(R.id.default_img, 2);
    sViewsWithIds.put(R.id.dialog_upload_progress_text, 3);
    sViewsWithIds.put(R.id.progress_process, 4);
    sViewsWithIds.put(R.id.ok, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogUploadProgressTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one more than the highest slot, 5, so every listed id fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogUploadProgressTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // defaultImg comes first but reads bindings[2], because default_img was put at 2; the casts
    // must match these slot numbers.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (top.quanotra.mkbaselib.widget.banner.MKBanner) bindings[1]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (android.widget.SeekBar) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x1 is the one dirty bit this binding uses.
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
        // Clearing under the lock means a later invalidateAll starts a fresh pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
