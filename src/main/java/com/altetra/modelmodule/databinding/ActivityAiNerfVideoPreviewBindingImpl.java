/*
 * Wires the video preview layout's views into the parent binding's fields and keeps a rebind cycle
 * that carries no data. mapBindings fills a 15-slot array using the id table, and the private
 * constructor casts the slots into fields. A dirty-flag word under the instance lock links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.altetra.modelmodule.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class ActivityAiNerfVideoPreviewBindingImpl extends ActivityAiNerfVideoPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 follow layout ids and slot 0 is the root, which gives the array size of 15
        // used below.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.control_area, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.tv_now_time, 7);
        sViewsWithIds.put(R.id.tv_count_time, 8);
        sViewsWithIds.put(R.id.play_seekbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.seek_bar, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.tv_current_time, 13);
        sViewsWithIds.put(R.id.tv_total_time, 14);
    }

    public ActivityAiNerfVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 must stay above the largest slot in sViewsWithIds, or mapBindings would index past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAiNerfVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, goes to parentView. Slot 2 becomes videoView and slot 10 is passed as
        // a plain View to toolbar. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // parentView is the root, so this clears the layout tag mapBindings read, before
        // setRootTag attaches this binding to the root.
        this.parentView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole binding, because no variable or field has a bit of
                // its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings runs, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock shared with invalidateAll, so a later
        // invalidation keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
