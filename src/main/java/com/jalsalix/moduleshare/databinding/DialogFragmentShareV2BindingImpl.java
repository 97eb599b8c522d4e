/*
 * Binds the share dialog layout. The first constructor walks the view tree once through
 * mapBindings, filling an 11-slot array with the root at slot 0 and each share view at the slot
 * given by sViewsWithIds. It then hands those slots to the parent's fields. A single dirty-flag
 * word, guarded by synchronizing on this, records whether a rebind is owed: invalidateAll sets it
 * and requests a rebind, and executeBindings later clears it. No variables or observable fields
 * are tracked, so a pass updates no views.
 */
package com.jalsalix.moduleshare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsalix.moduleshare.R;

public class DialogFragmentShareV2BindingImpl extends DialogFragmentShareV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each share view id to its slot in the array built by mapBindings. Slot numbers 1 to
        // 10 must stay unique and below the size 11 passed there, because slot 0 belongs to the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_share_twitter, 1);
        sViewsWithIds.put(R.id.cl_share_instagram, 2);
        sViewsWithIds.put(R.id.cl_share_whatsapp, 3);
        sViewsWithIds.put(R.id.cl_share_facebook, 4);
        sViewsWithIds.put(R.id.cl_share_line, 5);
        sViewsWithIds.put(R.id.cl_share_pinterest, 6);
        sViewsWithIds.put(R.id.cl_share_tumblr, 7);
        sViewsWithIds.put(R.id.cl_share_kakao, 8);
        sViewsWithIds.put(R.id.cl_share_dropbox, 9);
        sViewsWithIds.put(R.id.cl_share_copy, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFragmentShareV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentShareV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's alphabetical parameters. For example,
        // cl_share_twitter sits in slot 1 and goes to the ninth parameter, clShareTwitter, while
        // slot 10, cl_share_copy, goes first.
        super(bindingComponent, root, 0
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[10]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[9]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[4]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[2]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[8]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[5]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[6]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[7]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[1]
            , (com.belnovik.libcore.widget.ShareViewNewer) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view. setRootTag then records this binding on the root,
        // so a later bind call on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock, so an invalidateAll arriving after this
        // point is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
