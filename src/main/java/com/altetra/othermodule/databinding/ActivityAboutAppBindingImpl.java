/*
 * Connects the about-app layout's views to the typed fields of ActivityAboutAppBinding. The public
 * constructor has mapBindings collect 16 slots, with slot 0 the root and slots 1 to 15 the views
 * listed in the id table. The private constructor casts each slot and passes it up. A single dirty
 * bit, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, which writes nothing to any view.
 */
package com.altetra.othermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view resource ids and values are slot indexes into the array mapBindings returns;
    // each index must stay below the slot count passed in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actv_version, 1);
    sViewsWithIds.put(R.id.cl_check_update, 2);
    sViewsWithIds.put(R.id.cl_contact_us, 3);
    sViewsWithIds.put(R.id.cl_privacy_agreement, 4);
    sViewsWithIds.put(R.id.cl_user_agreement, 5);
    sViewsWithIds.put(R.id.cv_new_version_ponit, 6);
    sViewsWithIds.put(R.id.fl_toolbar, 7);
    sViewsWithIds.put(R.id.item_check_update, 8);
    sViewsWithIds.put(R.id.item_external_link, 9);
    sViewsWithIds.put(R.id.item_privacy_agreement, 10);
    sViewsWithIds.put(R.id.item_user_agreement, 11);
    sViewsWithIds.put(R.id.layout_bottom_container, 12);
    sViewsWithIds.put(R.id.layout_content, 13);
    sViewsWithIds.put(R.id.red_point, 14);
    sViewsWithIds.put(R.id.tv_version, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAboutAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, and each cast must match the
    // view's real class or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Runs last so the first rebind is requested only once every field is set.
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
      // Nothing is stored; every id is reported as set.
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
        // Reading and clearing inside one lock means an invalidateAll that races with this is
        // either consumed now or leaves the flag set for the next pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
