/*
 * Binds an already inflated video-preview layout. Nine view ids are given slots 1 to 9, and
 * mapBindings fills a ten-slot array with the root in slot 0. The private constructor casts each
 * slot to its widget type and passes the views to ActivityNerfVideoPreviewBinding with a local
 * field count of 0. A lock-guarded dirty-flag word links invalidateAll, hasPendingBindings and
 * executeBindings; no expressions or variables are evaluated here.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class ActivityNerfVideoPreviewBindingImpl extends ActivityNerfVideoPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers drive the casts below. For example, R.id.play_seekbar takes slot 9,
        // which is cast to AppCompatSeekBar and passed as playSeekbar.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.control_area, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.tv_now_time, 7);
        sViewsWithIds.put(R.id.tv_count_time, 8);
        sViewsWithIds.put(R.id.play_seekbar, 9);
    }

    public ActivityNerfVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the nine ids plus slot 0, so the highest index, 9, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNerfVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked. This matches
        // onFieldChange always returning false.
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
            );
        // Removes the tag that mapBindings used to find the root, which is passed as parentView
        // from slot 0. After that, setRootTag stores this binding on the root.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind. A rebind that runs on
                // another thread therefore sees the value 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Answers from the flag word alone. It is true after invalidateAll and false once
            // executeBindings has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because no field here holds a
        // variable.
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
        synchronized(this) {
            // Consumes the pending flags atomically, so an invalidation that arrives after this
            // point stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
