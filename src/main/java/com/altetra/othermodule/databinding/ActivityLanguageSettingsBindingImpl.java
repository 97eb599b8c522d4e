/*
 * Links the language-settings layout to ActivityLanguageSettingsBinding by collecting 9 slots with
 * mapBindings, with slot 0 the root and slots 1 to 8 the views listed below. It then casts each
 * slot to its widget class for the superclass constructor. Once built, it keeps a single dirty bit
 * under the instance lock and recomputes nothing for the views.
 */
package com.altetra.othermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ActivityLanguageSettingsBindingImpl extends ActivityLanguageSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actv_cancel, 1);
    sViewsWithIds.put(R.id.fl_button_view, 2);
    sViewsWithIds.put(R.id.fl_toolbar, 3);
    sViewsWithIds.put(R.id.rv_data, 4);
    sViewsWithIds.put(R.id.view_fake_status_bar, 5);
    sViewsWithIds.put(R.id.fl_change_button, 6);
    sViewsWithIds.put(R.id.iv_back, 7);
    // The highest slot here is 8, which is why the constructor asks mapBindings for 9 slots.
    sViewsWithIds.put(R.id.rv_language, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityLanguageSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLanguageSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order comes from the superclass, so slot 6 is passed third and slot 3 fourth; a
    // cast to the wrong class fails at construction.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flags the binding dirty as the last constructor step, after all views are assigned.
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
      // Stores nothing and answers true for every id.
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
        // Swapping the flag out under the lock lets a concurrent invalidateAll set it again for a
        // later pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
