package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Binding for dialog_prepare_create_model with no layout variables and no observed fields. It only
 * exposes views.
 */
public class DialogPrepareCreateModelBindingImpl extends DialogPrepareCreateModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, which
    // is cl_root, so ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.ll_action_select_camera_pose, 2);
    sViewsWithIds.put(R.id.ll_action_select_ai_nerf, 3);
    sViewsWithIds.put(R.id.aciv_premium_ainerf, 4);
    sViewsWithIds.put(R.id.ainerf_freeTrial, 5);
    sViewsWithIds.put(R.id.ll_action_select_form_local, 6);
    sViewsWithIds.put(R.id.aciv_premium_icon, 7);
    sViewsWithIds.put(R.id.ll_action_take_photo, 8);
    sViewsWithIds.put(R.id.cl_action_create, 9);
    sViewsWithIds.put(R.id.close_anim_view, 10);
  }

  public DialogPrepareCreateModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots means the root plus the ten ids mapped above. Adding a mapped id without raising
    // this count would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogPrepareCreateModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which ignores every id.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[1]
        );
    // The root's plain tag is cleared before setRootTag stores this binding on the root view.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use, since there are no variables to track.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a rebind only consumes the flags. After it runs, hasPendingBindings
    // returns false.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
