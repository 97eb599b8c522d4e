/*
 * Holds the views of a dialog layout that mixes a video player, a Lottie animation, a seek bar and
 * text views, with no data bound to them. mapBindings fills an 11-slot array from the root view
 * using the static id table. The private constructor casts slots 1 to 10 straight into the
 * superclass fields in slot order and keeps slot 0 as the root. The dirty flag starts as all ones,
 * is set to 1 by the constructor's invalidateAll call, and is cleared by executeBindings.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding with no variables; it only holds the views.
 */
public class DialogCommonVerticalVideoButtonBindingImpl extends DialogCommonVerticalVideoButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ten ids fill slots 1 to 10, which is why 11 is passed to mapBindings below: one more than
    // the highest slot, so that slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_root, 1);
    sViewsWithIds.put(R.id.gotovip, 2);
    sViewsWithIds.put(R.id.lottie_loading, 3);
    sViewsWithIds.put(R.id.ok, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.queue_vip_video, 6);
    sViewsWithIds.put(R.id.queue_vip_video_img, 7);
    sViewsWithIds.put(R.id.queuing, 8);
    sViewsWithIds.put(R.id.rectangle4, 9);
    sViewsWithIds.put(R.id.txt, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogCommonVerticalVideoButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogCommonVerticalVideoButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (RTextView) bindings[2]
        , (LottieAnimationView) bindings[3]
        , (RTextView) bindings[4]
        , (AppCompatSeekBar) bindings[5]
        , (VideoView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (TextView) bindings[8]
        , (View) bindings[9]
        , (AppCompatTextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that the inflated root carried. setRootTag then stores this binding on the
    // root so that later lookups for that view find it.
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
    // Reading mDirtyFlags under the lock pairs with the writes in invalidateAll and
    // executeBindings, so a call from another thread sees the latest value.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
