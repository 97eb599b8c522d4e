/*
 * Binds the views of the premium activity layout into the fields declared by
 * ActivityPremiumBinding; the binding has no variables and no expressions. The static table gives
 * each view id a slot number. The public constructor has mapBindings fill a 40-slot array using
 * that table, and the private constructor casts each slot into the parent's fields. After
 * construction, invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * then only clears the flag that hasPendingBindings reads. Each method that touches the dirty flag
 * does so under the binding's own lock.
 */
package com.altetra.vipmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.vipmodule.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot its view takes in the bindings array. Slot 0 belongs to
        // the root, so these numbers run from 1 to 39. A new view needs a unique slot here, a
        // larger array size in the public constructor and a matching cast in the private one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.ml_premium, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.iv3, 5);
        sViewsWithIds.put(R.id.iv4, 6);
        sViewsWithIds.put(R.id.iv5, 7);
        sViewsWithIds.put(R.id.carousel, 8);
        sViewsWithIds.put(R.id.ll_point_indicator, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.cl_vip_info, 15);
        sViewsWithIds.put(R.id.aciv_user_icon, 16);
        sViewsWithIds.put(R.id.actv_username, 17);
        sViewsWithIds.put(R.id.actv_vip_expired_time, 18);
        sViewsWithIds.put(R.id.ll_vip_action, 19);
        sViewsWithIds.put(R.id.actv_subscription_description, 20);
        sViewsWithIds.put(R.id.christmas_sale_view, 21);
        sViewsWithIds.put(R.id.cl_pay_type_monthly, 22);
        sViewsWithIds.put(R.id.actv_pay_monthly_name, 23);
        sViewsWithIds.put(R.id.actv_pay_monthly_subsription, 24);
        sViewsWithIds.put(R.id.ll_monthly_price, 25);
        sViewsWithIds.put(R.id.actv_pay_monthly_price_now, 26);
        sViewsWithIds.put(R.id.actv_pay_monthly_price_original, 27);
        sViewsWithIds.put(R.id.lottie_loading_for_monthly, 28);
        sViewsWithIds.put(R.id.cl_pay_type_yearly, 29);
        sViewsWithIds.put(R.id.actv_pay_yearly_name, 30);
        sViewsWithIds.put(R.id.actv_pay_yearly_subsription, 31);
        sViewsWithIds.put(R.id.ll_yearly_price, 32);
        sViewsWithIds.put(R.id.actv_pay_yearly_price_now, 33);
        sViewsWithIds.put(R.id.actv_pay_yearly_price_original, 34);
        sViewsWithIds.put(R.id.actv_pay_yearly_save_description, 35);
        sViewsWithIds.put(R.id.lottie_loading_for_yearly, 36);
        sViewsWithIds.put(R.id.ll_bottom_note, 37);
        sViewsWithIds.put(R.id.actv_note_note, 38);
        sViewsWithIds.put(R.id.actv_note_term_of_service, 39);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is slot 0 plus the 39 mapped ids; the array must be long enough to hold the highest
        // slot, 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the parent constructor's parameters, not by slot. The
        // first is bindings[16], the slot of aciv_user_icon, and the VIPCarousel comes from
        // bindings[8] because carousel was mapped to 8. The 0 is the count of observed fields,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.belnovik.libcore.widget.vip.VIPCarousel) bindings[8]
            , (com.altetra.vipmodule.view.ChristmasSaleView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (com.belnovik.libcore.widget.vip.VIPImage) bindings[3]
            , (com.belnovik.libcore.widget.vip.VIPImage) bindings[4]
            , (com.belnovik.libcore.widget.vip.VIPImage) bindings[5]
            , (com.belnovik.libcore.widget.vip.VIPImage) bindings[6]
            , (com.belnovik.libcore.widget.vip.VIPImage) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (com.belnovik.libcore.widget.CustomMotionLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // The root sits in slot 0 and is kept privately, since the parent exposes no field for it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's plain view tag; the binding itself is stored on the root by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x1, the only flag this binding defines. Before the first call the field still
        // holds its all-ones start value, which is also nonzero and so also reads as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the binding's monitor is not held
        // while the pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, whether it is the all-ones start value or the 0x1
        // from invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variable fields, so nothing is stored and every variableId reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change applies, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll from another thread
        // cannot land between the read and the clear. No view is updated because the binding has
        // no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
