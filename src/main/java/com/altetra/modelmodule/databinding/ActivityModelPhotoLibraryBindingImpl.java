/*
 * Builds the concrete binding for activity_model_photo_library. A single mapBindings pass over the
 * inflated tree collects thirteen views into an array, using sViewsWithIds to turn each view id
 * into a slot. The private constructor then casts the slots and hands them to the base class. No
 * variables or observed fields exist here, so the dirty flag only records whether a rebind is
 * pending, and executeBindings merely clears it. Construction tags the root so the binding can be
 * found again, then requests a first rebind.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelPhotoLibraryBindingImpl extends ActivityModelPhotoLibraryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. Slot 0 is absent because the root view fills it. For example,
   * R.id.rv_photo maps to 5, so bindings[5] is cast to RecyclerView and becomes rvPhoto.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.aciv_back, 2);
    sViewsWithIds.put(R.id.actv_select_info_text, 3);
    sViewsWithIds.put(R.id.actv_select_mode, 4);
    sViewsWithIds.put(R.id.rv_photo, 5);
    sViewsWithIds.put(R.id.rl_bottom, 6);
    sViewsWithIds.put(R.id.ll_delete_action, 7);
    sViewsWithIds.put(R.id.aciv_preview_image_icon_delete, 8);
    sViewsWithIds.put(R.id.actv_preview_image_text_delete, 9);
    sViewsWithIds.put(R.id.cl_normal_proceed, 10);
    sViewsWithIds.put(R.id.fl_bottom_view, 11);
    sViewsWithIds.put(R.id.ll_add_new_photo, 12);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityModelPhotoLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array length, one more than the highest slot, 12. Adding a view id here means
    // raising this number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityModelPhotoLibraryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells ViewDataBinding that no observable fields are tracked. The casts throw
    // ClassCastException if a view in the layout no longer has the type expected for its slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        , (com.belnovik.libcore.widget.DeleteActionConstraintView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // The root LinearLayoutCompat is kept privately and is not exposed as a public field. Callers
    // reach it through getRoot().
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the marker tag the data binding library places on layout roots. setRootTag then
    // stores this binding on root, so DataBindingUtil.getBinding(root) returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with the single bit 1 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag, because nothing else can become dirty.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings on the next frame instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from invalidateAll until executeBindings has zeroed the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true comes back for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no change notification can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
    // invalidation is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
