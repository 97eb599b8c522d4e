/*
 * Binds the views of the upload screen layout to typed fields of its base class, so screen code
 * reaches each view without lookups. A static table maps view ids to slots of a 69-slot array. The
 * public constructor fills that array from the inflated tree and passes the cast views to the base
 * constructor. The binding has no variables and observes no fields, so its dirty flag records only
 * that a rebind was requested, and a binding pass just clears it. The order is fixed: the
 * constructor runs first, then invalidateAll, and requestRebind later leads to executeBindings.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class MModelGUploadActivityBindingImpl extends MModelGUploadActivityBinding {
  /**
   * Null because this layout includes no other binding layouts, so no slot holds a nested binding
   * object.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root and is
   * never listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number here must match a bindings[n] index in the private constructor. If one changes
    // without the other, a view lands in the wrong field or fails its cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar_space, 1);
    sViewsWithIds.put(R.id.fl_toolbar, 2);
    sViewsWithIds.put(R.id.newpageview, 3);
    sViewsWithIds.put(R.id.ll_upload_image_preview, 4);
    sViewsWithIds.put(R.id.rv_photos, 5);
    sViewsWithIds.put(R.id.iv_preview, 6);
    sViewsWithIds.put(R.id.cardview_model_ar_ly, 7);
    sViewsWithIds.put(R.id.tv_img_count, 8);
    sViewsWithIds.put(R.id.image_count_text, 9);
    sViewsWithIds.put(R.id.tv_img_size, 10);
    sViewsWithIds.put(R.id.tv_upload_size, 11);
    sViewsWithIds.put(R.id.tv_calculating, 12);
    sViewsWithIds.put(R.id.lottie_loading_first, 13);
    sViewsWithIds.put(R.id.lottie_loading_second, 14);
    sViewsWithIds.put(R.id.et_model_name, 15);
    sViewsWithIds.put(R.id.acet_model_name, 16);
    sViewsWithIds.put(R.id.model_name_edit, 17);
    sViewsWithIds.put(R.id.iv_clear_model_name, 18);
    sViewsWithIds.put(R.id.project_number, 19);
    sViewsWithIds.put(R.id.fl_model_type_select, 20);
    sViewsWithIds.put(R.id.fl_options_select, 21);
    sViewsWithIds.put(R.id.fl_options, 22);
    sViewsWithIds.put(R.id.poly_ly, 23);
    sViewsWithIds.put(R.id.r_photo, 24);
    sViewsWithIds.put(R.id.tv_quality_selected, 25);
    sViewsWithIds.put(R.id.r_point1, 26);
    sViewsWithIds.put(R.id.r_point2, 27);
    sViewsWithIds.put(R.id.r_point3, 28);
    sViewsWithIds.put(R.id.tv_quality_option_one, 29);
    sViewsWithIds.put(R.id.tv_quality_option_two, 30);
    sViewsWithIds.put(R.id.tv_quality_option_three, 31);
    sViewsWithIds.put(R.id.tv_quality_option_four, 32);
    sViewsWithIds.put(R.id.tv_texture_selected, 33);
    sViewsWithIds.put(R.id.r_texture1, 34);
    sViewsWithIds.put(R.id.r_texture2, 35);
    sViewsWithIds.put(R.id.r_texture3, 36);
    sViewsWithIds.put(R.id.r_texture4, 37);
    sViewsWithIds.put(R.id.tv_texture_option_one, 38);
    sViewsWithIds.put(R.id.tv_texture_option_two, 39);
    sViewsWithIds.put(R.id.tv_texture_option_three, 40);
    sViewsWithIds.put(R.id.tv_texture_option_four, 41);
    sViewsWithIds.put(R.id.fl_texture_smoothing, 42);
    sViewsWithIds.put(R.id.fl_ai_object_masking, 43);
    sViewsWithIds.put(R.id.view_indicator_remove_background, 44);
    sViewsWithIds.put(R.id.fl_train_ai, 45);
    sViewsWithIds.put(R.id.rv_train_ai_info, 46);
    sViewsWithIds.put(R.id.id_rv_data_format_text, 47);
    sViewsWithIds.put(R.id.btn_format, 48);
    sViewsWithIds.put(R.id.btn_show_format_list, 49);
    sViewsWithIds.put(R.id.format_tip_view, 50);
    sViewsWithIds.put(R.id.format_tip_divider, 51);
    sViewsWithIds.put(R.id.rv_data_file_format, 52);
    sViewsWithIds.put(R.id.fl_format_select, 53);
    sViewsWithIds.put(R.id.tag_flow_layout, 54);
    sViewsWithIds.put(R.id.tv_mesh_format, 55);
    sViewsWithIds.put(R.id.tv_3dgs_format, 56);
    sViewsWithIds.put(R.id.rv_3dgs_format, 57);
    sViewsWithIds.put(R.id.ll_local_upload_line, 58);
    sViewsWithIds.put(R.id.ll_save_draft, 59);
    sViewsWithIds.put(R.id.iv_save_draft_icon, 60);
    sViewsWithIds.put(R.id.tv_save_draft, 61);
    sViewsWithIds.put(R.id.ll_save_to_local, 62);
    sViewsWithIds.put(R.id.tv_save_local, 63);
    sViewsWithIds.put(R.id.btn_top_action, 64);
    sViewsWithIds.put(R.id.fl_upload_button, 65);
    sViewsWithIds.put(R.id.progress_view, 67);
    sViewsWithIds.put(R.id.view_navigation_bar, 68);
  }

  /**
   * mapBindings walks root and puts each view whose id is in sViewsWithIds into its slot of a
   * 69-slot array, with the root in slot 0. The private constructor then consumes that array.
   */
  public MModelGUploadActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
  }

  /**
   * Passes each slot to the base constructor in the base's parameter order, with 0 as the count of
   * observed local fields. For example, slot 16 (acet_model_name) becomes the first argument and
   * slot 0, the root, becomes clContent. A cast throws ClassCastException if the layout's view at
   * that id has another type.
   */
  private MModelGUploadActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (android.widget.FrameLayout) bindings[43]
        , (android.widget.FrameLayout) bindings[53]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.FrameLayout) bindings[42]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[45]
        , (android.widget.FrameLayout) bindings[65]
        , (android.view.View) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
        , (android.widget.LinearLayout) bindings[58]
        , (android.widget.LinearLayout) bindings[59]
        , (android.widget.LinearLayout) bindings[62]
        , (android.widget.LinearLayout) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
        , (com.altetra.modelmodule.ar.sdk.NewPageView) bindings[3]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.ProgressBar) bindings[67]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.recyclerview.widget.RecyclerView) bindings[57]
        , (androidx.recyclerview.widget.RecyclerView) bindings[52]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[46]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[54]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
        , (com.ruffian.library.widget.RTextView) bindings[63]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.view.View) bindings[44]
        , (android.view.View) bindings[68]
        );
    // Clears the tag on the root ConstraintLayout that was used to locate it during mapping.
    this.clContent.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this object
    // instead of binding again.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass, so hasPendingBindings is true
    // until that pass runs.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit 0x1 under the same lock that hasPendingBindings and executeBindings
   * use, then asks for a rebind. The write comes first so the scheduled pass sees it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from the moment invalidateAll runs until executeBindings zeroes the flags. The
   * synchronized read sees writes made on other threads.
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
   * Accepts any variableId and returns true without storing the value, because the class has no
   * variable fields to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The switch has only a default, so every change notice returns false and never triggers a
   * rebind. No observed fields were registered, since the constructor passed 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Takes and zeroes the dirty flags inside the lock so a concurrent invalidateAll is not lost
   * between the read and the reset. With no variables, there is nothing to push into the views
   * once the flags are cleared.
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
