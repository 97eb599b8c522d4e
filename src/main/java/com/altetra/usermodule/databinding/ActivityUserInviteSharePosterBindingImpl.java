/*
 * Builds the typed binding for the invite share-poster screen: a ConstraintLayout root holding a
 * CardView with the poster image, five LinearLayoutCompat share rows and a toolbar frame.
 * mapBindings fills eight slots, and the private constructor casts each slot into the parent's
 * fields. The dirty flag then drives a rebind cycle that evaluates nothing, because the layout has
 * no variables.
 */
package com.altetra.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public class ActivityUserInviteSharePosterBindingImpl extends ActivityUserInviteSharePosterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids are numbered alphabetically, 1 to 8; the five cl_share_ entries take slots 2 to 6
    // and become the five LinearLayoutCompat arguments in that order.
    sViewsWithIds.put(R.id.aciv_poster, 1);
    sViewsWithIds.put(R.id.cl_share_facebook, 2);
    sViewsWithIds.put(R.id.cl_share_instagram, 3);
    sViewsWithIds.put(R.id.cl_share_save, 4);
    sViewsWithIds.put(R.id.cl_share_twitter, 5);
    sViewsWithIds.put(R.id.cl_share_whatsapp, 6);
    sViewsWithIds.put(R.id.cv_poster, 7);
    sViewsWithIds.put(R.id.fl_toolbar, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUserInviteSharePosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is the root in slot 0 plus eight mapped ids; the array is indexed directly, so a
    // wrong size would throw at construction.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityUserInviteSharePosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's real class in the layout; for example, slot 7 must hold a
    // CardView, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated layout placed on the root, before setRootTag stores this binding
    // there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so that every field is set before the rebind is scheduled.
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
        // True from construction until the first executeBindings runs.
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
    // The local field count is 0, so no field id can arrive and the default case handles every
    // call.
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
        // After this the flag is 0 and hasPendingBindings returns false until invalidateAll runs
        // again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
