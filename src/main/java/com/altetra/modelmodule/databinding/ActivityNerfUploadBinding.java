/*
 * Holds final references to the ten views of activity_nerf_upload and offers the static ways to
 * create or attach a binding for that layout. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin hands
 * R.layout.activity_nerf_upload to ViewDataBinding, which builds the concrete subclass that fills
 * these fields through the protected constructor.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ActivityNerfUploadBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a binding's references never
   * change after it is created.
   */
  @NonNull
  public final AppCompatImageView acivClearInput;

  @NonNull
  public final CardView cardPreviewVideo;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView imgVideoPreview;

  @NonNull
  public final LinearLayoutCompat llNameAndVideo;

  @NonNull
  public final AppCompatEditText projectName;

  @NonNull
  public final ConstraintLayout rlEtActionName;

  @NonNull
  public final AppCompatTextView uploadSize;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast and are stored exactly as given.
   */
  protected ActivityNerfUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivClearInput, CardView cardPreviewVideo, ConstraintLayout clBottomView,
      FrameLayout flBottomView, FrameLayout flToolbar, AppCompatImageView imgVideoPreview,
      LinearLayoutCompat llNameAndVideo, AppCompatEditText projectName,
      ConstraintLayout rlEtActionName, AppCompatTextView uploadSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClearInput = acivClearInput;
    this.cardPreviewVideo = cardPreviewVideo;
    this.clBottomView = clBottomView;
    this.flBottomView = flBottomView;
    this.flToolbar = flToolbar;
    this.imgVideoPreview = imgVideoPreview;
    this.llNameAndVideo = llNameAndVideo;
    this.projectName = projectName;
    this.rlEtActionName = rlEtActionName;
    this.uploadSize = uploadSize;
  }

  @NonNull
  public static ActivityNerfUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If no default component has been set, the component forwarded here is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNerfUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When root is non-null and
    // attachToRoot is false, root only supplies layout parameters. When root is null, attachToRoot
    // has no effect.
    return ViewDataBinding.<ActivityNerfUploadBinding>inflateInternal(inflater, R.layout.activity_nerf_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNerfUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNerfUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like a null root with attachToRoot false, so the returned root view has no parent
    // and default layout parameters.
    return ViewDataBinding.<ActivityNerfUploadBinding>inflateInternal(inflater, R.layout.activity_nerf_upload, null, false, component);
  }

  @NonNull
  public static ActivityNerfUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNerfUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one. The layout id selects the binding
    // class, and the cast depends on that class extending this one.
    return (ActivityNerfUploadBinding)bind(component, view, R.layout.activity_nerf_upload);
  }
}
