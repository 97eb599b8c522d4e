/*
 * Holds final references to the twenty-two views of the activity_model_take_shoot layout and
 * offers static factories that inflate that layout or bind an existing view to it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the overload that
 * takes one, where R.layout.activity_model_take_shoot is fixed. The protected constructor stores
 * each view argument once, and the fields are read-only afterwards.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.TakeShootProgressView;
import com.altetra.modelmodule.R;

public abstract class ActivityModelTakeShootBinding extends ViewDataBinding {
  /**
   * Many field names match ActivityModelTakeShoot1Binding, but the two classes share no type below
   * ViewDataBinding, so code written against one cannot accept the other.
   */
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatImageView acivGuidHelp;

  @NonNull
  public final AppCompatImageView acivHintTriangleLeft;

  @NonNull
  public final AppCompatImageView acivHintTriangleRight;

  @NonNull
  public final AppCompatImageView acivTakePhoto;

  @NonNull
  public final AppCompatImageView acivTakenPhotoPreview;

  @NonNull
  public final AppCompatImageView acivTakenPhotoPreviewRotation;

  @NonNull
  public final AppCompatImageView acivUpload;

  @NonNull
  public final AppCompatTextView actvAutoTakeParamChange;

  @NonNull
  public final AppCompatTextView actvGuidHelpText;

  @NonNull
  public final AppCompatTextView actvHintMode;

  @NonNull
  public final AppCompatTextView actvPreviewTakenImageCounts;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final CardView cvPreviewBottomRotation;

  /**
   * Named flCameraView here, while ActivityModelTakeShoot1Binding calls its camera FrameLayout
   * flCamera, so shared code cannot reach both through one name.
   */
  @NonNull
  public final FrameLayout flCameraView;

  @NonNull
  public final LinearLayoutCompat llAutoMode;

  @NonNull
  public final LinearLayoutCompat llBottomShowAction;

  @NonNull
  public final LinearLayoutCompat llHandMode;

  @NonNull
  public final LinearLayoutCompat rlTop;

  /**
   * A custom widget from com.belnovik.libcore.
   */
  @NonNull
  public final TakeShootProgressView tspv;

  @NonNull
  public final View viewTop;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding first, as Java requires,
   * then stores the twenty-two views in the same-named fields. Arguments of one type, such as the
   * four LinearLayoutCompat ones, can be swapped without a compile error, so a subclass must keep
   * this alphabetical order.
   */
  protected ActivityModelTakeShootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, AppCompatImageView acivGuidHelp,
      AppCompatImageView acivHintTriangleLeft, AppCompatImageView acivHintTriangleRight,
      AppCompatImageView acivTakePhoto, AppCompatImageView acivTakenPhotoPreview,
      AppCompatImageView acivTakenPhotoPreviewRotation, AppCompatImageView acivUpload,
      AppCompatTextView actvAutoTakeParamChange, AppCompatTextView actvGuidHelpText,
      AppCompatTextView actvHintMode, AppCompatTextView actvPreviewTakenImageCounts,
      ConstraintLayout clBottom, CardView cvPreview, CardView cvPreviewBottomRotation,
      FrameLayout flCameraView, LinearLayoutCompat llAutoMode, LinearLayoutCompat llBottomShowAction,
      LinearLayoutCompat llHandMode, LinearLayoutCompat rlTop, TakeShootProgressView tspv,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.acivGuidHelp = acivGuidHelp;
    this.acivHintTriangleLeft = acivHintTriangleLeft;
    this.acivHintTriangleRight = acivHintTriangleRight;
    this.acivTakePhoto = acivTakePhoto;
    this.acivTakenPhotoPreview = acivTakenPhotoPreview;
    this.acivTakenPhotoPreviewRotation = acivTakenPhotoPreviewRotation;
    this.acivUpload = acivUpload;
    this.actvAutoTakeParamChange = actvAutoTakeParamChange;
    this.actvGuidHelpText = actvGuidHelpText;
    this.actvHintMode = actvHintMode;
    this.actvPreviewTakenImageCounts = actvPreviewTakenImageCounts;
    this.clBottom = clBottom;
    this.cvPreview = cvPreview;
    this.cvPreviewBottomRotation = cvPreviewBottomRotation;
    this.flCameraView = flCameraView;
    this.llAutoMode = llAutoMode;
    this.llBottomShowAction = llBottomShowAction;
    this.llHandMode = llHandMode;
    this.rlTop = rlTop;
    this.tspv = tspv;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityModelTakeShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityModelTakeShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to activity_model_take_shoot. A non-null root with attachToRoot false only
    // lends layout parameters, following LayoutInflater rules.
    return ViewDataBinding.<ActivityModelTakeShootBinding>inflateInternal(inflater, R.layout.activity_model_take_shoot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelTakeShootBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityModelTakeShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached root view, so the caller adds it
    // to a hierarchy.
    return ViewDataBinding.<ActivityModelTakeShootBinding>inflateInternal(inflater, R.layout.activity_model_take_shoot, null, false, component);
  }

  @NonNull
  public static ActivityModelTakeShootBinding bind(@NonNull View view) {
    // Fills in the default component and forwards to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityModelTakeShootBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout's id, which differs from the
    // activity_model_take_shoot_1 id used by the sibling binding.
    return (ActivityModelTakeShootBinding)bind(component, view, R.layout.activity_model_take_shoot);
  }
}
