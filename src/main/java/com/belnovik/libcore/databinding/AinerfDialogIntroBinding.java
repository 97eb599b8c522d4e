/*
 * Typed access to the four views of the ainerf_dialog_intro layout: two text buttons, a VideoView
 * and an image view. The fields are filled once through the protected constructor, which a
 * subclass calls after mapping the tree. The static inflate and bind overloads reach that subclass
 * through inflateInternal or the inherited bind. Overloads without a component supply
 * DataBindingUtil's default.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.ainerf_dialog_intro, one field per view with an id.
 */
public abstract class AinerfDialogIntroBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the view is set once at construction and never replaced.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  /**
   * Typed as a VideoView, so playback methods can be called without a cast.
   */
  @NonNull
  public final android.widget.VideoView queueVipVideo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView queueVipVideoImg;

  /**
   * Parameters are in field-name order (cancelButton, confirmButton, queueVipVideo,
   * queueVipVideoImg), not in the order of the ids in the layout. A caller must match this order.
   */
  protected AinerfDialogIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatTextView confirmButton,
      android.widget.VideoView queueVipVideo,
      androidx.appcompat.widget.AppCompatImageView queueVipVideoImg) {
    // The super call runs first, so the four assignments below happen on an already initialised
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.queueVipVideo = queueVipVideo;
    this.queueVipVideoImg = queueVipVideoImg;
  }

  @NonNull
  public static AinerfDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AinerfDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root shapes the layout params. With attachToRoot true the view is added to root, and the
    // binding is still returned.
    return ViewDataBinding.<AinerfDialogIntroBinding>inflateInternal(inflater, R.layout.ainerf_dialog_intro, root, attachToRoot, component);
  }

  @NonNull
  public static AinerfDialogIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AinerfDialogIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller adds getRoot() to a parent.
    return ViewDataBinding.<AinerfDialogIntroBinding>inflateInternal(inflater, R.layout.ainerf_dialog_intro, null, false, component);
  }

  public static AinerfDialogIntroBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AinerfDialogIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from ainerf_dialog_intro.
    return (AinerfDialogIntroBinding)bind(component, view, R.layout.ainerf_dialog_intro);
  }
}
