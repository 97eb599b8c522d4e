/*
 * Concrete binding for the model upload layout: it finds the layout's views once and hands them to
 * ActivityModelUploadBinding's constructor. A static id-to-slot table drives mapBindings, which
 * fills a 38-slot array from the root. The private constructor casts the slots into the
 * superclass's parameter order and keeps slot 0 as the root view. The pending-rebind state is a
 * single long guarded by the instance lock: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without applying any values.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class ActivityModelUploadBindingImpl extends ActivityModelUploadBinding  {

    /**
     * Null means no slot is filled from an included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 37 in the order listed, and slot 0 stays for the root. For example,
        // R.id.acet_model_name gets slot 6 and R.id.actv_save_draft_text gets slot 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.ll_model_name_and_label, 3);
        sViewsWithIds.put(R.id.rl_et_action_model_name, 4);
        sViewsWithIds.put(R.id.aciv_clear_input, 5);
        sViewsWithIds.put(R.id.acet_model_name, 6);
        sViewsWithIds.put(R.id.ll_upload_image_preview, 7);
        sViewsWithIds.put(R.id.actv_image_counts, 8);
        sViewsWithIds.put(R.id.ll_action_image_all, 9);
        sViewsWithIds.put(R.id.rv_image_preview, 10);
        sViewsWithIds.put(R.id.fl_store_for_reprocess, 11);
        sViewsWithIds.put(R.id.view_indicator_for_upload_preview_image, 12);
        sViewsWithIds.put(R.id.actv_model_quality_high, 13);
        sViewsWithIds.put(R.id.actv_model_quality_medium, 14);
        sViewsWithIds.put(R.id.actv_model_quality_low, 15);
        sViewsWithIds.put(R.id.actv_model_texture_quality_high, 16);
        sViewsWithIds.put(R.id.actv_model_texture_quality_medium, 17);
        sViewsWithIds.put(R.id.actv_model_texture_quality_low, 18);
        sViewsWithIds.put(R.id.rl_model_file_format_loading_status, 19);
        sViewsWithIds.put(R.id.lottie_file_format_loading, 20);
        sViewsWithIds.put(R.id.rl_model_file_format_refresh_status, 21);
        sViewsWithIds.put(R.id.actv_file_format_refresh, 22);
        sViewsWithIds.put(R.id.rv_data_file_format, 23);
        sViewsWithIds.put(R.id.view_indicator_option_object_masking, 24);
        sViewsWithIds.put(R.id.fl_ai_object_masking, 25);
        sViewsWithIds.put(R.id.fl_option_visibility, 26);
        sViewsWithIds.put(R.id.rl_model_label_loading_status, 27);
        sViewsWithIds.put(R.id.lottie_label_loading, 28);
        sViewsWithIds.put(R.id.rl_model_label_refresh_status, 29);
        sViewsWithIds.put(R.id.actv_refresh, 30);
        sViewsWithIds.put(R.id.tfl_model_label_show, 31);
        sViewsWithIds.put(R.id.cl_bottom_view, 32);
        sViewsWithIds.put(R.id.fl_bottom_view, 33);
        sViewsWithIds.put(R.id.actv_upload_size, 34);
        sViewsWithIds.put(R.id.ll_save_draft, 35);
        sViewsWithIds.put(R.id.aciv_save_draft_icon, 36);
        sViewsWithIds.put(R.id.actv_save_draft_text, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModelUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root slot plus the 37 mapped ids; it must stay one more than the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityModelUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order. For example, slot 6
        // (acet_model_name) comes first as acetModelName, and the model quality views are passed
        // as slots 13, 15, 14 to match the High, Low, Medium parameters. Any change to the id map
        // needs the matching index changed here, and 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[31]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[24]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag stores this
        // binding on the root, and invalidateAll makes the first rebind run.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the lock makes the flag visible to hasPendingBindings and executeBindings
        // on other threads; requestRebind runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending; only executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so hasPendingBindings turns false
        // afterwards; no view is changed from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
