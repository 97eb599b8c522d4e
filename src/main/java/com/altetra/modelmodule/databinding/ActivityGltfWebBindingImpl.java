/*
 * Binds one layout that holds a WebView, a touch layer, a GltfEditLayout, two GltfMeasureLayout
 * views and many image and text controls. A static table gives each of 48 view ids a fixed slot.
 * The public constructor has mapBindings walk the inflated tree into a 49-slot array, and the
 * private constructor casts each slot to its view type and hands it to the superclass. The layout
 * declares no variables or observable fields. Its only binding state is a dirty-flag word, which
 * the constructor sets through invalidateAll and executeBindings clears under the instance lock.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityGltfWebBindingImpl extends ActivityGltfWebBinding {
  /**
   * Null means the layout has no include entries, so mapBindings fills no nested-binding slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root view, so
   * numbering starts at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_container, 1);
    sViewsWithIds.put(R.id.gltf_web_view, 2);
    sViewsWithIds.put(R.id.gltf_touch_layer, 3);
    sViewsWithIds.put(R.id.gltf_view, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.aciv_back, 6);
    sViewsWithIds.put(R.id.preview_model_name_ly, 7);
    sViewsWithIds.put(R.id.preview_model_name_txt, 8);
    sViewsWithIds.put(R.id.preview_model_time_txt, 9);
    sViewsWithIds.put(R.id.tv_model_name, 10);
    sViewsWithIds.put(R.id.tv_model_time, 11);
    sViewsWithIds.put(R.id.tv_page_tag, 12);
    sViewsWithIds.put(R.id.aciv_model_export_right, 13);
    sViewsWithIds.put(R.id.name_input_layout, 14);
    sViewsWithIds.put(R.id.preview_model_name_edit, 15);
    sViewsWithIds.put(R.id.et_model_name, 16);
    sViewsWithIds.put(R.id.preview_edite_ly, 17);
    sViewsWithIds.put(R.id.preview_edite_et, 18);
    sViewsWithIds.put(R.id.ll_bottom_coord, 19);
    sViewsWithIds.put(R.id.bottom_hand_left_bg, 20);
    sViewsWithIds.put(R.id.bottom_hand_left, 21);
    sViewsWithIds.put(R.id.bottom_hand_left_anim, 22);
    sViewsWithIds.put(R.id.preview_face_line, 23);
    sViewsWithIds.put(R.id.preview_bottom_pen, 24);
    sViewsWithIds.put(R.id.bottom_hand_right_anim, 25);
    sViewsWithIds.put(R.id.bottom_hand_right_bg, 26);
    sViewsWithIds.put(R.id.bottom_hand_right, 27);
    sViewsWithIds.put(R.id.ll_bottom_bg, 28);
    sViewsWithIds.put(R.id.aciv_model_edit, 29);
    sViewsWithIds.put(R.id.aciv_model_adjust, 30);
    sViewsWithIds.put(R.id.aciv_model_adjust_icon, 31);
    sViewsWithIds.put(R.id.aciv_model_measure, 32);
    sViewsWithIds.put(R.id.gltf_mirror_icon, 33);
    sViewsWithIds.put(R.id.edit_undo, 34);
    sViewsWithIds.put(R.id.edit_redo, 35);
    sViewsWithIds.put(R.id.ll_bottom_sheet, 36);
    sViewsWithIds.put(R.id.sheet_collapse_btn, 37);
    sViewsWithIds.put(R.id.bottom_sheet_content, 38);
    sViewsWithIds.put(R.id.aiv_export, 39);
    sViewsWithIds.put(R.id.export_btn, 40);
    sViewsWithIds.put(R.id.aiv_unlock, 41);
    sViewsWithIds.put(R.id.gltf_action_btn, 42);
    sViewsWithIds.put(R.id.edit_action_btn, 43);
    sViewsWithIds.put(R.id.cl_properties, 44);
    sViewsWithIds.put(R.id.cl_delete, 45);
    sViewsWithIds.put(R.id.gltf_edit_layout, 46);
    sViewsWithIds.put(R.id.gltf_measure_layout, 47);
    sViewsWithIds.put(R.id.measure_bottom_view, 48);
  }

  public ActivityGltfWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 49 is the largest slot in sViewsWithIds (48) plus the root slot 0. It must stay one
    // above the largest slot whenever an id is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private ActivityGltfWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order, so each cast
    // index must match that id's slot in sViewsWithIds. For example, the first view argument is
    // bindings[6], the view with id aciv_back. A view whose class differs from its cast fails here
    // with a ClassCastException. The 0 is the number of observable fields this binding tracks.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (com.airbnb.lottie.LottieAnimationView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
        , (com.airbnb.lottie.LottieAnimationView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (android.widget.LinearLayout) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (com.altetra.modelmodule.ui.merge.gltf.ui.GltfEditLayout) bindings[46]
        , (com.altetra.modelmodule.ui.merge.gltf.ui.GltfMeasureLayout) bindings[47]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
        , (android.view.View) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.webkit.WebView) bindings[2]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[36]
        , (com.altetra.modelmodule.ui.merge.gltf.ui.GltfMeasureLayout) bindings[48]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
        , (android.widget.LinearLayout) bindings[17]
        , (android.view.View) bindings[23]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        );
    // rootLayout is bindings[0], the inflated root. Clearing its tag removes the marker
    // mapBindings used to recognise it as the bound root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later binding lookup for that view returns this
    // instance.
    setRootTag(root);
    // The mDirtyFlags initializer has already run by now, once super returned, leaving every bit
    // set. This call narrows the flags to the single bit 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers the whole layout, because there are no variables that would need bits of
        // their own.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the data binding frame callback rather than running it
    // inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports true from construction until executeBindings runs, because only executeBindings
        // sets the flags back to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The passed object is not stored, whatever variableId is given.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observable is ever registered, so every id falls to default and
    // reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step keeps a concurrent invalidateAll from being
    // half-seen. No view updates follow, because the layout has no binding expressions.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
