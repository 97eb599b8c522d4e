/*
 * Holds the two text views of the label layout view_model_upload_or_edit_label and the static
 * factories that produce them. The inflate overloads build a new view tree from the layout, while
 * bind wraps a tree already inflated from it. Overloads without a component fill in the default
 * one and delegate to the deprecated variants that call ViewDataBinding with the fixed layout id.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class ViewModelUploadOrEditLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvModelLabel;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Both views are stored once and never reassigned, and a subclass must pass them in this order:
   * actvModelLabel first, then tvLabel.
   */
  protected ViewModelUploadOrEditLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvModelLabel, AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvModelLabel = actvModelLabel;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ViewModelUploadOrEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelUploadOrEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater, so when attachToRoot is false the caller
    // adds the returned root view to its parent.
    return ViewDataBinding.<ViewModelUploadOrEditLabelBinding>inflateInternal(inflater, R.layout.view_model_upload_or_edit_label, root, attachToRoot, component);
  }

  @NonNull
  public static ViewModelUploadOrEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelUploadOrEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null the inflated root view gets no layout parameters from any container.
    return ViewDataBinding.<ViewModelUploadOrEditLabelBinding>inflateInternal(inflater, R.layout.view_model_upload_or_edit_label, null, false, component);
  }

  public static ViewModelUploadOrEditLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelUploadOrEditLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a tree inflated from this
    // layout.
    return (ViewModelUploadOrEditLabelBinding)bind(component, view, R.layout.view_model_upload_or_edit_label);
  }
}
