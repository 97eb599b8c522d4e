/*
 * Holds the eleven views with ids of a dialog layout, among them a card container, two RTextView
 * widgets, a VideoView and an image, for a binding that declares no variables. The public
 * constructor has mapBindings fill a twelve-slot array, and the private one casts slots onto the
 * superclass fields. mDirtyFlags links invalidateAll, hasPendingBindings and executeBindings.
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
import androidx.cardview.widget.CardView;
import com.ruffian.library.widget.RTextView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogCommonGetVipBindingImpl extends DialogCommonGetVipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_root, 1);
    sViewsWithIds.put(R.id.gotovip, 2);
    sViewsWithIds.put(R.id.ok, 3);
    sViewsWithIds.put(R.id.queue_vip_video, 4);
    sViewsWithIds.put(R.id.queue_vip_video_img, 5);
    sViewsWithIds.put(R.id.rectangle4, 6);
    sViewsWithIds.put(R.id.txt, 7);
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.des_text, 9);
    sViewsWithIds.put(R.id.confirm, 10);
    // Eleven ids take slots 1 to 11 behind the root in slot 0, hence the 12 passed to mapBindings
    // below.
    sViewsWithIds.put(R.id.cancel, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogCommonGetVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogCommonGetVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index and type must both match the layout: bindings[6] is rectangle4, kept as a plain View,
    // while bindings[2] and bindings[3] must be RTextView instances.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (CardView) bindings[1]
        , (AppCompatTextView) bindings[9]
        , (RTextView) bindings[2]
        , (RTextView) bindings[3]
        , (VideoView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (View) bindings[6]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root tag and then calling setRootTag lets the root view hand back this binding
    // afterwards.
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
        // Read under the same lock that invalidateAll and executeBindings write under, so a flag
        // change is never half seen.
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
    synchronized(this) {
        // Only the flag is cleared; no view is updated because there is no variable.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
