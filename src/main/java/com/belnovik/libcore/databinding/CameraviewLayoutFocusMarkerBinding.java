/*
 * Binds the cameraview_layout_focus_marker layout and keeps two of its views, a RelativeLayout and
 * an AppCompatImageView, as final fields set by the protected constructor. Callers get an instance
 * by inflating the layout through an inflate overload or by wrapping an existing view with bind.
 * The overloads without a component argument substitute DataBindingUtil.getDefaultComponent()
 * before delegating.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class CameraviewLayoutFocusMarkerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout focusMarkerContainer;

  @NonNull
  public final AppCompatImageView focusMarkerFill;

  protected CameraviewLayoutFocusMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout focusMarkerContainer,
      AppCompatImageView focusMarkerFill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusMarkerContainer = focusMarkerContainer;
    this.focusMarkerFill = focusMarkerFill;
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component, so it differs from
    // that overload only in which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding typed as this
    // class through its type argument.
    return ViewDataBinding.<CameraviewLayoutFocusMarkerBinding>inflateInternal(inflater, R.layout.cameraview_layout_focus_marker, root, attachToRoot, component);
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraviewLayoutFocusMarkerBinding>inflateInternal(inflater, R.layout.cameraview_layout_focus_marker, null, false, component);
  }

  public static CameraviewLayoutFocusMarkerBinding bind(@NonNull View view) {
    // The single-argument form is the one not marked @Deprecated, and it reaches the same bind
    // path with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraviewLayoutFocusMarkerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CameraviewLayoutFocusMarkerBinding)bind(component, view, R.layout.cameraview_layout_focus_marker);
  }
}
