/*
 * Exposes six views of the adapter_official_recommend layout as final fields, assigned once by the
 * protected constructor. They include an ImageProportionView and a ConstraintLayout. Instances
 * come from the static inflate overloads, which build the tree from the layout, or from the bind
 * overloads, which wrap a tree already in place. Overloads lacking a component argument look up
 * DataBindingUtil.getDefaultComponent() and pass it on.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;
import com.belnovik.libcore.widget.ImageProportionView;

public abstract class AdapterOfficialRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView actvUploadedInfo;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageProportionView ipvPreview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Only the view references are kept here. The binding component, the root view and the
   * observable field count are handed to ViewDataBinding.
   */
  protected AdapterOfficialRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvTitle, AppCompatTextView actvUploadedInfo,
      CardView cv, ImageProportionView ipvPreview, LinearLayout llContent,
      ConstraintLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvTitle = actvTitle;
    this.actvUploadedInfo = actvUploadedInfo;
    this.cv = cv;
    this.ipvPreview = ipvPreview;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static AdapterOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOfficialRecommendBinding>inflateInternal(inflater, R.layout.adapter_official_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root view is left detached, so the caller decides where to
    // add it.
    return ViewDataBinding.<AdapterOfficialRecommendBinding>inflateInternal(inflater, R.layout.adapter_official_recommend, null, false, component);
  }

  public static AdapterOfficialRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfficialRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This creates no views. It wraps the view passed in using the adapter_official_recommend
    // layout id, the same id the inflate overloads use.
    return (AdapterOfficialRecommendBinding)bind(component, view, R.layout.adapter_official_recommend);
  }
}
