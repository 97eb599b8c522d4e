/*
 * Wraps adapter_model_draft in a binding with five final view references: two image views, two
 * text views and a CardView. The inflate overloads create the views from
 * R.layout.adapter_model_draft, while the bind overloads attach to a tree that already exists. Any
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

/**
 * Abstract, because the lookup of each view by id is done by the concrete binding that
 * ViewDataBinding creates.
 */
public abstract class AdapterModelDraftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivDetailsAction;

  @NonNull
  public final AppCompatImageView acivModelPreview;

  @NonNull
  public final AppCompatTextView actvModelDealTime;

  @NonNull
  public final AppCompatTextView actvModelName;

  @NonNull
  public final CardView cvModelPreviewOutLayout;

  /**
   * Every field is final and assigned only here, so the references stay fixed for the life of the
   * binding.
   */
  protected AdapterModelDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivDetailsAction, AppCompatImageView acivModelPreview,
      AppCompatTextView actvModelDealTime, AppCompatTextView actvModelName,
      CardView cvModelPreviewOutLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivDetailsAction = acivDetailsAction;
    this.acivModelPreview = acivModelPreview;
    this.actvModelDealTime = actvModelDealTime;
    this.actvModelName = actvModelName;
    this.cvModelPreviewOutLayout = cvModelPreviewOutLayout;
  }

  @NonNull
  public static AdapterModelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the view takes the parent's layout parameters but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must be adapter_model_draft, or the returned binding would not
    // match this type.
    return ViewDataBinding.<AdapterModelDraftBinding>inflateInternal(inflater, R.layout.adapter_model_draft, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterModelDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null, so the result is detached and its layout parameters come from defaults.
    return ViewDataBinding.<AdapterModelDraftBinding>inflateInternal(inflater, R.layout.adapter_model_draft, null, false, component);
  }

  @NonNull
  public static AdapterModelDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModelDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over existing views instead of inflating new ones.
    return (AdapterModelDraftBinding)bind(component, view, R.layout.adapter_model_draft);
  }
}
