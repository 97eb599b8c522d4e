/*
 * Binds activity_special_video_details without variables or observed fields. The constructor walks
 * the tree once through mapBindings, places each view in the slot given by sViewsWithIds, and
 * passes the twenty views to ActivitySpecialVideoDetailsBinding. It then tags the root and marks
 * the binding dirty. executeBindings only clears that mark under the shared lock, so after the
 * first pass no view is changed and hasPendingBindings reads false.
 */
package com.altetra.othermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public class ActivitySpecialVideoDetailsBindingImpl extends ActivitySpecialVideoDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 1 to 19. The root takes slot 0 and has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.cl_part_1, 2);
        sViewsWithIds.put(R.id.fl_part_1, 3);
        sViewsWithIds.put(R.id.cl_part_2, 4);
        sViewsWithIds.put(R.id.fl_part_2, 5);
        sViewsWithIds.put(R.id.cl_part_3, 6);
        sViewsWithIds.put(R.id.fl_part_3, 7);
        sViewsWithIds.put(R.id.play_3_text, 8);
        sViewsWithIds.put(R.id.video_backleft, 9);
        sViewsWithIds.put(R.id.action_panel, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.full_screen_container, 12);
        sViewsWithIds.put(R.id.full_screen_layer, 13);
        sViewsWithIds.put(R.id.image_group_container, 14);
        sViewsWithIds.put(R.id.image_group_layer, 15);
        sViewsWithIds.put(R.id.picture_container, 16);
        sViewsWithIds.put(R.id.picture_layer, 17);
        sViewsWithIds.put(R.id.root_layout, 18);
        sViewsWithIds.put(R.id.video_view, 19);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start. invalidateAll
     * narrows the value to one bit, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpecialVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the root plus 19 mapped ids, with the highest index being 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the alphabetical parameter list, not the slot numbers: bindings[10]
        // goes first as actionPanel, bindings[0], the root ConstraintLayout, becomes
        // specialParent, and bindings[18] becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[19]
            );
        // The root is reached through the superclass field specialParent, with no separate root
        // field. Its layout tag is cleared before setRootTag stores this binding on root.
        this.specialParent.setTag(null);
        setRootTag(root);
        // Must come after every field is set, because it requests the rebind that runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag and reading it in hasPendingBindings both lock this object, so a
        // pending rebind is never reported as done early.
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
        // Stores nothing and returns true for any id and any value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the switch has no cases and false is returned for every change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and zeroes them in one locked step. No binding expressions follow,
        // so the views are left untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
