/*
 * Holds typed, final references to the twenty-seven views of the activity_model_take_shoot_1
 * layout and provides static factories that inflate that layout or wrap an already inflated view.
 * ActivityModelTakeShoot1BindingImpl extends this class. It maps each view id to a slot in an
 * array and calls the protected constructor with the views cast from those slots. Factory
 * overloads without a component look up DataBindingUtil's default component and forward to the
 * overload that takes one, where the layout id is fixed. Fields never change after construction.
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

public abstract class ActivityModelTakeShoot1Binding extends ViewDataBinding {
  /**
   * Filled from the array ActivityModelTakeShoot1BindingImpl builds. For example, R.id.aciv_close
   * is mapped to slot 13, and bindings[13] is cast to AppCompatImageView and arrives here.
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
  public final AppCompatTextView actvActionHintText;

  @NonNull
  public final AppCompatTextView actvAutoTakeParamChange;

  @NonNull
  public final AppCompatTextView actvGuidHelpText;

  @NonNull
  public final AppCompatTextView actvPreviewTakenImageCounts;

  /**
   * A text view, while ainerfStartBtn just below is an image view, so the two need different
   * methods when updated.
   */
  @NonNull
  public final AppCompatTextView ainerfStartBadge;

  @NonNull
  public final AppCompatImageView ainerfStartBtn;

  @NonNull
  public final ConstraintLayout clActionHint;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBottomTakeProgress;

  @NonNull
  public final ConstraintLayout clTakeShootMode;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final CardView cvPreviewBottomRotation;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flCameraSettings;

  @NonNull
  public final LinearLayoutCompat llAutoMode;

  @NonNull
  public final LinearLayoutCompat llBottomShowAction;

  @NonNull
  public final LinearLayoutCompat llHandMode;

  /**
   * TakeShootProgressView comes from com.belnovik.libcore. Changing that widget's package changes this
   * field's type.
   */
  @NonNull
  public final TakeShootProgressView tspv;

  /**
   * Typed as a plain View, filled from slot 1 of the Impl's mapping, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Parameters follow the fields' alphabetical order, not the Impl's slot numbers, which is why
   * the Impl passes bindings[13], bindings[16], bindings[8] and so on. Adding a view means
   * inserting a parameter here and the matching slot argument in the Impl at the same position.
   */
  protected ActivityModelTakeShoot1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, AppCompatImageView acivGuidHelp,
      AppCompatImageView acivHintTriangleLeft, AppCompatImageView acivHintTriangleRight,
      AppCompatImageView acivTakePhoto, AppCompatImageView acivTakenPhotoPreview,
      AppCompatImageView acivTakenPhotoPreviewRotation, AppCompatImageView acivUpload,
      AppCompatTextView actvActionHintText, AppCompatTextView actvAutoTakeParamChange,
      AppCompatTextView actvGuidHelpText, AppCompatTextView actvPreviewTakenImageCounts,
      AppCompatTextView ainerfStartBadge, AppCompatImageView ainerfStartBtn,
      ConstraintLayout clActionHint, ConstraintLayout clBottom,
      ConstraintLayout clBottomTakeProgress, ConstraintLayout clTakeShootMode, CardView cvPreview,
      CardView cvPreviewBottomRotation, FrameLayout flCamera, FrameLayout flCameraSettings,
      LinearLayoutCompat llAutoMode, LinearLayoutCompat llBottomShowAction,
      LinearLayoutCompat llHandMode, TakeShootProgressView tspv, View viewTop) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track;
    // ActivityModelTakeShoot1BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.acivGuidHelp = acivGuidHelp;
    this.acivHintTriangleLeft = acivHintTriangleLeft;
    this.acivHintTriangleRight = acivHintTriangleRight;
    this.acivTakePhoto = acivTakePhoto;
    this.acivTakenPhotoPreview = acivTakenPhotoPreview;
    this.acivTakenPhotoPreviewRotation = acivTakenPhotoPreviewRotation;
    this.acivUpload = acivUpload;
    this.actvActionHintText = actvActionHintText;
    this.actvAutoTakeParamChange = actvAutoTakeParamChange;
    this.actvGuidHelpText = actvGuidHelpText;
    this.actvPreviewTakenImageCounts = actvPreviewTakenImageCounts;
    this.ainerfStartBadge = ainerfStartBadge;
    this.ainerfStartBtn = ainerfStartBtn;
    this.clActionHint = clActionHint;
    this.clBottom = clBottom;
    this.clBottomTakeProgress = clBottomTakeProgress;
    this.clTakeShootMode = clTakeShootMode;
    this.cvPreview = cvPreview;
    this.cvPreviewBottomRotation = cvPreviewBottomRotation;
    this.flCamera = flCamera;
    this.flCameraSettings = flCameraSettings;
    this.llAutoMode = llAutoMode;
    this.llBottomShowAction = llBottomShowAction;
    this.llHandMode = llHandMode;
    this.tspv = tspv;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityModelTakeShoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot pass through unchanged
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityModelTakeShoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place besides the other component overload and bind that names
    // activity_model_take_shoot_1. inflateInternal returns a binding whose views this class
    // exposes.
    return ViewDataBinding.<ActivityModelTakeShoot1Binding>inflateInternal(inflater, R.layout.activity_model_take_shoot_1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelTakeShoot1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component but goes through the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityModelTakeShoot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a root view that has no parent, so the caller
    // attaches it.
    return ViewDataBinding.<ActivityModelTakeShoot1Binding>inflateInternal(inflater, R.layout.activity_model_take_shoot_1, null, false, component);
  }

  @NonNull
  public static ActivityModelTakeShoot1Binding bind(@NonNull View view) {
    // Fills in the default component and forwards to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityModelTakeShoot1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the take_shoot_1 layout id.
    // ActivityModelTakeShootBinding uses R.layout.activity_model_take_shoot instead, so the two
    // classes are not interchangeable for one view.
    return (ActivityModelTakeShoot1Binding)bind(component, view, R.layout.activity_model_take_shoot_1);
  }
}
