/*
 * Concrete binding for dialog_model_preview_menu. The public constructor has mapBindings gather
 * the inflated views into a 36-slot array using the id map. The private constructor casts each
 * slot to the type the parent declares and hands them over in the parent's argument order. The
 * root's tag is then replaced by this binding, and a first rebind is requested. The layout
 * declares no observed fields, so the remaining overrides just set, test and clear the dirty
 * flags.
 */
package com.belnovik.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public class DialogModelPreviewMenuBindingImpl extends DialogModelPreviewMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id here names a slot number that the private constructor below reads back.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 holds the root, and the ids take slots 1 to 35.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aciv_close, 1);
    sViewsWithIds.put(R.id.ll_share_item, 2);
    sViewsWithIds.put(R.id.cl_share_whatsapp, 3);
    sViewsWithIds.put(R.id.cl_share_twitter, 4);
    sViewsWithIds.put(R.id.cl_share_facebook, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
    sViewsWithIds.put(R.id.ll_operator_item, 7);
    sViewsWithIds.put(R.id.cl_share_copy, 8);
    sViewsWithIds.put(R.id.cl_model_edit, 9);
    sViewsWithIds.put(R.id.cl_model_delete, 10);
    sViewsWithIds.put(R.id.view_bottom_fake_view, 11);
    sViewsWithIds.put(R.id.bottom_space, 12);
    sViewsWithIds.put(R.id.cancel_button, 13);
    sViewsWithIds.put(R.id.content_panel, 14);
    sViewsWithIds.put(R.id.copy_link_button, 15);
    sViewsWithIds.put(R.id.delete_button, 16);
    sViewsWithIds.put(R.id.edit_button, 17);
    sViewsWithIds.put(R.id.menu_close, 18);
    sViewsWithIds.put(R.id.menu_content, 19);
    sViewsWithIds.put(R.id.menu_outside, 20);
    sViewsWithIds.put(R.id.model_reprocess, 21);
    sViewsWithIds.put(R.id.model_save_photos, 22);
    sViewsWithIds.put(R.id.outside_area, 23);
    sViewsWithIds.put(R.id.owner_actions_view, 24);
    sViewsWithIds.put(R.id.re_process_button, 25);
    sViewsWithIds.put(R.id.save_photos_button, 26);
    sViewsWithIds.put(R.id.share_copy_link, 27);
    sViewsWithIds.put(R.id.share_facebook, 28);
    sViewsWithIds.put(R.id.share_facebook_button, 29);
    sViewsWithIds.put(R.id.share_instagram, 30);
    sViewsWithIds.put(R.id.share_instagram_button, 31);
    sViewsWithIds.put(R.id.share_twitter, 32);
    sViewsWithIds.put(R.id.share_twitter_button, 33);
    sViewsWithIds.put(R.id.share_whatsapp, 34);
    sViewsWithIds.put(R.id.share_whatsapp_button, 35);
  }

  public DialogModelPreviewMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 is the 35 mapped ids plus the root. Keep it in step with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private DialogModelPreviewMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot goes to the argument the parent expects. For example, R.id.cl_model_delete was put
    // at 10, so bindings[10] becomes clModelDelete. bindings[0], the root, becomes clRootView. A
    // slot number that disagrees with the map would cast the wrong view and throw, or bind a field
    // to the wrong child.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (View) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[10]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[8]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[5]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[4]
        , (com.belnovik.libcore.widget.ShareViewNewer) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (View) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (View) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[35]
        , (View) bindings[11]
        , (View) bindings[6]
        );
    // Clears the layout tag on the root, which mapBindings has finished reading. setRootTag then
    // records this binding on the root so DataBindingUtil.getBinding can return it.
    this.clRootView.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x1 and asks the base class to schedule a bind
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because no variable or observed field has its own flag to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true after construction until executeBindings has run and zeroed the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as set without keeping the value.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observed field ever calls in, so false means no rebind is
    // requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing under the same lock as invalidateAll means a concurrent invalidate
        // is either consumed here or left for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Runs after super() and before the constructor body, so the first invalidateAll replaces this
   * value with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
