/*
 * Gives callers typed access to the seven views of R.layout.dialog_rate_us that carry ids: two
 * image views and five text views. An instance comes from inflate, which builds the view tree from
 * the layout, or from bind, which wraps a root that was already inflated. Both route through
 * ViewDataBinding, which creates the concrete subclass and hands the found views to the protected
 * constructor. Every field is final and is set once there, so a caller can read the fields as soon
 * as inflate or bind returns.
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
 * Typed holder for R.layout.dialog_rate_us, one field per view with an id.
 */
public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView copyButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView doNotLikeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Views arrive in field name order rather than layout order, so the subclass must pass each one
   * in the matching position. Several parameters share the AppCompatTextView type, so two of them
   * passed in swapped positions would still compile.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView cancelButton,
      androidx.appcompat.widget.AppCompatImageView closeButton,
      androidx.appcompat.widget.AppCompatTextView confirmButton,
      androidx.appcompat.widget.AppCompatTextView contentText,
      androidx.appcompat.widget.AppCompatImageView copyButton,
      androidx.appcompat.widget.AppCompatTextView doNotLikeButton,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.copyButton = copyButton;
    this.doNotLikeButton = doNotLikeButton;
    this.titleText = titleText;
  }

  /**
   * When attachToRoot is false, a non-null root is still used for the layout parameters of the new
   * root view, but the view is not added to it.
   */
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.dialog_rate_us; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static DialogRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }
}
