/*
 * Concrete binding for the activity_model_take_shoot_1 layout. It tells ViewDataBinding which view
 * ids to collect, casts the collected views into the superclass fields, and keeps a long of dirty
 * flags that drives rebinding. Construction maps the root into a 28-slot array, stores the views,
 * tags the root and calls invalidateAll, which marks the flags and requests a rebind.
 * executeBindings later clears the flags under the same lock that hasPendingBindings reads them
 * with. No variables or observable fields are handled, so a binding pass changes no view.
 */
package com.altetra.modelmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public class ActivityModelTakeShoot1BindingImpl extends ActivityModelTakeShoot1Binding {

    /**
     * Null, so mapBindings binds no included layouts for this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // run from 1 to 27, one below the array size of 28 passed to mapBindings. A new id needs a
        // new slot, a larger size and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.fl_camera, 2);
        sViewsWithIds.put(R.id.ainerf_startBtn, 3);
        sViewsWithIds.put(R.id.ainerf_startBadge, 4);
        sViewsWithIds.put(R.id.cl_take_shoot_mode, 5);
        sViewsWithIds.put(R.id.cl_action_hint, 6);
        sViewsWithIds.put(R.id.actv_action_hint_text, 7);
        sViewsWithIds.put(R.id.aciv_hint_triangle_left, 8);
        sViewsWithIds.put(R.id.aciv_hint_triangle_right, 9);
        sViewsWithIds.put(R.id.ll_bottom_show_action, 10);
        sViewsWithIds.put(R.id.ll_hand_mode, 11);
        sViewsWithIds.put(R.id.ll_auto_mode, 12);
        sViewsWithIds.put(R.id.aciv_close, 13);
        sViewsWithIds.put(R.id.actv_auto_take_param_change, 14);
        sViewsWithIds.put(R.id.actv_guid_help_text, 15);
        sViewsWithIds.put(R.id.aciv_guid_help, 16);
        sViewsWithIds.put(R.id.fl_camera_settings, 17);
        sViewsWithIds.put(R.id.cl_bottom, 18);
        sViewsWithIds.put(R.id.cv_preview_bottom_rotation, 19);
        sViewsWithIds.put(R.id.aciv_taken_photo_preview_rotation, 20);
        sViewsWithIds.put(R.id.cv_preview, 21);
        sViewsWithIds.put(R.id.aciv_taken_photo_preview, 22);
        sViewsWithIds.put(R.id.actv_preview_taken_image_counts, 23);
        sViewsWithIds.put(R.id.aciv_take_photo, 24);
        sViewsWithIds.put(R.id.aciv_upload, 25);
        sViewsWithIds.put(R.id.cl_bottom_take_progress, 26);
        sViewsWithIds.put(R.id.tspv, 27);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * mapBindings fills an Object array of 28 slots: slot 0 holds the root and slots 1 to 27 hold
     * the views for the ids above. The private constructor then takes that array.
     */
    public ActivityModelTakeShoot1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityModelTakeShoot1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is tracked. The arguments follow the
        // superclass parameter order, not slot order. For example, tspv comes from bindings[27],
        // the slot given to R.id.tspv, and viewTop comes from bindings[1]. A cast throws
        // ClassCastException if the view with that id has a different type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.belnovik.libcore.widget.TakeShootProgressView) bindings[27]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the LinearLayoutCompat root. Its tag is cleared before setRootTag associates
        // this binding with root.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, so hasPendingBindings is true from
        // construction on. This call narrows the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags, which hasPendingBindings and executeBindings also
        // lock on. 0x1 is the only bit set here, and requestRebind runs after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. After executeBindings clears the flags, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, matching the 0 local-field
        // count given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidateAll arriving afterwards
        // sets them again and stays pending. No view is changed here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
