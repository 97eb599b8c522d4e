/*
 * Concrete binding for activity_3dgs_web. The public constructor has mapBindings walk the inflated
 * tree once and put each view with a listed id into its slot of a 31-entry array. The private
 * constructor then hands those slots to the parent's fields. The layout binds no expressions, so
 * the rebinding methods only keep the dirty flag, and executeBindings updates no view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class Activity3dgsWebBindingImpl extends Activity3dgsWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array. Slot 0 is the root, so the 30 ids use slots 1
    // to 30; for example, R.id.aciv_back goes to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_container, 1);
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.aciv_back, 3);
    sViewsWithIds.put(R.id.preview_model_name_ly, 4);
    sViewsWithIds.put(R.id.preview_model_name_txt, 5);
    sViewsWithIds.put(R.id.preview_model_time_txt, 6);
    sViewsWithIds.put(R.id.aciv_model_export_right, 7);
    sViewsWithIds.put(R.id.cl_empty, 8);
    sViewsWithIds.put(R.id.bottom_hand_left_image, 9);
    sViewsWithIds.put(R.id.bottom_hand_left, 10);
    sViewsWithIds.put(R.id.bottom_hand_left_anim, 11);
    sViewsWithIds.put(R.id.preview_face_line, 12);
    sViewsWithIds.put(R.id.preview_bottom_pen, 13);
    sViewsWithIds.put(R.id.bottom_hand_right_anim, 14);
    sViewsWithIds.put(R.id.bottom_hand_right_image, 15);
    sViewsWithIds.put(R.id.bottom_hand_right, 16);
    sViewsWithIds.put(R.id.ll_bottom_bg, 17);
    sViewsWithIds.put(R.id.aciv_model_crop, 18);
    sViewsWithIds.put(R.id.aciv_model_adjust, 19);
    sViewsWithIds.put(R.id.ll_bottom_sheet, 20);
    sViewsWithIds.put(R.id.bottom_sheet_content, 21);
    sViewsWithIds.put(R.id.preview_edite_ly, 22);
    sViewsWithIds.put(R.id.preview_model_name_edit, 23);
    sViewsWithIds.put(R.id.preview_edite_cancel, 24);
    sViewsWithIds.put(R.id.t3dgs_export_btn, 25);
    sViewsWithIds.put(R.id.t3dgs_view_export, 26);
    sViewsWithIds.put(R.id.cl_properties, 27);
    sViewsWithIds.put(R.id.cl_delete, 28);
    sViewsWithIds.put(R.id.web3dgs_crop, 29);
    sViewsWithIds.put(R.id.web3dgs_transform, 30);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public Activity3dgsWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the array size: the root plus the 30 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private Activity3dgsWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's alphabetical parameter order, not in slot order: acivBack
    // comes first from slot 3, and webContainer comes last from slot 1. The 0 local fields mean
    // that nothing here is observed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (android.widget.LinearLayout) bindings[22]
        , (android.view.View) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (com.ruffian.library.widget.RTextView) bindings[26]
        , (android.view.View) bindings[2]
        , (com.belnovik.libcore.widget.t3dgs.Web3dgsCropPanel) bindings[29]
        , (com.belnovik.libcore.widget.t3dgs.Web3dgsTransform) bindings[30]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Slot 0 is the root ConstraintLayout; its tag is cleared once mapping has used it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores the binding on the root, which is how DataBindingUtil.getBinding later finds it.
    setRootTag(root);
    // Replaces the all-ones starting flag with 0x1 and schedules a first rebind.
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
    // True from construction until executeBindings clears the flag, which is read under the same
    // lock.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is declared, so nothing is stored for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change report is ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags under the lock is the whole effect, since no view depends on them.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
