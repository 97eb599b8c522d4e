/*
 * Builds an ActivityHomeNaviBinding from an inflated activity_home_navi tree and keeps the rebind
 * state the base class expects. A static table gives each view id a slot. mapBindings walks the
 * tree and fills a 33-slot array, and the private constructor casts each slot into the matching
 * superclass field. No variables or observed fields are handled here, so only the dirty flag
 * changes state: invalidateAll sets it and executeBindings clears it, both under the object's
 * lock.
 */
package com.jalsalix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalix.app.R;

public class ActivityHomeNaviBindingImpl extends ActivityHomeNaviBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 32.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id fl_content lands in bindings[1], which the private
        // constructor passes as the flContent argument.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.aciv_bottom_shape_bg, 2);
        sViewsWithIds.put(R.id.guide_bg, 3);
        sViewsWithIds.put(R.id.cl_bottom, 4);
        sViewsWithIds.put(R.id.ll_bottom_selected, 5);
        sViewsWithIds.put(R.id.fl_bottom_select_view, 6);
        sViewsWithIds.put(R.id.ll_bottom_normal, 7);
        sViewsWithIds.put(R.id.cl_model_library, 8);
        sViewsWithIds.put(R.id.aciv_model_library, 9);
        sViewsWithIds.put(R.id.cl_model_information, 10);
        sViewsWithIds.put(R.id.aciv_model_information, 11);
        sViewsWithIds.put(R.id.guide_info, 12);
        sViewsWithIds.put(R.id.aciv_point_new_infomation_tips, 13);
        sViewsWithIds.put(R.id.cl_model_official_library, 14);
        sViewsWithIds.put(R.id.aciv_model_official_library, 15);
        sViewsWithIds.put(R.id.iv_official_library_new_tag, 16);
        sViewsWithIds.put(R.id.cl_mine, 17);
        sViewsWithIds.put(R.id.aciv_mine, 18);
        sViewsWithIds.put(R.id.aciv_point_new_infomation, 19);
        sViewsWithIds.put(R.id.cl_action_create, 20);
        sViewsWithIds.put(R.id.aciv_action_create, 21);
        sViewsWithIds.put(R.id.guide_create, 22);
        sViewsWithIds.put(R.id.guide_content, 23);
        sViewsWithIds.put(R.id.guide_line1, 24);
        sViewsWithIds.put(R.id.guide_title, 25);
        sViewsWithIds.put(R.id.guide_text, 26);
        sViewsWithIds.put(R.id.guide_next, 27);
        sViewsWithIds.put(R.id.guide_contentTwo, 28);
        sViewsWithIds.put(R.id.guide_linetwo, 29);
        sViewsWithIds.put(R.id.guide_titletwo, 30);
        sViewsWithIds.put(R.id.guide_texttwo, 31);
        sViewsWithIds.put(R.id.guide_nexttwo, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings gets 33 slots, one per id in sViewsWithIds plus slot 0 for the root. A slot
     * whose id is not found in the tree stays null.
     */
    public ActivityHomeNaviBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view class at that slot, or construction throws
     * ClassCastException. Arguments follow the superclass constructor order; for example,
     * bindings[21], the aciv_action_create view, becomes acivActionCreate.
     */
    private ActivityHomeNaviBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (com.ruffian.library.widget.RTextView) bindings[27]
            , (com.ruffian.library.widget.RTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, kept privately rather than exposed as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so it can
        // later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so reads and writes of
        // the 64-bit flag never interleave.
        synchronized(this) {
                // Bit 0 is the only flag this binding defines, and it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind; executeBindings then clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run; returning inside the block
            // still releases the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing anything, since no
        // variables are handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable is registered and no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll. With no bound
        // expressions, clearing them is the whole effect of a binding pass.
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
