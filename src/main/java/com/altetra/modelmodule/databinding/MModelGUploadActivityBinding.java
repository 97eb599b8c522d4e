/*
 * Gives typed, final access to the views of the m_model_g_upload_activity layout. The layout is
 * much larger than the others here and holds edit fields, RecyclerViews, Lottie animations,
 * FrameLayout sections and many text views. Callers obtain an instance through a static inflate or
 * bind method. ViewDataBinding and DataBindingUtil then build a concrete subclass, which passes
 * every view to the protected constructor in parameter order. The binding sets no adapters,
 * listeners or text of its own, so the code holding it configures each view.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.modelmodule.ar.sdk.NewPageView;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.altetra.modelmodule.R;

public abstract class MModelGUploadActivityBinding extends ViewDataBinding {
  /**
   * acetModelName, etModelName and modelNameEdit are three separate AppCompatEditText fields, each
   * bound to its own view id. Reading one does not read the others.
   */
  @NonNull
  public final AppCompatEditText acetModelName;

  /**
   * btnFormat and btnTopAction are text views, not Button widgets, so clicks are wired with
   * setOnClickListener on the text view.
   */
  @NonNull
  public final AppCompatTextView btnFormat;

  @NonNull
  public final AppCompatImageView btnShowFormatList;

  @NonNull
  public final AppCompatTextView btnTopAction;

  @NonNull
  public final CardView cardviewModelArLy;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatEditText etModelName;

  /**
   * The fl-prefixed fields are typed only as FrameLayout, so a specific child inside one must be
   * looked up from that container.
   */
  @NonNull
  public final FrameLayout flAiObjectMasking;

  @NonNull
  public final FrameLayout flFormatSelect;

  @NonNull
  public final FrameLayout flModelTypeSelect;

  @NonNull
  public final FrameLayout flOptions;

  @NonNull
  public final FrameLayout flOptionsSelect;

  @NonNull
  public final FrameLayout flTextureSmoothing;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout flTrainAi;

  @NonNull
  public final FrameLayout flUploadButton;

  @NonNull
  public final View formatTipDivider;

  @NonNull
  public final AppCompatTextView formatTipView;

  @NonNull
  public final AppCompatTextView idRvDataFormatText;

  @NonNull
  public final AppCompatTextView imageCountText;

  @NonNull
  public final AppCompatImageView ivClearModelName;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivSaveDraftIcon;

  @NonNull
  public final LinearLayout llLocalUploadLine;

  @NonNull
  public final LinearLayout llSaveDraft;

  @NonNull
  public final LinearLayout llSaveToLocal;

  @NonNull
  public final LinearLayout llUploadImagePreview;

  /**
   * lottieLoadingFirst and lottieLoadingSecond are independent LottieAnimationView instances;
   * starting or stopping one does not affect the other.
   */
  @NonNull
  public final LottieAnimationView lottieLoadingFirst;

  @NonNull
  public final LottieAnimationView lottieLoadingSecond;

  @NonNull
  public final AppCompatEditText modelNameEdit;

  @NonNull
  public final NewPageView newpageview;

  @NonNull
  public final LinearLayout polyLy;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final AppCompatTextView projectNumber;

  @NonNull
  public final AppCompatTextView rPhoto;

  /**
   * rPoint1 to rPoint3 and rTexture1 to rTexture4 are distinct fields with no array over them
   * here. Code that treats them as a group must list them itself.
   */
  @NonNull
  public final AppCompatTextView rPoint1;

  @NonNull
  public final AppCompatTextView rPoint2;

  @NonNull
  public final AppCompatTextView rPoint3;

  @NonNull
  public final AppCompatTextView rTexture1;

  @NonNull
  public final AppCompatTextView rTexture2;

  @NonNull
  public final AppCompatTextView rTexture3;

  @NonNull
  public final AppCompatTextView rTexture4;

  /**
   * The four RecyclerView fields get no adapter from this class; the caller must assign one to
   * each before it can show items.
   */
  @NonNull
  public final RecyclerView rv3dgsFormat;

  @NonNull
  public final RecyclerView rvDataFileFormat;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvTrainAiInfo;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final View topBarSpace;

  @NonNull
  public final AppCompatTextView tv3dgsFormat;

  @NonNull
  public final AppCompatTextView tvCalculating;

  @NonNull
  public final AppCompatTextView tvImgCount;

  @NonNull
  public final AppCompatTextView tvImgSize;

  @NonNull
  public final AppCompatTextView tvMeshFormat;

  /**
   * The quality and texture option fields are declared in alphabetical order (Four, One, Three,
   * Two), not numeric order, and the constructor takes them the same way. Match them by name, not
   * by position.
   */
  @NonNull
  public final AppCompatTextView tvQualityOptionFour;

  @NonNull
  public final AppCompatTextView tvQualityOptionOne;

  @NonNull
  public final AppCompatTextView tvQualityOptionThree;

  @NonNull
  public final AppCompatTextView tvQualityOptionTwo;

  @NonNull
  public final AppCompatTextView tvQualitySelected;

  @NonNull
  public final AppCompatTextView tvSaveDraft;

  /**
   * tvSaveLocal is an RTextView, unlike its AppCompatTextView neighbours, so code expecting
   * AppCompatTextView cannot take it directly.
   */
  @NonNull
  public final RTextView tvSaveLocal;

  @NonNull
  public final AppCompatTextView tvTextureOptionFour;

  @NonNull
  public final AppCompatTextView tvTextureOptionOne;

  @NonNull
  public final AppCompatTextView tvTextureOptionThree;

  @NonNull
  public final AppCompatTextView tvTextureOptionTwo;

  @NonNull
  public final AppCompatTextView tvTextureSelected;

  @NonNull
  public final AppCompatTextView tvUploadSize;

  /**
   * viewIndicatorRemoveBackground and viewNavigationBar, like formatTipDivider and topBarSpace,
   * are typed as plain View. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewIndicatorRemoveBackground;

  @NonNull
  public final View viewNavigationBar;

  /**
   * Parameters follow the alphabetical order of the field names, and many share a type, most of
   * all AppCompatTextView. A subclass that swaps two same-typed arguments still compiles but binds
   * the wrong view, so the argument order must mirror this list exactly.
   */
  protected MModelGUploadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetModelName,
      AppCompatTextView btnFormat,
      AppCompatImageView btnShowFormatList,
      AppCompatTextView btnTopAction,
      CardView cardviewModelArLy,
      ConstraintLayout clContent,
      AppCompatEditText etModelName,
      FrameLayout flAiObjectMasking,
      FrameLayout flFormatSelect,
      FrameLayout flModelTypeSelect,
      FrameLayout flOptions,
      FrameLayout flOptionsSelect,
      FrameLayout flTextureSmoothing,
      FrameLayout flToolbar,
      FrameLayout flTrainAi,
      FrameLayout flUploadButton,
      View formatTipDivider,
      AppCompatTextView formatTipView,
      AppCompatTextView idRvDataFormatText,
      AppCompatTextView imageCountText,
      AppCompatImageView ivClearModelName,
      AppCompatImageView ivPreview,
      AppCompatImageView ivSaveDraftIcon,
      LinearLayout llLocalUploadLine,
      LinearLayout llSaveDraft,
      LinearLayout llSaveToLocal,
      LinearLayout llUploadImagePreview,
      LottieAnimationView lottieLoadingFirst,
      LottieAnimationView lottieLoadingSecond,
      AppCompatEditText modelNameEdit,
      NewPageView newpageview,
      LinearLayout polyLy,
      ProgressBar progressView,
      AppCompatTextView projectNumber,
      AppCompatTextView rPhoto,
      AppCompatTextView rPoint1,
      AppCompatTextView rPoint2,
      AppCompatTextView rPoint3,
      AppCompatTextView rTexture1,
      AppCompatTextView rTexture2,
      AppCompatTextView rTexture3,
      AppCompatTextView rTexture4,
      RecyclerView rv3dgsFormat,
      RecyclerView rvDataFileFormat,
      RecyclerView rvPhotos,
      RecyclerView rvTrainAiInfo,
      TagFlowLayout tagFlowLayout,
      View topBarSpace,
      AppCompatTextView tv3dgsFormat,
      AppCompatTextView tvCalculating,
      AppCompatTextView tvImgCount,
      AppCompatTextView tvImgSize,
      AppCompatTextView tvMeshFormat,
      AppCompatTextView tvQualityOptionFour,
      AppCompatTextView tvQualityOptionOne,
      AppCompatTextView tvQualityOptionThree,
      AppCompatTextView tvQualityOptionTwo,
      AppCompatTextView tvQualitySelected,
      AppCompatTextView tvSaveDraft,
      RTextView tvSaveLocal,
      AppCompatTextView tvTextureOptionFour,
      AppCompatTextView tvTextureOptionOne,
      AppCompatTextView tvTextureOptionThree,
      AppCompatTextView tvTextureOptionTwo,
      AppCompatTextView tvTextureSelected,
      AppCompatTextView tvUploadSize,
      View viewIndicatorRemoveBackground,
      View viewNavigationBar) {
    // The superclass must get the component, root and observed field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.acetModelName = acetModelName;
    this.btnFormat = btnFormat;
    this.btnShowFormatList = btnShowFormatList;
    this.btnTopAction = btnTopAction;
    this.cardviewModelArLy = cardviewModelArLy;
    this.clContent = clContent;
    this.etModelName = etModelName;
    this.flAiObjectMasking = flAiObjectMasking;
    this.flFormatSelect = flFormatSelect;
    this.flModelTypeSelect = flModelTypeSelect;
    this.flOptions = flOptions;
    this.flOptionsSelect = flOptionsSelect;
    this.flTextureSmoothing = flTextureSmoothing;
    this.flToolbar = flToolbar;
    this.flTrainAi = flTrainAi;
    this.flUploadButton = flUploadButton;
    this.formatTipDivider = formatTipDivider;
    this.formatTipView = formatTipView;
    this.idRvDataFormatText = idRvDataFormatText;
    this.imageCountText = imageCountText;
    this.ivClearModelName = ivClearModelName;
    this.ivPreview = ivPreview;
    this.ivSaveDraftIcon = ivSaveDraftIcon;
    this.llLocalUploadLine = llLocalUploadLine;
    this.llSaveDraft = llSaveDraft;
    this.llSaveToLocal = llSaveToLocal;
    this.llUploadImagePreview = llUploadImagePreview;
    this.lottieLoadingFirst = lottieLoadingFirst;
    this.lottieLoadingSecond = lottieLoadingSecond;
    this.modelNameEdit = modelNameEdit;
    this.newpageview = newpageview;
    this.polyLy = polyLy;
    this.progressView = progressView;
    this.projectNumber = projectNumber;
    this.rPhoto = rPhoto;
    this.rPoint1 = rPoint1;
    this.rPoint2 = rPoint2;
    this.rPoint3 = rPoint3;
    this.rTexture1 = rTexture1;
    this.rTexture2 = rTexture2;
    this.rTexture3 = rTexture3;
    this.rTexture4 = rTexture4;
    this.rv3dgsFormat = rv3dgsFormat;
    this.rvDataFileFormat = rvDataFileFormat;
    this.rvPhotos = rvPhotos;
    this.rvTrainAiInfo = rvTrainAiInfo;
    this.tagFlowLayout = tagFlowLayout;
    this.topBarSpace = topBarSpace;
    this.tv3dgsFormat = tv3dgsFormat;
    this.tvCalculating = tvCalculating;
    this.tvImgCount = tvImgCount;
    this.tvImgSize = tvImgSize;
    this.tvMeshFormat = tvMeshFormat;
    this.tvQualityOptionFour = tvQualityOptionFour;
    this.tvQualityOptionOne = tvQualityOptionOne;
    this.tvQualityOptionThree = tvQualityOptionThree;
    this.tvQualityOptionTwo = tvQualityOptionTwo;
    this.tvQualitySelected = tvQualitySelected;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSaveLocal = tvSaveLocal;
    this.tvTextureOptionFour = tvTextureOptionFour;
    this.tvTextureOptionOne = tvTextureOptionOne;
    this.tvTextureOptionThree = tvTextureOptionThree;
    this.tvTextureOptionTwo = tvTextureOptionTwo;
    this.tvTextureSelected = tvTextureSelected;
    this.tvUploadSize = tvUploadSize;
    this.viewIndicatorRemoveBackground = viewIndicatorRemoveBackground;
    this.viewNavigationBar = viewNavigationBar;
  }

  /**
   * With attachToRoot true the inflated view joins root. With false, root only provides layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static MModelGUploadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MModelGUploadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.m_model_g_upload_activity and returns the binding created
    // for it.
    return ViewDataBinding.<MModelGUploadActivityBinding>inflateInternal(inflater, R.layout.m_model_g_upload_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MModelGUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout parameters; it appears
    // only once getRoot() is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MModelGUploadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MModelGUploadActivityBinding>inflateInternal(inflater, R.layout.m_model_g_upload_activity, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from m_model_g_upload_activity rather than inflating a new
   * one.
   */
  public static MModelGUploadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MModelGUploadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil uses the layout id to decide which binding to build. The cast narrows the
    // ViewDataBinding that the shared bind method returns.
    return (MModelGUploadActivityBinding)bind(component, view, R.layout.m_model_g_upload_activity);
  }
}
