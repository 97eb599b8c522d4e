/*
 * Abstract binding for the layout shown after feedback is submitted, exposing only its toolbar
 * container. Each inflate overload ends in inflateInternal with this layout's resource id. The
 * shorter forms fill in DataBindingUtil's default component. bind wraps a view tree already
 * inflated from the same layout. A concrete subclass supplies the view instance through the
 * protected constructor.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserFeedbackSubmitSuccessfullyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flToolbar;

    /**
     * _localFieldCount goes to the base class, which sizes its tracking of observed fields from
     * it.
     */
    protected ActivityUserFeedbackSubmitSuccessfullyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and set once, so the reference stays fixed for the life of the binding.
        this.flToolbar = flToolbar;
    }

    @NonNull
    public static ActivityUserFeedbackSubmitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, which is whatever was last set in
        // DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserFeedbackSubmitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. Otherwise root only
        // supplies layout parameters.
        return (ActivityUserFeedbackSubmitSuccessfullyBinding)ViewDataBinding.<ActivityUserFeedbackSubmitSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_user_feedback_submit_successfully, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserFeedbackSubmitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserFeedbackSubmitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and the
        // caller must add it to a hierarchy.
        return (ActivityUserFeedbackSubmitSuccessfullyBinding)ViewDataBinding.<ActivityUserFeedbackSubmitSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_user_feedback_submit_successfully, null, false, component);
    }

    public static ActivityUserFeedbackSubmitSuccessfullyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserFeedbackSubmitSuccessfullyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout, so its binding is of this type.
        return (ActivityUserFeedbackSubmitSuccessfullyBinding)bind(component, view, R.layout.activity_user_feedback_submit_successfully);
    }
}
