/*
 * Holds typed, non-null references to the views of the activity_ai_nerf_upload layout, so screen
 * code can reach them without findViewById lookups. The static inflate and bind factories are the
 * entry points. Each inflate overload ends in inflateInternal with the layout resource, and each
 * bind overload hands an existing root view to ViewDataBinding.bind. Both return
 * ActivityAiNerfUploadBindingImpl, which fills every field through the protected constructor. All
 * fields are final, so the set of reachable views is fixed once a binding exists.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.modelmodule.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract, so instances come only from the factories below. The implementation subclass supplies
 * the view lookup and the rebind cycle.
 */
public abstract class ActivityAiNerfUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetModelName;

  @NonNull
  public final AppCompatImageView acivClearInput;

  @NonNull
  public final AppCompatImageView acivSaveDraftIcon;

  @NonNull
  public final AppCompatTextView actvFileFormatRefresh;

  /**
   * The quality and texture-quality text views come in high, medium and low triples. Keep all
   * three of each triple in step when one is added or renamed.
   */
  @NonNull
  public final AppCompatTextView actvModelQualityHigh;

  @NonNull
  public final AppCompatTextView actvModelQualityLow;

  @NonNull
  public final AppCompatTextView actvModelQualityMedium;

  @NonNull
  public final AppCompatTextView actvModelTextureQualityHigh;

  @NonNull
  public final AppCompatTextView actvModelTextureQualityLow;

  @NonNull
  public final AppCompatTextView actvModelTextureQualityMedium;

  @NonNull
  public final AppCompatTextView actvRefresh;

  @NonNull
  public final AppCompatTextView actvSaveDraftText;

  @NonNull
  public final AppCompatTextView actvUploadSize;

  @NonNull
  public final CardView cardPreviewVideo;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flAiObjectMasking;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final FrameLayout flOptionVisibility;

  @NonNull
  public final FrameLayout flStoreForReprocess;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView imgVideoPreview;

  @NonNull
  public final LinearLayoutCompat llModelNameAndLabel;

  @NonNull
  public final LinearLayoutCompat llSaveDraft;

  @NonNull
  public final LottieAnimationView lottieFileFormatLoading;

  @NonNull
  public final LottieAnimationView lottieLabelLoading;

  /**
   * The declared type is ConstraintLayout, even though the neighbouring status containers are
   * RelativeLayout. Casting it to RelativeLayout would fail at run time.
   */
  @NonNull
  public final ConstraintLayout rlEtActionModelName;

  @NonNull
  public final RelativeLayout rlModelFileFormatLoadingStatus;

  @NonNull
  public final RelativeLayout rlModelFileFormatRefreshStatus;

  @NonNull
  public final RelativeLayout rlModelLabelLoadingStatus;

  @NonNull
  public final RelativeLayout rlModelLabelRefreshStatus;

  @NonNull
  public final RecyclerView rvDataFileFormat;

  @NonNull
  public final TagFlowLayout tflModelLabelShow;

  /**
   * This is a plain View, so only generic View methods such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View viewIndicatorForUploadPreviewImage;

  @NonNull
  public final View viewIndicatorOptionObjectMasking;

  /**
   * The parameters are in alphabetical field order, not layout order. The implementation must pass
   * the views in exactly this sequence, because each argument is stored unchanged into the field
   * of the same name.
   */
  protected ActivityAiNerfUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetModelName, AppCompatImageView acivClearInput,
      AppCompatImageView acivSaveDraftIcon, AppCompatTextView actvFileFormatRefresh,
      AppCompatTextView actvModelQualityHigh, AppCompatTextView actvModelQualityLow,
      AppCompatTextView actvModelQualityMedium, AppCompatTextView actvModelTextureQualityHigh,
      AppCompatTextView actvModelTextureQualityLow, AppCompatTextView actvModelTextureQualityMedium,
      AppCompatTextView actvRefresh, AppCompatTextView actvSaveDraftText,
      AppCompatTextView actvUploadSize, CardView cardPreviewVideo, ConstraintLayout clBottomView,
      ConstraintLayout clContent, FrameLayout flAiObjectMasking, FrameLayout flBottomView,
      FrameLayout flOptionVisibility, FrameLayout flStoreForReprocess, FrameLayout flToolbar,
      AppCompatImageView imgVideoPreview, LinearLayoutCompat llModelNameAndLabel,
      LinearLayoutCompat llSaveDraft, LottieAnimationView lottieFileFormatLoading,
      LottieAnimationView lottieLabelLoading, ConstraintLayout rlEtActionModelName,
      RelativeLayout rlModelFileFormatLoadingStatus, RelativeLayout rlModelFileFormatRefreshStatus,
      RelativeLayout rlModelLabelLoadingStatus, RelativeLayout rlModelLabelRefreshStatus,
      RecyclerView rvDataFileFormat, TagFlowLayout tflModelLabelShow,
      View viewIndicatorForUploadPreviewImage, View viewIndicatorOptionObjectMasking) {
    // _localFieldCount tells the base class how many observable fields it has to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetModelName = acetModelName;
    this.acivClearInput = acivClearInput;
    this.acivSaveDraftIcon = acivSaveDraftIcon;
    this.actvFileFormatRefresh = actvFileFormatRefresh;
    this.actvModelQualityHigh = actvModelQualityHigh;
    this.actvModelQualityLow = actvModelQualityLow;
    this.actvModelQualityMedium = actvModelQualityMedium;
    this.actvModelTextureQualityHigh = actvModelTextureQualityHigh;
    this.actvModelTextureQualityLow = actvModelTextureQualityLow;
    this.actvModelTextureQualityMedium = actvModelTextureQualityMedium;
    this.actvRefresh = actvRefresh;
    this.actvSaveDraftText = actvSaveDraftText;
    this.actvUploadSize = actvUploadSize;
    this.cardPreviewVideo = cardPreviewVideo;
    this.clBottomView = clBottomView;
    this.clContent = clContent;
    this.flAiObjectMasking = flAiObjectMasking;
    this.flBottomView = flBottomView;
    this.flOptionVisibility = flOptionVisibility;
    this.flStoreForReprocess = flStoreForReprocess;
    this.flToolbar = flToolbar;
    this.imgVideoPreview = imgVideoPreview;
    this.llModelNameAndLabel = llModelNameAndLabel;
    this.llSaveDraft = llSaveDraft;
    this.lottieFileFormatLoading = lottieFileFormatLoading;
    this.lottieLabelLoading = lottieLabelLoading;
    this.rlEtActionModelName = rlEtActionModelName;
    this.rlModelFileFormatLoadingStatus = rlModelFileFormatLoadingStatus;
    this.rlModelFileFormatRefreshStatus = rlModelFileFormatRefreshStatus;
    this.rlModelLabelLoadingStatus = rlModelLabelLoadingStatus;
    this.rlModelLabelRefreshStatus = rlModelLabelRefreshStatus;
    this.rvDataFileFormat = rvDataFileFormat;
    this.tflModelLabelShow = tflModelLabelShow;
    this.viewIndicatorForUploadPreviewImage = viewIndicatorForUploadPreviewImage;
    this.viewIndicatorOptionObjectMasking = viewIndicatorOptionObjectMasking;
  }

  @NonNull
  public static ActivityAiNerfUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiNerfUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false. The inflated root therefore gets no parent layout params and
    // is not attached, so the caller must add it or use it as the content view.
    return ViewDataBinding.<ActivityAiNerfUploadBinding>inflateInternal(inflater, R.layout.activity_ai_nerf_upload, null, false, component);
  }

  @NonNull
  public static ActivityAiNerfUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiNerfUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, a non-null
    // root still supplies layout params for the top view.
    return ViewDataBinding.<ActivityAiNerfUploadBinding>inflateInternal(inflater, R.layout.activity_ai_nerf_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiNerfUploadBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiNerfUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_ai_nerf_upload. Only then does
    // the base bind return this layout's binding class.
    return (ActivityAiNerfUploadBinding)bind(component, view, R.layout.activity_ai_nerf_upload);
  }
}
