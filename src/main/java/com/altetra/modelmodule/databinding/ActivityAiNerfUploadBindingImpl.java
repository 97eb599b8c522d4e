/*
 * Binds the upload layout's views by walking the inflated tree once, and keeps a rebind cycle that
 * carries no data. A static table gives each view id a slot. The public constructor has
 * mapBindings fill a 36-slot array from the root, and the private constructor casts those slots
 * into the parent's fields. Binding state is one dirty-flag word guarded by the instance lock:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it. No variable or observable field is registered.
 */
package com.altetra.modelmodule.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class ActivityAiNerfUploadBindingImpl extends ActivityAiNerfUploadBinding {

    /**
     * Null, so mapBindings treats no child view as an included layout with its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is kept for the root, so
     * ids start at 1, and the highest slot, 35, fixes the array size of 36 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Adding a view here needs three things: a new slot number, a larger count in the
        // constructor call and a matching cast below. If the count is not raised, the new slot is
        // out of bounds for the array mapBindings fills.
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.ll_model_name_and_label, 3);
        sViewsWithIds.put(R.id.rl_et_action_model_name, 4);
        sViewsWithIds.put(R.id.aciv_clear_input, 5);
        sViewsWithIds.put(R.id.acet_model_name, 6);
        sViewsWithIds.put(R.id.card_preview_video, 7);
        sViewsWithIds.put(R.id.img_video_preview, 8);
        sViewsWithIds.put(R.id.fl_store_for_reprocess, 9);
        sViewsWithIds.put(R.id.view_indicator_for_upload_preview_image, 10);
        sViewsWithIds.put(R.id.actv_model_quality_high, 11);
        sViewsWithIds.put(R.id.actv_model_quality_medium, 12);
        sViewsWithIds.put(R.id.actv_model_quality_low, 13);
        sViewsWithIds.put(R.id.actv_model_texture_quality_high, 14);
        sViewsWithIds.put(R.id.actv_model_texture_quality_medium, 15);
        sViewsWithIds.put(R.id.actv_model_texture_quality_low, 16);
        sViewsWithIds.put(R.id.rl_model_file_format_loading_status, 17);
        sViewsWithIds.put(R.id.lottie_file_format_loading, 18);
        sViewsWithIds.put(R.id.rl_model_file_format_refresh_status, 19);
        sViewsWithIds.put(R.id.actv_file_format_refresh, 20);
        sViewsWithIds.put(R.id.rv_data_file_format, 21);
        sViewsWithIds.put(R.id.view_indicator_option_object_masking, 22);
        sViewsWithIds.put(R.id.fl_ai_object_masking, 23);
        sViewsWithIds.put(R.id.fl_option_visibility, 24);
        sViewsWithIds.put(R.id.rl_model_label_loading_status, 25);
        sViewsWithIds.put(R.id.lottie_label_loading, 26);
        sViewsWithIds.put(R.id.rl_model_label_refresh_status, 27);
        sViewsWithIds.put(R.id.actv_refresh, 28);
        sViewsWithIds.put(R.id.tfl_model_label_show, 29);
        sViewsWithIds.put(R.id.cl_bottom_view, 30);
        sViewsWithIds.put(R.id.fl_bottom_view, 31);
        sViewsWithIds.put(R.id.actv_upload_size, 32);
        sViewsWithIds.put(R.id.ll_save_draft, 33);
        sViewsWithIds.put(R.id.aciv_save_draft_icon, 34);
        sViewsWithIds.put(R.id.actv_save_draft_text, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings scans root and its descendants. It puts each view whose id appears in
     * sViewsWithIds into that slot and the tagged root into slot 0, so 36 must exceed the largest
     * slot.
     */
    public ActivityAiNerfUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityAiNerfUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots are taken out of order because the parent's parameters are alphabetical. For
        // example, acetModelName receives bindings[6] since R.id.acet_model_name maps to 6, and
        // acivClearInput receives bindings[5]. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[29]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root ConstraintLayout. It is kept privately here and not exposed as a
        // public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings read from the root. setRootTag then records this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because no variable or field has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings rather than running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation. The
            // initial all-ones value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id, so the result never signals an
        // unknown variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this callback never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock invalidateAll uses. An invalidation
        // arriving after the reset leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
