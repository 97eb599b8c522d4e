/*
 * Gives typed access to the four views of the take_shoot_panel_present_dialog layout: a guide-line
 * image, an OK label, a FrameLayout for camera settings and a plain status View. Three inflate
 * paths and one bind path lead into ViewDataBinding, always with this layout id. The
 * non-deprecated overloads look up DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which take the component as a plain Object. A caller can then read the final
 * view fields directly, without any findViewById.
 */
package com.belnovik.libcore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class TakeShootPanelPresentDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView acivGuidLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actvOk;
    @NonNull
    public final FrameLayout flCameraSettings;
    @NonNull
    public final View viewFakeStatus;

    /**
     * The views are received in field order. _localFieldCount is forwarded to ViewDataBinding
     * unchanged.
     */
    protected TakeShootPanelPresentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView acivGuidLine
        , androidx.appcompat.widget.AppCompatTextView actvOk
        , FrameLayout flCameraSettings
        , View viewFakeStatus
        ) {
        // ViewDataBinding has to be set up before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.acivGuidLine = acivGuidLine;
        this.actvOk = actvOk;
        this.flCameraSettings = flCameraSettings;
        this.viewFakeStatus = viewFakeStatus;
    }
    @NonNull
    public static TakeShootPanelPresentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers that don't have one can inflate under a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TakeShootPanelPresentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal gets root and attachToRoot as they are. With true, the new view is added
        // to root right away.
        return (TakeShootPanelPresentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.take_shoot_panel_present_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static TakeShootPanelPresentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TakeShootPanelPresentDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view is left without a parent and gets no layout params
        // from one.
        return (TakeShootPanelPresentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.take_shoot_panel_present_dialog, null, false, component);
    }
    @NonNull
    public static TakeShootPanelPresentDialogBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TakeShootPanelPresentDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses R.layout.take_shoot_panel_present_dialog to match the view and casts the result.
        return (TakeShootPanelPresentDialogBinding)bind(component, view, R.layout.take_shoot_panel_present_dialog);
    }
}
