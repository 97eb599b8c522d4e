/*
 * Fills the abstract binding's view fields for dialog_ai_nerf_upload_progress_tips by looking
 * every view up once at construction, then runs a binding cycle driven by one dirty-flag word.
 * mapBindings walks the root into a ten-slot array using the id-to-slot table, the private
 * constructor casts each slot into the superclass, and invalidateAll requests a rebind. With no
 * variables or observed fields, executeBindings only clears the flags set by invalidateAll.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class DialogAiNerfUploadProgressTipsBindingImpl extends DialogAiNerfUploadProgressTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings returns; slot 0 is left for the root,
        // which is why this table starts at 1 and the size passed below is 10, the root plus nine
        // ids.
        sViewsWithIds.put(R.id.discord_banner, 1);
        sViewsWithIds.put(R.id.defaultImg, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.dialog_progress_text_layout, 4);
        sViewsWithIds.put(R.id.dialog_upload_progress_text, 5);
        sViewsWithIds.put(R.id.progress_process, 6);
        sViewsWithIds.put(R.id.upload_progress_bottom_text, 7);
        sViewsWithIds.put(R.id.gotovip, 8);
        sViewsWithIds.put(R.id.ok, 9);
    }

    public DialogAiNerfUploadProgressTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAiNerfUploadProgressTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, matching the empty
        // onFieldChange. Example: R.id.discord_banner maps to 1, so bindings[1] is cast to
        // MKBanner and passed as discordBanner.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (top.quanotra.mkbaselib.widget.banner.MKBanner) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once the lookup is done, then setRootTag links root back to this
        // binding so bind can find it again.
        this.uploadProgressDefaultRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value counts as a pending rebind.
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
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock as invalidateAll, so an invalidation
        // cannot slip in between read and clear; no view is touched afterwards, and
        // hasPendingBindings then reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
