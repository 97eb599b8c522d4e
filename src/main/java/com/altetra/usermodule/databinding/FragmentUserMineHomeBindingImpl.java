/*
 * Maps a screen layout's views into the fields of its abstract binding and tracks whether a rebind
 * is pending. The static table gives each view id a slot, mapBindings fills a 31-slot array from
 * the root view, and the private constructor casts each slot to its widget type and hands it to
 * the superclass. No variables or observable fields are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty-flag word under the
 * object's lock.
 */
package com.altetra.usermodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.altetra.usermodule.R;

public class FragmentUserMineHomeBindingImpl extends FragmentUserMineHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is kept for the root layout, so ids start at 1. For example, R.id.actv_user_name
        // maps to 5, mapBindings stores that view in bindings[5], and the constructor passes it on
        // as an AppCompatTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.cl_top_user_info, 2);
        sViewsWithIds.put(R.id.aciv_user_image, 3);
        sViewsWithIds.put(R.id.ll_login_user, 4);
        sViewsWithIds.put(R.id.actv_user_name, 5);
        sViewsWithIds.put(R.id.tv_pro_mark, 6);
        sViewsWithIds.put(R.id.actv_user_status_premium, 7);
        sViewsWithIds.put(R.id.ll_guest_user, 8);
        sViewsWithIds.put(R.id.actv_action_sign_up, 9);
        sViewsWithIds.put(R.id.aciv_user_info_more, 10);
        sViewsWithIds.put(R.id.vip_banner_area, 11);
        sViewsWithIds.put(R.id.v_kiri_engine_pro_card_bg, 12);
        sViewsWithIds.put(R.id.iv_kiri_engine_pro_card_in_card, 13);
        sViewsWithIds.put(R.id.tv_kiri_engine_pro, 14);
        sViewsWithIds.put(R.id.tv_kiri_engine_pro_details, 15);
        sViewsWithIds.put(R.id.iv_kiri_engine_detail_arrow, 16);
        sViewsWithIds.put(R.id.tv_details, 17);
        sViewsWithIds.put(R.id.cv_my_features, 18);
        sViewsWithIds.put(R.id.ll_action_invite, 19);
        sViewsWithIds.put(R.id.ll_action_coupons, 20);
        sViewsWithIds.put(R.id.ll_action_order, 21);
        sViewsWithIds.put(R.id.ll_action_quiz, 22);
        sViewsWithIds.put(R.id.ll_action_tutorial, 23);
        sViewsWithIds.put(R.id.ll_action_feedback, 24);
        sViewsWithIds.put(R.id.fl_banner, 25);
        sViewsWithIds.put(R.id.cv_ll_settings, 26);
        sViewsWithIds.put(R.id.ll_draft, 27);
        sViewsWithIds.put(R.id.ll_settings, 28);
        sViewsWithIds.put(R.id.ll_about, 29);
        sViewsWithIds.put(R.id.cv_new_version_ponit, 30);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserMineHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 is the highest slot, 30, plus one. An id given a slot past the count would
        // not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentUserMineHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched for changes. The order of the casts
        // must match the superclass constructor's parameters, and each cast throws
        // ClassCastException if the layout's view under that id has another type.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (CardView) bindings[26]
                , (CardView) bindings[18]
                , (CardView) bindings[30]
                , (FrameLayout) bindings[25]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[13]
                , (LinearLayoutCompat) bindings[29]
                , (LinearLayoutCompat) bindings[20]
                , (LinearLayoutCompat) bindings[24]
                , (LinearLayoutCompat) bindings[19]
                , (LinearLayoutCompat) bindings[21]
                , (LinearLayoutCompat) bindings[22]
                , (LinearLayoutCompat) bindings[23]
                , (LinearLayoutCompat) bindings[27]
                , (LinearLayoutCompat) bindings[8]
                , (LinearLayoutCompat) bindings[4]
                , (LinearLayoutCompat) bindings[28]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[6]
                , (CardView) bindings[12]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[11]
        );
        // Slot 0 holds the root ConstraintLayout itself, not one of the ids in the table.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock that hasPendingBindings and executeBindings take, so the flag word is
        // never read halfway through a change.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled. The method stores nothing and returns true for any id and
        // value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields the switch has no cases, so no field change ever asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false
            // afterward. Nothing is then applied to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
