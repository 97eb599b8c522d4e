/*
 * Gives typed access to the nine views of the dialog_send_model_export layout, by inflating the
 * layout or by binding to a view already inflated from it. Eight of its fields have the same names
 * and types as fields of DialogQuadSettingsBinding: clRoot, etUserEmail, ivClearInput, ivClose,
 * rlInputEmail, tvEmailFailedHint, tvSend and viewBottomFakeView. The ninth, tvMoreExportOptions,
 * appears only here. The default-component overloads forward to the deprecated overloads, which
 * alone pass R.layout.dialog_send_model_export.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class DialogSendModelExportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout rlInputEmail;

  @NonNull
  public final AppCompatTextView tvEmailFailedHint;

  @NonNull
  public final AppCompatTextView tvMoreExportOptions;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final View viewBottomFakeView;

  /**
   * Parameters follow alphabetical field order. Three of them are AppCompatTextView and two are
   * ConstraintLayout, so a swapped argument compiles and crosses two fields.
   */
  protected DialogSendModelExportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, AppCompatEditText etUserEmail,
      AppCompatImageView ivClearInput, AppCompatImageView ivClose, ConstraintLayout rlInputEmail,
      AppCompatTextView tvEmailFailedHint, AppCompatTextView tvMoreExportOptions,
      AppCompatTextView tvSend, View viewBottomFakeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etUserEmail = etUserEmail;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.rlInputEmail = rlInputEmail;
    this.tvEmailFailedHint = tvEmailFailedHint;
    this.tvMoreExportOptions = tvMoreExportOptions;
    this.tvSend = tvSend;
    this.viewBottomFakeView = viewBottomFakeView;
  }

  @NonNull
  public static DialogSendModelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendModelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root, but the binding returned is still the
    // one for the inflated layout.
    return ViewDataBinding.<DialogSendModelExportBinding>inflateInternal(inflater, R.layout.dialog_send_model_export, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendModelExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendModelExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view detached until the caller
    // places it.
    return ViewDataBinding.<DialogSendModelExportBinding>inflateInternal(inflater, R.layout.dialog_send_model_export, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_send_model_export instead of inflating a new
   * tree, using the default component.
   */
  public static DialogSendModelExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendModelExportBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSendModelExportBinding)bind(component, view, R.layout.dialog_send_model_export);
  }
}
