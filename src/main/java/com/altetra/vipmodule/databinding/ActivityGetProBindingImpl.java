/*
 * Builds the activity_get_pro binding by walking the inflated tree once, putting each view that
 * has an id into an array slot, and passing those slots to the base constructor. The static id
 * table decides which slot each view lands in, and the private constructor casts each slot to the
 * type its field expects, so the table and the cast list must agree. The layout binds no variables
 * and observes no fields, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a flag.
 */
package com.altetra.vipmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.vipmodule.R;

public class ActivityGetProBindingImpl extends ActivityGetProBinding {

    /**
     * Null because the layout includes no other layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 24; slot 0 is reserved
        // for the root view, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.premium_cards, 1);
        sViewsWithIds.put(R.id.tv_card_indicator, 2);
        sViewsWithIds.put(R.id.tv_features_title, 3);
        sViewsWithIds.put(R.id.rv_pro_features, 4);
        sViewsWithIds.put(R.id.btn_area, 5);
        sViewsWithIds.put(R.id.btn_start_now, 6);
        sViewsWithIds.put(R.id.iv_start_now_bg, 7);
        sViewsWithIds.put(R.id.v_get_pro_blink, 8);
        sViewsWithIds.put(R.id.tv_start_now, 9);
        sViewsWithIds.put(R.id.tv_note, 10);
        sViewsWithIds.put(R.id.tv_term_of_service, 11);
        sViewsWithIds.put(R.id.tool_bar, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.mine_order, 14);
        sViewsWithIds.put(R.id.ll_countdown, 15);
        sViewsWithIds.put(R.id.iv_countdown_alarm, 16);
        sViewsWithIds.put(R.id.tv_countdown_ends_in, 17);
        sViewsWithIds.put(R.id.tv_countdown_hour, 18);
        sViewsWithIds.put(R.id.tv_countdown_colon_first, 19);
        sViewsWithIds.put(R.id.tv_countdown_minute, 20);
        sViewsWithIds.put(R.id.tv_countdown_colon_second, 21);
        sViewsWithIds.put(R.id.tv_countdown_second, 22);
        sViewsWithIds.put(R.id.tv_start_now_with_expiry, 23);
        sViewsWithIds.put(R.id.v_navigation_bar, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGetProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: 24 id slots plus the root. It must stay one above the highest slot
        // in sViewsWithIds, or mapping a view would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGetProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table gave that view: R.id.btn_area maps to 5, so
        // bindings[5] becomes btnArea. An index naming a view of another type throws
        // ClassCastException, and one naming a view of the same type silently wires the wrong
        // view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[24]
            );
        // Slot 0 holds the root ConstraintLayout, which mapBindings places there itself rather
        // than through the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag now that mapping has read it, leaving the view free for its
        // own use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding call
        // on the same view finds it instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass; this comes last so every
        // field is assigned before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag the code sets, because no variable needs a bit of its
                // own.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings for later
        // rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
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
        // Returns false because no observable field is registered, which matches the 0 local field
        // count passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means a concurrent invalidateAll
            // is either consumed by this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
