/*
 * Declares the typed view fields of the dialog_common_get_vip2 layout and the static entry points
 * that create them. The inflate overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal with this layout's id. The bind
 * overloads do the same for a view that is already inflated. The concrete subclass fills the
 * fields through the protected constructor.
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
 * Typed holder for R.layout.dialog_common_get_vip2, one field per view with an id.
 */
public abstract class DialogCommonGetVip2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView learnMoreButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView queueVipVideoImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView videoView;

  protected DialogCommonGetVip2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView closeButton,
      androidx.appcompat.widget.AppCompatTextView confirmButton,
      androidx.appcompat.widget.AppCompatTextView desText,
      androidx.appcompat.widget.AppCompatTextView learnMoreButton,
      androidx.appcompat.widget.AppCompatImageView queueVipVideoImg,
      androidx.appcompat.widget.AppCompatTextView titleText,
      xyz.doikki.videoplayer.player.VideoView videoView) {
    // The local field count goes to the base class, which keeps one observer slot per observed
    // field; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.desText = desText;
    this.learnMoreButton = learnMoreButton;
    this.queueVipVideoImg = queueVipVideoImg;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogCommonGetVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves for layout params and, when attachToRoot is true, as the parent the tree is
    // added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonGetVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonGetVip2Binding>inflateInternal(inflater, R.layout.dialog_common_get_vip2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonGetVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonGetVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached, without parent layout
    // params.
    return ViewDataBinding.<DialogCommonGetVip2Binding>inflateInternal(inflater, R.layout.dialog_common_get_vip2, null, false, component);
  }

  public static DialogCommonGetVip2Binding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonGetVip2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view; the result is then
    // cast to this type.
    return (DialogCommonGetVip2Binding)bind(component, view, R.layout.dialog_common_get_vip2);
  }
}
