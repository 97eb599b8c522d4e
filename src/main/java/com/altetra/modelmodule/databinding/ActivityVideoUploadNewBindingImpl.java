/*
 * Turns an inflated layout tree into a binding object whose superclass fields hold forty views
 * found by id, plus the root ConstraintLayout. The public constructor has mapBindings walk the
 * tree once and fill a 41-slot array. The private constructor then casts each slot and hands it to
 * the superclass. The layout has no variables and observes no fields, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit and never
 * changes a view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityVideoUploadNewBindingImpl extends ActivityVideoUploadNewBinding {
  /**
   * Null because the layout includes no other layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root, which is why numbering starts at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots must be unique and below the array size passed to mapBindings. A new id'd view here
    // needs that size raised from 41 and a matching cast added in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_fl_toolbar, 1);
    sViewsWithIds.put(R.id.video_cl_preview, 2);
    sViewsWithIds.put(R.id.video_iv_cover, 3);
    sViewsWithIds.put(R.id.video_iv_preview, 4);
    sViewsWithIds.put(R.id.video_v_line, 5);
    sViewsWithIds.put(R.id.video_acet_model_name, 6);
    sViewsWithIds.put(R.id.video_iv_clear_name, 7);
    sViewsWithIds.put(R.id.video_tv_upload_size, 8);
    sViewsWithIds.put(R.id.photo_polygon_ly, 9);
    sViewsWithIds.put(R.id.photo_polygon_txt, 10);
    sViewsWithIds.put(R.id.photo_polygon_des, 11);
    sViewsWithIds.put(R.id.video_actv_model_quality_high, 12);
    sViewsWithIds.put(R.id.video_actv_model_quality_medium, 13);
    sViewsWithIds.put(R.id.video_actv_model_quality_low, 14);
    sViewsWithIds.put(R.id.video_actv_model_quality_ultra1, 15);
    sViewsWithIds.put(R.id.photo_texture_ly, 16);
    sViewsWithIds.put(R.id.photo_texture_txt, 17);
    sViewsWithIds.put(R.id.photo_texture_des, 18);
    sViewsWithIds.put(R.id.video_actv_model_texture_quality_high, 19);
    sViewsWithIds.put(R.id.video_actv_model_texture_quality_medium, 20);
    sViewsWithIds.put(R.id.video_actv_model_texture_quality_low, 21);
    sViewsWithIds.put(R.id.video_actv_model_texture_quality8k, 22);
    sViewsWithIds.put(R.id.video_fl_texture_smoothing, 23);
    sViewsWithIds.put(R.id.video_fl_ai_object_masking, 24);
    sViewsWithIds.put(R.id.video_fl_ai_object_masking3dgs, 25);
    sViewsWithIds.put(R.id.view_indicator_ai_object_masking3dgs, 26);
    sViewsWithIds.put(R.id.video_fl_visibility, 27);
    sViewsWithIds.put(R.id.video_fl_train_ai, 28);
    sViewsWithIds.put(R.id.t3dgs2mesh, 29);
    sViewsWithIds.put(R.id.photo_file_format_txt, 30);
    sViewsWithIds.put(R.id.photo_file_format, 31);
    sViewsWithIds.put(R.id.tv_3dgs_format, 32);
    sViewsWithIds.put(R.id.rv_3dgs_format, 33);
    sViewsWithIds.put(R.id.video_ll_save_draft, 34);
    sViewsWithIds.put(R.id.video_iv_save_draft, 35);
    sViewsWithIds.put(R.id.video_tv_save_draft, 36);
    sViewsWithIds.put(R.id.save_to_local, 37);
    sViewsWithIds.put(R.id.tv_save_to_local, 38);
    sViewsWithIds.put(R.id.video_fl_upload_button, 39);
    sViewsWithIds.put(R.id.video_navigation_bar, 40);
  }

  public ActivityVideoUploadNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is the root at slot 0 plus the 40 ids numbered 1 to 40.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private ActivityVideoUploadNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. So slot 31,
    // photo_file_format cast to RecyclerView, comes first, and slot 0, the root, lands mid-list as
    // videoClRoot. Each cast must match the view's class in the layout, or construction throws
    // ClassCastException. The 0 is the count of observed fields.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[33]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.FrameLayout) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (com.ruffian.library.widget.RTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[25]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[28]
        , (android.widget.FrameLayout) bindings[39]
        , (android.widget.FrameLayout) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
        , (android.widget.LinearLayout) bindings[34]
        , (android.view.View) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[26]
        );
    // Clears the tag the root carried from inflation; setRootTag then records this binding on the
    // root view so it can be found from that view.
    this.videoClRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  /**
   * Sets bit 0, the only bit this binding uses, under the instance lock. requestRebind then
   * schedules executeBindings instead of running it at once.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from invalidateAll until executeBindings zeroes the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No variables exist for this layout: any id is accepted, nothing is stored, and true is
   * returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With no observed fields, every id falls to default and no change asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Copies and zeroes the flags under the lock, so a concurrent invalidateAll is either consumed
   * here or kept for the next pass. No bound expressions follow.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
