/*
 * Builds a DialogPrepareCreateModelBinding from an inflated root. Static tables map view ids and
 * included layouts to slots, mapBindings walks the tree into an 18-entry array, and the private
 * constructor casts each slot into its field. No variables are declared, so binding work is a
 * dirty flag plus forwarding invalidation, pending checks, the lifecycle owner and execution to
 * the three nested bindings.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public class DialogPrepareCreateModelBindingImpl extends DialogPrepareCreateModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The three option rows are included layouts inside cl_container, which carries tag binding_11;
    // mapBindings matches includes in layout order, so they are listed in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Indices pair by position with the names and layouts: icon_add_photoscan goes to slot 14,
    // which the constructor casts to IconAddPhotoscanBinding for includePhotoScan.
    sIncludes.setIncludes(11,
        new String[] {"icon_add_photoscan", "icon_add_featurelessobject", "icon_add_3dgs"},
        new int[] {14, 13, 12},
        new int[] {R.layout.icon_add_photoscan, R.layout.icon_add_featurelessobject, R.layout.icon_add_3dgs});
    // Keys are R.id values and values are slots; for example, R.id.view_mask lands in slot 16 and
    // becomes viewMask. No entry targets slot 3 or 10, and the constructor reads neither.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.ll_action_select_camera_pose, 2);
    sViewsWithIds.put(R.id.aciv_premium_ainerf, 4);
    sViewsWithIds.put(R.id.ainerf_freeTrial, 5);
    sViewsWithIds.put(R.id.ll_action_select_form_local, 6);
    sViewsWithIds.put(R.id.aciv_premium_icon, 7);
    sViewsWithIds.put(R.id.ll_action_take_photo, 8);
    sViewsWithIds.put(R.id.cl_action_create, 9);
    sViewsWithIds.put(R.id.lottie_background, 15);
    sViewsWithIds.put(R.id.view_mask, 16);
    sViewsWithIds.put(R.id.view_navigation_bar, 17);
  }

  public DialogPrepareCreateModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots: the root, the ids mapped above, cl_container (binding_11) and the three includes.
    // Adding a mapped id without raising this count would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DialogPrepareCreateModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast has to match the view type found at that slot, otherwise construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.belnovik.libcore.databinding.IconAdd3dgsBinding) bindings[12]
        , (com.belnovik.libcore.databinding.IconAddFeaturelessobjectBinding) bindings[13]
        , (com.belnovik.libcore.databinding.IconAddPhotoscanBinding) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        );
    // Clears the tags that mapBindings relied on to find the root and cl_container.
    this.clRoot.setTag(null);
    this.clContainer.setTag(null);
    // Marking the nested bindings as contained routes any rebind they request through this
    // binding.
    setContainedBinding(this.include3dgs);
    setContainedBinding(this.includeAiNerf);
    setContainedBinding(this.includePhotoScan);
    // Stores this binding on the root view, where DataBindingUtil.getBinding(root) finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The children are invalidated before requestRebind, so the scheduled pass finds their work
    // pending as well.
    include3dgs.invalidateAll();
    includeAiNerf.invalidateAll();
    includePhotoScan.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return include3dgs.hasPendingBindings() || includeAiNerf.hasPendingBindings()
        || includePhotoScan.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Gives the nested bindings the same owner, so their observers follow one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    include3dgs.setLifecycleOwner(lifecycleOwner);
    includeAiNerf.setLifecycleOwner(lifecycleOwner);
    includePhotoScan.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and every id reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observable is registered, so any id yields false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here, so a rebind consumes the flags and runs the included bindings.
    long dirtyFlags = 0;
    // Copying and zeroing in one locked block keeps an invalidateAll on another thread from
    // slipping in between the read and the reset.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(include3dgs);
    executeBindingsOn(includeAiNerf);
    executeBindingsOn(includePhotoScan);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
