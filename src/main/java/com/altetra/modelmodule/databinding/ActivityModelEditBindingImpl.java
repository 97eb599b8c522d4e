/*
 * Concrete binding for activity_model_edit that finds each view by id in the inflated tree and
 * hands it to the abstract parent's constructor. A static table gives each id a slot in the array
 * that mapBindings fills, and the private constructor casts those slots in the parent's parameter
 * order. A single dirty-flag word, read and written under the instance lock, tracks whether a
 * rebind is pending. The layout has no variables or observed fields, so a rebind only clears the
 * flag.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelEditBindingImpl extends ActivityModelEditBinding {

  /**
   * No include tags need resolving, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to array slot. Slot 0 is kept for the root, so ids use slots 1 to 15 and the
   * array needs 16 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.edit_status_bar, 1);
    sViewsWithIds.put(R.id.edit_top, 2);
    sViewsWithIds.put(R.id.edit_back, 3);
    sViewsWithIds.put(R.id.edit_title, 4);
    sViewsWithIds.put(R.id.edit_menu, 5);
    sViewsWithIds.put(R.id.edit_content, 6);
    sViewsWithIds.put(R.id.edit_mirrorImg, 7);
    sViewsWithIds.put(R.id.edit_framelayout, 8);
    sViewsWithIds.put(R.id.layout_crop, 9);
    sViewsWithIds.put(R.id.layout_tint, 10);
    sViewsWithIds.put(R.id.edit_model_crop, 11);
    sViewsWithIds.put(R.id.edit_model_tint, 12);
    sViewsWithIds.put(R.id.edit_export, 13);
    sViewsWithIds.put(R.id.edit_left, 14);
    sViewsWithIds.put(R.id.edit_right, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityModelEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root slot plus the fifteen ids in sViewsWithIds; a smaller size would leave no
    // slot for the highest index, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityModelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Slot indexes follow the id table, not the parameter order: editBack
    // comes first but reads bindings[3], because R.id.edit_back was put at 3.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.altetra.modelmodule.widget.CropPanel) bindings[9]
        , (com.altetra.modelmodule.widget.TintPanel) bindings[10]
        );
    // Slot 0 holds the root ConstraintLayout; its layout tag is cleared so the binding tag set
    // next is the one stored on the root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind call on the same view returns it.
    setRootTag(root);
    // Schedules a first binding pass so the views go through executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks the binding dirty; this layout uses only the lowest bit.
        mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released, so the rebind is not scheduled while the lock is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending exactly while the flags are nonzero, that is from invalidateAll until
        // executeBindings clears them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing: the value is ignored and true is returned for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the field count is zero), so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the reset happen under one lock, so an invalidateAll racing with this pass
    // either lands before the reset or sets the flag again afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
