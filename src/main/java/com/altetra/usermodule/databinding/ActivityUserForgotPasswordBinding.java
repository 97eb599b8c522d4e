/*
 * Abstract binding that holds typed references to the password-reset layout's views: an email
 * input with a clear icon and an error hint, their ConstraintLayout container, and FrameLayout
 * holders for a button and a toolbar. The public final fields are set once by the protected
 * constructor, which a concrete subclass calls with views cast from its mapped bindings. The
 * static inflate overloads all reach inflateInternal with this layout's id, and bind attaches to
 * an already inflated tree.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserForgotPasswordBinding extends ViewDataBinding {
    /**
     * Each field is marked NonNull, so the subclass is expected to supply a view for every one of
     * them.
     */
    @NonNull
    public final AppCompatEditText acetInputEmail;
    @NonNull
    public final AppCompatImageView acivClearInput;
    @NonNull
    public final AppCompatTextView actvErrorHintMessage;
    @NonNull
    public final ConstraintLayout clInputEmail;
    @NonNull
    public final FrameLayout flButtonView;
    @NonNull
    public final FrameLayout flToolbar;

    /**
     * This parameter order fixes the order in which a subclass passes its cast slots, so
     * reordering here means changing that caller too.
     */
    protected ActivityUserForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText acetInputEmail, AppCompatImageView acivClearInput,
        AppCompatTextView actvErrorHintMessage, ConstraintLayout clInputEmail,
        FrameLayout flButtonView, FrameLayout flToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acetInputEmail = acetInputEmail;
        this.acivClearInput = acivClearInput;
        this.actvErrorHintMessage = actvErrorHintMessage;
        this.clInputEmail = clInputEmail;
        this.flButtonView = flButtonView;
        this.flToolbar = flToolbar;
    }

    @NonNull
    public static ActivityUserForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component from DataBindingUtil and keeps the caller's choice of
        // parent and attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this abstract type, while the object built for the layout is its
        // concrete subclass.
        return (ActivityUserForgotPasswordBinding)ViewDataBinding.<ActivityUserForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_user_forgot_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets default layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityUserForgotPasswordBinding)ViewDataBinding.<ActivityUserForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_user_forgot_password, null, false, component);
    }

    public static ActivityUserForgotPasswordBinding bind(@NonNull View view) {
        // Binds to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from the password-reset layout.
        return (ActivityUserForgotPasswordBinding)bind(component, view, R.layout.activity_user_forgot_password);
    }
}
