/*
 * Gives typed access to the eleven views of the view_upload_select_option layout: six
 * AppCompatImageViews, four AppCompatTextViews and the ConstraintLayout clTop. It creates
 * instances either by inflating the layout or by binding an existing view tree. The convenience
 * overloads look up DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads in turn call ViewDataBinding with R.layout.view_upload_select_option, so the
 * layout id appears in only three places in this class.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ViewUploadSelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivPro;

  @NonNull
  public final AppCompatImageView acivQuestion;

  @NonNull
  public final AppCompatImageView acivSwitch;

  @NonNull
  public final AppCompatImageView actionSwitch;

  @NonNull
  public final AppCompatTextView actvHintText;

  @NonNull
  public final AppCompatTextView actvOptionName;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatTextView introduce;

  @NonNull
  public final AppCompatImageView question;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatTextView title;

  protected ViewUploadSelectOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivPro, AppCompatImageView acivQuestion,
      AppCompatImageView acivSwitch, AppCompatImageView actionSwitch,
      AppCompatTextView actvHintText, AppCompatTextView actvOptionName, ConstraintLayout clTop,
      AppCompatTextView introduce, AppCompatImageView question, AppCompatImageView startIcon,
      AppCompatTextView title) {
    // The superclass stores the root and the observable field count; each view argument is then
    // copied into its final field in declaration order, so the constructor's parameter order must
    // match the field list exactly or views land in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPro = acivPro;
    this.acivQuestion = acivQuestion;
    this.acivSwitch = acivSwitch;
    this.actionSwitch = actionSwitch;
    this.actvHintText = actvHintText;
    this.actvOptionName = actvOptionName;
    this.clTop = clTop;
    this.introduce = introduce;
    this.question = question;
    this.startIcon = startIcon;
    this.title = title;
  }

  @NonNull
  public static ViewUploadSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that callers who have no binding component still
    // go through the same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root using its layout params; when attachToRoot is true the inflated tree is
    // also added to root, otherwise the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ViewUploadSelectOptionBinding>inflateInternal(inflater, R.layout.view_upload_select_option, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the root element's layout params are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ViewUploadSelectOptionBinding>inflateInternal(inflater, R.layout.view_upload_select_option, null, false, component);
  }

  public static ViewUploadSelectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadSelectOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated from this layout; the cast turns the generic
    // ViewDataBinding result into this binding type.
    return (ViewUploadSelectOptionBinding)bind(component, view, R.layout.view_upload_select_option);
  }
}
