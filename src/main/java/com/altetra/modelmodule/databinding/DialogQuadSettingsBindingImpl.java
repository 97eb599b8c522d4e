/*
 * Supplies the concrete binding for dialog_quad_settings. It finds the layout's views by id and
 * passes them to DialogQuadSettingsBinding, and it keeps a dirty-flag word that the data binding
 * runtime checks before rebinding. executeBindings only clears the flags and sets nothing on any
 * view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class DialogQuadSettingsBindingImpl extends DialogQuadSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. The 18 entries fill slots 1 to 18,
   * because slot 0 is kept for the root, which has no entry.
   */
  private static final SparseIntArray sViewsWithIds;

  // state log flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.rl_input_email, 2);
    sViewsWithIds.put(R.id.et_user_email, 3);
    sViewsWithIds.put(R.id.iv_clear_input, 4);
    sViewsWithIds.put(R.id.tv_email_failed_hint, 5);
    sViewsWithIds.put(R.id.tv_send, 6);
    sViewsWithIds.put(R.id.iv_developer_mode_state, 7);
    sViewsWithIds.put(R.id.ll_quad_mesh_settings_title, 8);
    sViewsWithIds.put(R.id.iv_quad_setting_arrow, 9);
    sViewsWithIds.put(R.id.ll_quad_mesh_settings, 10);
    sViewsWithIds.put(R.id.tv_quad_count, 11);
    sViewsWithIds.put(R.id.sb_quad_count, 12);
    sViewsWithIds.put(R.id.tv_curve_ration, 13);
    sViewsWithIds.put(R.id.sb_curve_ration, 14);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 15);
    sViewsWithIds.put(R.id.video_area, 16);
    sViewsWithIds.put(R.id.quad_count_video_player, 17);
    sViewsWithIds.put(R.id.curve_ratio_video_player, 18);
  }

  public DialogQuadSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the views under root into a 19-slot array. It puts the root at index 0 and
    // each view whose id appears in sViewsWithIds at its mapped index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private DialogQuadSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type of its matching parameter; for example, slot 3, mapped from
    // R.id.et_user_email, becomes etUserEmail. The 0 means no local fields are observed.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.VideoView) bindings[18]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (android.widget.VideoView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.view.View) bindings[15]
        );
    // Clears the root's layout tag, then setRootTag stores this binding on the root view so it can
    // be found from the view later.
    this.clRoot.setTag(null);
    setRootTag(root);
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
    // No fields are observed, because the local field count is 0, so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means that bits set by a later invalidateAll
    // are kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
