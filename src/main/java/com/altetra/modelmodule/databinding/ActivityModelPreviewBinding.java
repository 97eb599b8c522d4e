/*
 * Gives typed access to the views of the activity_model_preview layout, and the static methods
 * that produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_model_preview. Every bind overload ends in the static
 * ViewDataBinding.bind with the same layout id, and the library then builds the concrete subclass
 * that fills these fields. The protected constructor only stores the views it is handed, after
 * passing the component, root and tracked-field count to ViewDataBinding. It does no view lookup
 * of its own.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.widget.ExportView;

public abstract class ActivityModelPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivMenu;

  /**
   * Typed as LinearLayoutCompat, as is acivModelCrop below, so only layout methods are available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayoutCompat acivModelAdjust;

  @NonNull
  public final LinearLayoutCompat acivModelCrop;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Holds the layout's ExportView, the only field here whose type comes from this module's own
   * widget package.
   */
  @NonNull
  public final ExportView exportView;

  @NonNull
  public final FrameLayout flModelViewer;

  @NonNull
  public final TextView highPolyDesc;

  @NonNull
  public final TextView lowPoly;

  @NonNull
  public final TextView lowPolyDesc;

  @NonNull
  public final LinearLayout lowUpPolyLayout;

  @NonNull
  public final AppCompatImageView multifacetedArrow;

  @NonNull
  public final LinearLayout multifacetedArrowLayout;

  @NonNull
  public final AppCompatImageView previewAdjustLeft;

  @NonNull
  public final AppCompatImageView previewAdjustRight;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * The view parameters must arrive in exactly this order. Several neighbours share a type, such
   * as acivModelAdjust and acivModelCrop or the three TextViews, so a caller that swaps two of
   * them still compiles and stores each view under the other's field.
   */
  protected ActivityModelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBack, AppCompatImageView acivMenu,
      LinearLayoutCompat acivModelAdjust, LinearLayoutCompat acivModelCrop,
      AppCompatTextView actvTitle, ConstraintLayout clContent, ConstraintLayout clTop,
      ExportView exportView, FrameLayout flModelViewer, TextView highPolyDesc, TextView lowPoly,
      TextView lowPolyDesc, LinearLayout lowUpPolyLayout, AppCompatImageView multifacetedArrow,
      LinearLayout multifacetedArrowLayout, AppCompatImageView previewAdjustLeft,
      AppCompatImageView previewAdjustRight, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBack = acivBack;
    this.acivMenu = acivMenu;
    this.acivModelAdjust = acivModelAdjust;
    this.acivModelCrop = acivModelCrop;
    this.actvTitle = actvTitle;
    this.clContent = clContent;
    this.clTop = clTop;
    this.exportView = exportView;
    this.flModelViewer = flModelViewer;
    this.highPolyDesc = highPolyDesc;
    this.lowPoly = lowPoly;
    this.lowPolyDesc = lowPolyDesc;
    this.lowUpPolyLayout = lowUpPolyLayout;
    this.multifacetedArrow = multifacetedArrow;
    this.multifacetedArrowLayout = multifacetedArrowLayout;
    this.previewAdjustLeft = previewAdjustLeft;
    this.previewAdjustRight = previewAdjustRight;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload. When
   * attachToRoot is true, the inflated layout is also added to root.
   */
  @NonNull
  public static ActivityModelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelPreviewBinding>inflateInternal(inflater, R.layout.activity_model_preview, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument overload with the default component. That overload inflates with
   * no parent and attachToRoot false, so the returned root is attached to nothing.
   */
  @NonNull
  public static ActivityModelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so layout params on the root are not resolved against any container
   * until the caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static ActivityModelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModelPreviewBinding>inflateInternal(inflater, R.layout.activity_model_preview, null, false, component);
  }

  /**
   * Wraps an existing view, expected to be the root of an inflated activity_model_preview layout,
   * using the default component.
   */
  public static ActivityModelPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModelPreviewBinding)bind(component, view, R.layout.activity_model_preview);
  }
}
