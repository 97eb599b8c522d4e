/*
 * Creates the concrete binding for activity_model_photo_preview. mapBindings walks the inflated
 * tree once and fills a sixteen-slot array, placing the root in slot 0 and the other views at the
 * slots sViewsWithIds gives their ids. The private constructor casts each slot to its declared
 * type for the base class. The binding has no variables or observed fields, so its dirty flag only
 * signals a pending rebind that clears itself.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelPhotoPreviewBindingImpl extends ActivityModelPhotoPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * For example, R.id.vp_image_preview maps to 6, so bindings[6] becomes the HackyViewPager
   * vpImagePreview. Slot 0 is missing because the root takes it.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_fake_space_view, 1);
    sViewsWithIds.put(R.id.cl_top, 2);
    sViewsWithIds.put(R.id.aciv_back, 3);
    sViewsWithIds.put(R.id.actv_all_photo, 4);
    sViewsWithIds.put(R.id.ll_content, 5);
    sViewsWithIds.put(R.id.vp_image_preview, 6);
    sViewsWithIds.put(R.id.rv_preview, 7);
    sViewsWithIds.put(R.id.ll_delete_action, 8);
    sViewsWithIds.put(R.id.aciv_preview_image_icon_delete, 9);
    sViewsWithIds.put(R.id.actv_preview_image_text_delete, 10);
    sViewsWithIds.put(R.id.view_navigation_bar, 11);
    sViewsWithIds.put(R.id.iv_back, 12);
    sViewsWithIds.put(R.id.iv_delete, 13);
    sViewsWithIds.put(R.id.cl_container, 14);
    sViewsWithIds.put(R.id.rv_thumbnail, 15);
  }

  public ActivityModelPhotoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 equals the highest slot, 15, plus one. The length must grow with any new id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityModelPhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] goes to llRoot, so no separate private root field is needed. A slot whose view
    // has a different type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (com.belnovik.libcore.widget.DeleteActionConstraintView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[1]
        , (top.quanotra.mkbaselib.widget.imageviewer.view.HackyViewPager) bindings[6]
        , (android.view.View) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        );
    // Clears the marker tag the binding library places on the root. setRootTag then stores this
    // binding so DataBindingUtil.getBinding(root) finds it.
    this.llRoot.setTag(null);
    setRootTag(root);
    // Turns the initial all-ones flags into 1 and queues the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices, since no variable or field can be dirty.
        mDirtyFlags = 0x1L;
    }
    // Defers executeBindings to the next frame rather than running it in this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No value is kept, and the result is true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no notification ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The lock pairs with invalidateAll; clearing inside it keeps a concurrent invalidation from
    // being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
