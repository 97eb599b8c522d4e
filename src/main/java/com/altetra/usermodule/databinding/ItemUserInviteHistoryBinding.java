/*
 * Holds the three text views of the invite-history item layout and offers static ways to get a
 * binding for it. The inflate overloads build a new view tree from
 * R.layout.item_user_invite_history, and the bind overloads wrap a view that already exists. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated variants, which do the work.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ItemUserInviteHistoryBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView actvStatus;

    public final androidx.appcompat.widget.AppCompatTextView actvTime;

    public final androidx.appcompat.widget.AppCompatTextView actvUserEmail;

    protected ItemUserInviteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView actvStatus
            , androidx.appcompat.widget.AppCompatTextView actvTime
            , androidx.appcompat.widget.AppCompatTextView actvUserEmail
    ) {
        // The base class is set up first. The views are then stored once and never reassigned, so
        // they stay tied to _root.
        super(_bindingComponent, _root, _localFieldCount);
        this.actvStatus = actvStatus;
        this.actvTime = actvTime;
        this.actvUserEmail = actvUserEmail;
    }

    public static ItemUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserInviteHistoryBinding>inflateInternal(inflater, R.layout.item_user_invite_history, root, attachToRoot, component);
    }

    public static ItemUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserInviteHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout parameters from the XML are not applied.
        return ViewDataBinding.<ItemUserInviteHistoryBinding>inflateInternal(inflater, R.layout.item_user_invite_history, null, false, component);
    }

    public static ItemUserInviteHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserInviteHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_user_invite_history. The binding is
        // looked up by that layout id.
        return (ItemUserInviteHistoryBinding) bind(component, view, R.layout.item_user_invite_history);
    }
}
