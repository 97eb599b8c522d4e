/*
 * Exposes the views of the order item layout as public final fields: images, text views, a
 * ConstraintLayout, a CardView, two linear layouts and a divider-like View. The constructor only
 * stores the views a subclass hands it. The inflate overloads build a new tree from
 * R.layout.item_user_order, and the bind overloads wrap an existing view. The overloads without a
 * component fill in DataBindingUtil's default component before forwarding to the deprecated
 * variants.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ItemUserOrderBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order, not layout order, and the constructor parameters follow
     * the same sequence, so a subclass must pass its views in exactly this order.
     */
    public final androidx.appcompat.widget.AppCompatImageView acivModelPreview;

    public final androidx.appcompat.widget.AppCompatImageView acivMoreInfoHint;

    public final androidx.appcompat.widget.AppCompatTextView actvActionCopy;

    public final androidx.appcompat.widget.AppCompatTextView actvActionDownload;

    public final androidx.appcompat.widget.AppCompatTextView actvHintOrderNumber;

    public final androidx.appcompat.widget.AppCompatTextView actvHintPaymentMethod;

    public final androidx.appcompat.widget.AppCompatTextView actvHintPaymentTime;

    public final androidx.appcompat.widget.AppCompatTextView actvOrderInfoHintText;

    public final androidx.appcompat.widget.AppCompatTextView actvOrderName;

    public final androidx.appcompat.widget.AppCompatTextView actvOrderNumber;

    public final androidx.appcompat.widget.AppCompatTextView actvOrderPrice;

    public final androidx.appcompat.widget.AppCompatTextView actvPaymentMethod;

    public final androidx.appcompat.widget.AppCompatTextView actvPaymentTime;

    public final androidx.constraintlayout.widget.ConstraintLayout clOrderInfoDetails;

    public final androidx.cardview.widget.CardView cvModelPreview;

    /**
     * llOrderInfo is a plain android.widget.LinearLayout while llOrderNumberInfo is a
     * LinearLayoutCompat. Each field type must match the class the layout uses, or the subclass's
     * casts fail.
     */
    public final android.widget.LinearLayout llOrderInfo;

    public final LinearLayoutCompat llOrderNumberInfo;

    /**
     * Typed as a bare View, so only View methods are available on it without a cast.
     */
    public final android.view.View viewLine;

    /**
     * A subclass supplies these views already found in the inflated tree. _localFieldCount is the
     * number of observable fields that subclass watches.
     */
    protected ItemUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView acivModelPreview
            , androidx.appcompat.widget.AppCompatImageView acivMoreInfoHint
            , androidx.appcompat.widget.AppCompatTextView actvActionCopy
            , androidx.appcompat.widget.AppCompatTextView actvActionDownload
            , androidx.appcompat.widget.AppCompatTextView actvHintOrderNumber
            , androidx.appcompat.widget.AppCompatTextView actvHintPaymentMethod
            , androidx.appcompat.widget.AppCompatTextView actvHintPaymentTime
            , androidx.appcompat.widget.AppCompatTextView actvOrderInfoHintText
            , androidx.appcompat.widget.AppCompatTextView actvOrderName
            , androidx.appcompat.widget.AppCompatTextView actvOrderNumber
            , androidx.appcompat.widget.AppCompatTextView actvOrderPrice
            , androidx.appcompat.widget.AppCompatTextView actvPaymentMethod
            , androidx.appcompat.widget.AppCompatTextView actvPaymentTime
            , androidx.constraintlayout.widget.ConstraintLayout clOrderInfoDetails
            , androidx.cardview.widget.CardView cvModelPreview
            , android.widget.LinearLayout llOrderInfo
            , LinearLayoutCompat llOrderNumberInfo
            , android.view.View viewLine
    ) {
        // Must run before the fields are set. Each view is then assigned once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.acivModelPreview = acivModelPreview;
        this.acivMoreInfoHint = acivMoreInfoHint;
        this.actvActionCopy = actvActionCopy;
        this.actvActionDownload = actvActionDownload;
        this.actvHintOrderNumber = actvHintOrderNumber;
        this.actvHintPaymentMethod = actvHintPaymentMethod;
        this.actvHintPaymentTime = actvHintPaymentTime;
        this.actvOrderInfoHintText = actvOrderInfoHintText;
        this.actvOrderName = actvOrderName;
        this.actvOrderNumber = actvOrderNumber;
        this.actvOrderPrice = actvOrderPrice;
        this.actvPaymentMethod = actvPaymentMethod;
        this.actvPaymentTime = actvPaymentTime;
        this.clOrderInfoDetails = clOrderInfoDetails;
        this.cvModelPreview = cvModelPreview;
        this.llOrderInfo = llOrderInfo;
        this.llOrderNumberInfo = llOrderNumberInfo;
        this.viewLine = viewLine;
    }

    public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. The returned binding's root view is attached to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_user_order and creates the matching binding for
        // that layout.
        return ViewDataBinding.<ItemUserOrderBinding>inflateInternal(inflater, R.layout.item_user_order, root, attachToRoot, component);
    }

    public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is created detached and its XML layout parameters are
        // dropped.
        return ViewDataBinding.<ItemUserOrderBinding>inflateInternal(inflater, R.layout.item_user_order, null, false, component);
    }

    public static ItemUserOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from item_user_order.
        return (ItemUserOrderBinding) bind(component, view, R.layout.item_user_order);
    }
}
