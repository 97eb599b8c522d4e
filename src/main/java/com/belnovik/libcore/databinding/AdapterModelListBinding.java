/*
 * Holds direct references to nine views of the adapter_model_list layout, so a caller can reach
 * them without a lookup by id. They are four image views, three text views, a LinearLayoutCompat
 * and a CardView. The protected constructor receives each view along with the ViewDataBinding
 * arguments and assigns it once. The inflate overloads create a fresh view tree from the layout,
 * while the bind overloads attach to a tree that already exists. Overloads without a component
 * argument read DataBindingUtil.getDefaultComponent() and delegate, so all six static methods use
 * the same layout id.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

public abstract class AdapterModelListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivCropNewStatus;

  @NonNull
  public final AppCompatImageView acivDetailsAction;

  @NonNull
  public final AppCompatImageView acivModelPreview;

  @NonNull
  public final AppCompatTextView actvModelCurrentStatusText;

  @NonNull
  public final AppCompatTextView actvModelDealTime;

  @NonNull
  public final AppCompatTextView actvModelName;

  @NonNull
  public final LinearLayoutCompat clRightClick;

  @NonNull
  public final CardView cvModelPreviewOutLayout;

  @NonNull
  public final AppCompatImageView icStoreRawData;

  /**
   * The view arguments are stored in the order they are declared. Each field is final, so the
   * references cannot be swapped after construction.
   */
  protected AdapterModelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivCropNewStatus, AppCompatImageView acivDetailsAction,
      AppCompatImageView acivModelPreview, AppCompatTextView actvModelCurrentStatusText,
      AppCompatTextView actvModelDealTime, AppCompatTextView actvModelName,
      LinearLayoutCompat clRightClick, CardView cvModelPreviewOutLayout,
      AppCompatImageView icStoreRawData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivCropNewStatus = acivCropNewStatus;
    this.acivDetailsAction = acivDetailsAction;
    this.acivModelPreview = acivModelPreview;
    this.actvModelCurrentStatusText = actvModelCurrentStatusText;
    this.actvModelDealTime = actvModelDealTime;
    this.actvModelName = actvModelName;
    this.clRightClick = clRightClick;
    this.cvModelPreviewOutLayout = cvModelPreviewOutLayout;
    this.icStoreRawData = icStoreRawData;
  }

  @NonNull
  public static AdapterModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When root is given but
    // attachToRoot is false, root still supplies layout params for the inflated root view.
    return ViewDataBinding.<AdapterModelListBinding>inflateInternal(inflater, R.layout.adapter_model_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterModelListBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the component registered as the default through DataBindingUtil, which is null
    // unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterModelListBinding>inflateInternal(inflater, R.layout.adapter_model_list, null, false, component);
  }

  public static AdapterModelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterModelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterModelListBinding)bind(component, view, R.layout.adapter_model_list);
  }
}
