/*
 * Declares typed references for forty-one views of R.layout.activity_video_upload_new, along with
 * the static helpers that inflate or bind that layout. By type, the fields include RecyclerView
 * format lists, many AppCompatTextView labels and options, FrameLayout containers, LinearLayout
 * rows, image views and one edit field. The protected constructor stores each view once in a final
 * field. The inflate and bind helpers reach ViewDataBinding with the layout id, and the short
 * forms go through DataBindingUtil's default component.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;

import com.altetra.modelmodule.R;

public abstract class ActivityVideoUploadNewBinding extends ViewDataBinding {
  /**
   * Declared as RecyclerView, like rv3dgsFormat, so callers reach list APIs such as setAdapter
   * directly without a cast.
   */
  @NonNull
  public final RecyclerView photoFileFormat;

  @NonNull
  public final AppCompatTextView photoFileFormatTxt;

  @NonNull
  public final AppCompatTextView photoPolygonDes;

  @NonNull
  public final LinearLayout photoPolygonLy;

  @NonNull
  public final AppCompatTextView photoPolygonTxt;

  @NonNull
  public final AppCompatTextView photoTextureDes;

  @NonNull
  public final LinearLayout photoTextureLy;

  @NonNull
  public final AppCompatTextView photoTextureTxt;

  @NonNull
  public final RecyclerView rv3dgsFormat;

  @NonNull
  public final LinearLayout saveToLocal;

  /**
   * t3dgs2mesh and the videoFl fields are typed FrameLayout, so each can host child views added in
   * code without a cast.
   */
  @NonNull
  public final FrameLayout t3dgs2mesh;

  @NonNull
  public final AppCompatTextView tv3dgsFormat;

  /**
   * Typed as the library's RTextView rather than AppCompatTextView, so that class's own methods
   * are reachable without a cast.
   */
  @NonNull
  public final RTextView tvSaveToLocal;

  /**
   * The only editable field here; it is typed AppCompatEditText, so editing APIs need no cast.
   */
  @NonNull
  public final AppCompatEditText videoAcetModelName;

  /**
   * The four model quality and four texture quality options are separate AppCompatTextView fields
   * with no grouping in this class, so selecting one changes no other unless the caller updates it
   * too.
   */
  @NonNull
  public final AppCompatTextView videoActvModelQualityHigh;

  @NonNull
  public final AppCompatTextView videoActvModelQualityLow;

  @NonNull
  public final AppCompatTextView videoActvModelQualityMedium;

  @NonNull
  public final AppCompatTextView videoActvModelQualityUltra1;

  @NonNull
  public final AppCompatTextView videoActvModelTextureQuality8k;

  @NonNull
  public final AppCompatTextView videoActvModelTextureQualityHigh;

  @NonNull
  public final AppCompatTextView videoActvModelTextureQualityLow;

  @NonNull
  public final AppCompatTextView videoActvModelTextureQualityMedium;

  /**
   * videoClPreview and videoClRoot are typed ConstraintLayout, so constraint changes such as a
   * ConstraintSet can be applied to them directly.
   */
  @NonNull
  public final ConstraintLayout videoClPreview;

  @NonNull
  public final ConstraintLayout videoClRoot;

  @NonNull
  public final FrameLayout videoFlAiObjectMasking;

  @NonNull
  public final FrameLayout videoFlAiObjectMasking3dgs;

  @NonNull
  public final FrameLayout videoFlTextureSmoothing;

  @NonNull
  public final FrameLayout videoFlToolbar;

  @NonNull
  public final FrameLayout videoFlTrainAi;

  @NonNull
  public final FrameLayout videoFlUploadButton;

  @NonNull
  public final FrameLayout videoFlVisibility;

  @NonNull
  public final AppCompatImageView videoIvClearName;

  @NonNull
  public final AppCompatImageView videoIvCover;

  @NonNull
  public final AppCompatImageView videoIvPreview;

  @NonNull
  public final AppCompatImageView videoIvSaveDraft;

  @NonNull
  public final LinearLayout videoLlSaveDraft;

  /**
   * videoNavigationBar, videoVLine and viewIndicatorAiObjectMasking3dgs are typed as plain View,
   * so only View methods are available on them without a cast.
   */
  @NonNull
  public final View videoNavigationBar;

  @NonNull
  public final AppCompatTextView videoTvSaveDraft;

  @NonNull
  public final AppCompatTextView videoTvUploadSize;

  @NonNull
  public final View videoVLine;

  @NonNull
  public final View viewIndicatorAiObjectMasking3dgs;

  /**
   * Parameters follow the alphabetical order of field names. A subclass must pass its mapped views
   * in exactly this order, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  protected ActivityVideoUploadNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photoFileFormat,
      AppCompatTextView photoFileFormatTxt,
      AppCompatTextView photoPolygonDes,
      LinearLayout photoPolygonLy,
      AppCompatTextView photoPolygonTxt,
      AppCompatTextView photoTextureDes,
      LinearLayout photoTextureLy,
      AppCompatTextView photoTextureTxt,
      RecyclerView rv3dgsFormat,
      LinearLayout saveToLocal,
      FrameLayout t3dgs2mesh,
      AppCompatTextView tv3dgsFormat,
      RTextView tvSaveToLocal,
      AppCompatEditText videoAcetModelName,
      AppCompatTextView videoActvModelQualityHigh,
      AppCompatTextView videoActvModelQualityLow,
      AppCompatTextView videoActvModelQualityMedium,
      AppCompatTextView videoActvModelQualityUltra1,
      AppCompatTextView videoActvModelTextureQuality8k,
      AppCompatTextView videoActvModelTextureQualityHigh,
      AppCompatTextView videoActvModelTextureQualityLow,
      AppCompatTextView videoActvModelTextureQualityMedium,
      ConstraintLayout videoClPreview,
      ConstraintLayout videoClRoot,
      FrameLayout videoFlAiObjectMasking,
      FrameLayout videoFlAiObjectMasking3dgs,
      FrameLayout videoFlTextureSmoothing,
      FrameLayout videoFlToolbar,
      FrameLayout videoFlTrainAi,
      FrameLayout videoFlUploadButton,
      FrameLayout videoFlVisibility,
      AppCompatImageView videoIvClearName,
      AppCompatImageView videoIvCover,
      AppCompatImageView videoIvPreview,
      AppCompatImageView videoIvSaveDraft,
      LinearLayout videoLlSaveDraft,
      View videoNavigationBar,
      AppCompatTextView videoTvSaveDraft,
      AppCompatTextView videoTvUploadSize,
      View videoVLine,
      View viewIndicatorAiObjectMasking3dgs) {
    // _localFieldCount goes to ViewDataBinding before any view field is assigned, and because the
    // fields are final, this constructor is their only writer.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoFileFormat = photoFileFormat;
    this.photoFileFormatTxt = photoFileFormatTxt;
    this.photoPolygonDes = photoPolygonDes;
    this.photoPolygonLy = photoPolygonLy;
    this.photoPolygonTxt = photoPolygonTxt;
    this.photoTextureDes = photoTextureDes;
    this.photoTextureLy = photoTextureLy;
    this.photoTextureTxt = photoTextureTxt;
    this.rv3dgsFormat = rv3dgsFormat;
    this.saveToLocal = saveToLocal;
    this.t3dgs2mesh = t3dgs2mesh;
    this.tv3dgsFormat = tv3dgsFormat;
    this.tvSaveToLocal = tvSaveToLocal;
    this.videoAcetModelName = videoAcetModelName;
    this.videoActvModelQualityHigh = videoActvModelQualityHigh;
    this.videoActvModelQualityLow = videoActvModelQualityLow;
    this.videoActvModelQualityMedium = videoActvModelQualityMedium;
    this.videoActvModelQualityUltra1 = videoActvModelQualityUltra1;
    this.videoActvModelTextureQuality8k = videoActvModelTextureQuality8k;
    this.videoActvModelTextureQualityHigh = videoActvModelTextureQualityHigh;
    this.videoActvModelTextureQualityLow = videoActvModelTextureQualityLow;
    this.videoActvModelTextureQualityMedium = videoActvModelTextureQualityMedium;
    this.videoClPreview = videoClPreview;
    this.videoClRoot = videoClRoot;
    this.videoFlAiObjectMasking = videoFlAiObjectMasking;
    this.videoFlAiObjectMasking3dgs = videoFlAiObjectMasking3dgs;
    this.videoFlTextureSmoothing = videoFlTextureSmoothing;
    this.videoFlToolbar = videoFlToolbar;
    this.videoFlTrainAi = videoFlTrainAi;
    this.videoFlUploadButton = videoFlUploadButton;
    this.videoFlVisibility = videoFlVisibility;
    this.videoIvClearName = videoIvClearName;
    this.videoIvCover = videoIvCover;
    this.videoIvPreview = videoIvPreview;
    this.videoIvSaveDraft = videoIvSaveDraft;
    this.videoLlSaveDraft = videoLlSaveDraft;
    this.videoNavigationBar = videoNavigationBar;
    this.videoTvSaveDraft = videoTvSaveDraft;
    this.videoTvUploadSize = videoTvUploadSize;
    this.videoVLine = videoVLine;
    this.viewIndicatorAiObjectMasking3dgs = viewIndicatorAiObjectMasking3dgs;
  }

  @NonNull
  public static ActivityVideoUploadNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and then inflates through the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoUploadNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and inflateInternal returns the binding for that layout, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityVideoUploadNewBinding>inflateInternal(inflater, R.layout.activity_video_upload_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoUploadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoUploadNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityVideoUploadNewBinding>inflateInternal(inflater, R.layout.activity_video_upload_new, null, false, component);
  }

  public static ActivityVideoUploadNewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, returns its binding using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoUploadNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type; the layout id tells bind which
    // binding to create.
    return (ActivityVideoUploadNewBinding)bind(component, view, R.layout.activity_video_upload_new);
  }
}
