/*
 * Fills ItemUserOrderBinding's fields for the order item layout, whose root is a LinearLayout.
 * Eighteen view ids get slots 1 to 18 in a static table, mapBindings collects the matching views
 * into a 19-slot array, and the constructor casts and forwards them. No variables or observable
 * fields exist, so the remaining methods only set, test and clear one dirty-flag word under the
 * object's lock.
 */
package com.altetra.usermodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.altetra.usermodule.R;

public class ItemUserOrderBindingImpl extends ItemUserOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // For example, R.id.cl_order_info_details maps to 10, so bindings[10] is cast to
        // ConstraintLayout and passed on as clOrderInfoDetails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_model_preview, 1);
        sViewsWithIds.put(R.id.aciv_model_preview, 2);
        sViewsWithIds.put(R.id.actv_order_name, 3);
        sViewsWithIds.put(R.id.actv_order_price, 4);
        sViewsWithIds.put(R.id.actv_action_download, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.ll_order_info, 7);
        sViewsWithIds.put(R.id.actv_order_info_hint_text, 8);
        sViewsWithIds.put(R.id.aciv_more_info_hint, 9);
        sViewsWithIds.put(R.id.cl_order_info_details, 10);
        sViewsWithIds.put(R.id.ll_order_number_info, 11);
        sViewsWithIds.put(R.id.actv_hint_order_number, 12);
        sViewsWithIds.put(R.id.actv_order_number, 13);
        sViewsWithIds.put(R.id.actv_action_copy, 14);
        sViewsWithIds.put(R.id.actv_hint_payment_time, 15);
        sViewsWithIds.put(R.id.actv_payment_time, 16);
        sViewsWithIds.put(R.id.actv_hint_payment_method, 17);
        sViewsWithIds.put(R.id.actv_payment_method, 18);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll resets it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ItemUserOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the top slot, 18, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemUserOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemUserOrderBinding's alphabetical parameter list, not slot order, so
        // bindings[2] comes first as acivModelPreview.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[9]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[16]
                , (ConstraintLayout) bindings[10]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayoutCompat) bindings[11]
                , (View) bindings[6]
        );
        // Slot 0 is the root LinearLayout, matching the field's declared type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, null included, keeps nothing and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so the switch has no case and false means no rebind is
        // asked for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock that invalidateAll also takes means an invalidate
            // cannot slip in between the read and the clear and be lost. Nothing is then applied
            // to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
