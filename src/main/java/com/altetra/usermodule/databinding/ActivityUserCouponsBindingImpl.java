/*
 * Finds the 24 id-carrying views of the coupons layout in one pass, casts them and hands them to
 * the abstract parent, keeping the root ConstraintLayout separately. A dirty-flag word records
 * whether a rebind is pending. No variables are stored and no field changes are observed, so a
 * rebind only clears the flags.
 */
package com.altetra.usermodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.usermodule.R;

public class ActivityUserCouponsBindingImpl extends ActivityUserCouponsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts are mapped when views are collected.
        sIncludes = null;
        // Every slot from 1 to 24 gets exactly one id here and slot 0 is the root, which is why
        // mapBindings is sized 25 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.vip_banner_area, 3);
        sViewsWithIds.put(R.id.v_kiri_engine_pro_card_bg, 4);
        sViewsWithIds.put(R.id.iv_kiri_engine_pro_card_in_card, 5);
        sViewsWithIds.put(R.id.tv_kiri_engine_pro, 6);
        sViewsWithIds.put(R.id.tv_kiri_engine_pro_details, 7);
        sViewsWithIds.put(R.id.iv_kiri_engine_detail_arrow, 8);
        sViewsWithIds.put(R.id.tv_details, 9);
        sViewsWithIds.put(R.id.cl_coupon_week, 10);
        sViewsWithIds.put(R.id.actv_category_week_coupon_description, 11);
        sViewsWithIds.put(R.id.actv_category_week_coupon_count, 12);
        sViewsWithIds.put(R.id.aciv_line_a, 13);
        sViewsWithIds.put(R.id.actv_category_week_coupon_action, 14);
        sViewsWithIds.put(R.id.cl_quiz_, 15);
        sViewsWithIds.put(R.id.actv_category_quiz_coupon_description, 16);
        sViewsWithIds.put(R.id.actv_category_quiz_coupon_count, 17);
        sViewsWithIds.put(R.id.aciv_line_b, 18);
        sViewsWithIds.put(R.id.actv_category_quiz_coupon_action, 19);
        sViewsWithIds.put(R.id.cl_coupon_invite, 20);
        sViewsWithIds.put(R.id.actv_category_invite_coupon_description, 21);
        sViewsWithIds.put(R.id.actv_category_invite_coupon_count, 22);
        sViewsWithIds.put(R.id.aciv_line_c, 23);
        sViewsWithIds.put(R.id.actv_category_invite_coupon_action, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 must cover the highest slot in sViewsWithIds plus one; adding an id at slot 25
        // without raising it would leave that view unfound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not in slot order: bindings[13] becomes
        // acivLineA, bindings[24] actvCategoryInviteCouponAction, bindings[4] vJalsaLixProCardBg.
        // A view of a different type in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root so later
        // lookups for that view return this instance.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no expression needs its own flag; being nonzero keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that invalidateAll and executeBindings use to
            // write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no field is observed and nothing here requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically; no view is updated, so a rebind has no visible
        // effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
