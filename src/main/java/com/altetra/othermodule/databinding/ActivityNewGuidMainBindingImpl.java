/*
 * Binds activity_new_guid_main concretely. It walks the inflated tree once to fill an array of
 * seven views, passes them to ActivityNewGuidMainBinding, and then tracks a single dirty bit. No
 * variables are stored and no fields are observed, so a rebind only clears that bit.
 */
package com.altetra.othermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ActivityNewGuidMainBindingImpl extends ActivityNewGuidMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the IDs
    // take slots 1 to 6 and mapBindings is asked for 7 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_fake_status_bar, 1);
    sViewsWithIds.put(R.id.m_other_g_appcompatimageview, 2);
    sViewsWithIds.put(R.id.tv_parent_title, 3);
    sViewsWithIds.put(R.id.welcome_context, 4);
    sViewsWithIds.put(R.id.questionViewpager, 5);
    sViewsWithIds.put(R.id.next, 6);
  }

  public ActivityNewGuidMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityNewGuidMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing zero local fields registers nothing observable, which matches onFieldChange always
    // returning false. Slot indexes follow sViewsWithIds: for example, next is mapped to 6, so
    // bindings[6] is cast to RTextView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.ruffian.library.widget.RTextView) bindings[6]
        , (com.altetra.othermodule.widget.QuestionViewPager) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the root's tag after mapping. setRootTag then links this binding to the root view so
    // it can be found from that view later.
    this.vpfather.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with bit 0 only. hasPendingBindings treats any
        // nonzero value as pending.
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
    // Reads and resets the flags under the same lock that invalidateAll uses. An invalidation that
    // races with a rebind is therefore either seen here or left set for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
