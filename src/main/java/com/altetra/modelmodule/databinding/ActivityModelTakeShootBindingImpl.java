/*
 * Binds the take-shoot activity layout to typed view references through Android Data Binding. A
 * static table gives each view id a slot in an array. The public constructor has mapBindings fill
 * that array from the inflated root, then passes the slots to the superclass in that constructor's
 * parameter order. One long of dirty flags, guarded by the instance lock, records whether a rebind
 * is pending: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * setting any view values.
 */
package com.altetra.modelmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altetra.modelmodule.R;

public class ActivityModelTakeShootBindingImpl extends ActivityModelTakeShootBinding  {

    /**
     * Null means no slot comes from an included layout, so mapBindings only looks up the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 22. For example, R.id.tspv
        // goes to slot 15, which the private constructor casts to TakeShootProgressView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.fl_camera_view, 2);
        sViewsWithIds.put(R.id.actv_hint_mode, 3);
        sViewsWithIds.put(R.id.aciv_hint_triangle_left, 4);
        sViewsWithIds.put(R.id.aciv_hint_triangle_right, 5);
        sViewsWithIds.put(R.id.ll_bottom_show_action, 6);
        sViewsWithIds.put(R.id.ll_hand_mode, 7);
        sViewsWithIds.put(R.id.ll_auto_mode, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.aciv_close, 10);
        sViewsWithIds.put(R.id.actv_auto_take_param_change, 11);
        sViewsWithIds.put(R.id.aciv_guid_help, 12);
        sViewsWithIds.put(R.id.actv_guid_help_text, 13);
        sViewsWithIds.put(R.id.cl_bottom, 14);
        sViewsWithIds.put(R.id.tspv, 15);
        sViewsWithIds.put(R.id.cv_preview_bottom_rotation, 16);
        sViewsWithIds.put(R.id.aciv_taken_photo_preview_rotation, 17);
        sViewsWithIds.put(R.id.cv_preview, 18);
        sViewsWithIds.put(R.id.aciv_taken_photo_preview, 19);
        sViewsWithIds.put(R.id.actv_preview_taken_image_counts, 20);
        sViewsWithIds.put(R.id.aciv_take_photo, 21);
        sViewsWithIds.put(R.id.aciv_upload, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModelTakeShootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root at slot 0 plus the 22 mapped ids. It must stay one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityModelTakeShootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the superclass's parameter order, not slot order; passing 0 declares no
        // observable local fields. If a layout view changes type, its cast throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.belnovik.libcore.widget.TakeShootProgressView) bindings[15]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag stores this
        // binding on the root, and invalidateAll then marks the binding dirty so the first rebind
        // runs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings on other
        // threads; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, and only executeBindings sets the flags back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and keeps nothing, so setting a variable never
        // changes the views.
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
        // The flags are read and cleared as one step under the lock, so a later hasPendingBindings
        // returns false; none of the views are updated from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
