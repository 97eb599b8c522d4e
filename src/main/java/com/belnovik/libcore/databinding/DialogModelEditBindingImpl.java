/*
 * Concrete binding for dialog_model_edit. Its constructor has ViewDataBinding.mapBindings walk the
 * root tree, placing the root in slot 0 and each view listed in sViewsWithIds in the slot its id
 * maps to. It then casts the slots into the parent's typed fields. A dirty flag, guarded by this
 * object's lock, is set by invalidateAll and cleared by executeBindings. Since no variable or
 * observable field is bound, executeBindings writes nothing to the views.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public class DialogModelEditBindingImpl extends DialogModelEditBinding {
  /**
   * Null, so no included layouts are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to a slot index. Each index must equal the bindings[] index that the private
   * constructor casts for that field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, cv_root_view goes to slot 1, and the private constructor reads bindings[1] as
    // the CardView cvRootView.
    sViewsWithIds.put(R.id.cv_root_view, 1);
    sViewsWithIds.put(R.id.cv_model_name_and_label, 2);
    sViewsWithIds.put(R.id.rl_et_action_model_name, 3);
    sViewsWithIds.put(R.id.acet_model_name, 4);
    sViewsWithIds.put(R.id.aciv_clear_input, 5);
    sViewsWithIds.put(R.id.rl_model_label_loading_status, 6);
    sViewsWithIds.put(R.id.lottie_loading, 7);
    sViewsWithIds.put(R.id.rl_model_label_refresh_status, 8);
    sViewsWithIds.put(R.id.actv_refresh, 9);
    sViewsWithIds.put(R.id.tfl_model_label_show, 10);
    sViewsWithIds.put(R.id.fl_bottom_view, 11);
    sViewsWithIds.put(R.id.action_container, 12);
    sViewsWithIds.put(R.id.clear_name_button, 13);
    sViewsWithIds.put(R.id.content_layout, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogModelEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root at 0 plus 14 ids at 1 to 14. Adding an id without raising the count
    // would place a slot outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogModelEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, which matches onFieldChange never reporting a change. Each cast must
    // agree with the slot in sViewsWithIds: acetModelName comes from bindings[4] because
    // acet_model_name maps to 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.FrameLayout) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then records this binding on the root view
    // so it can be looked up from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag so that a first executeBindings is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value means a rebind is pending; 0x1 is the bit this class sets.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is checked: every call returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock as invalidateAll, so a flag set after the
    // clear stays pending. No views are updated afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
