/*
 * Exposes the views of R.layout.dialog_prepare_create_model as final fields, three of which are
 * nested bindings for included option rows. It supplies the same inflate and bind factories as the
 * other bindings in this package. The short overloads add DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 * DialogPrepareCreateModelBindingImpl builds the instance from a slot array, so each constructor
 * parameter must keep the position the Impl casts into it.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.R;

public abstract class DialogPrepareCreateModelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout acivPremiumAinerf;

  @NonNull
  public final FrameLayout acivPremiumIcon;

  @NonNull
  public final AppCompatTextView ainerfFreeTrial;

  @NonNull
  public final ConstraintLayout clActionCreate;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a nested binding, not a View: the row's own views are reached through its fields. The
   * Impl registers it as contained, so invalidation, the lifecycle owner and rebinds pass into it.
   */
  @NonNull
  public final com.belnovik.libcore.databinding.IconAdd3dgsBinding include3dgs;

  @NonNull
  public final com.belnovik.libcore.databinding.IconAddFeaturelessobjectBinding includeAiNerf;

  @NonNull
  public final com.belnovik.libcore.databinding.IconAddPhotoscanBinding includePhotoScan;

  @NonNull
  public final LinearLayout llActionSelectCameraPose;

  @NonNull
  public final LinearLayout llActionSelectFormLocal;

  @NonNull
  public final LinearLayout llActionTakePhoto;

  /**
   * The binding stores only this reference and sets no animation on it.
   */
  @NonNull
  public final LottieAnimationView lottieBackground;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewNavigationBar;

  /**
   * Sixteen arguments in alphabetical field order. The Impl fills clRoot from slot 0, the layout
   * root, and clContainer from slot 11, the parent of the three includes.
   */
  protected DialogPrepareCreateModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout acivPremiumAinerf, FrameLayout acivPremiumIcon,
      AppCompatTextView ainerfFreeTrial, ConstraintLayout clActionCreate,
      ConstraintLayout clContainer, ConstraintLayout clRoot,
      com.belnovik.libcore.databinding.IconAdd3dgsBinding include3dgs,
      com.belnovik.libcore.databinding.IconAddFeaturelessobjectBinding includeAiNerf,
      com.belnovik.libcore.databinding.IconAddPhotoscanBinding includePhotoScan,
      LinearLayout llActionSelectCameraPose,
      LinearLayout llActionSelectFormLocal, LinearLayout llActionTakePhoto,
      LottieAnimationView lottieBackground, View viewBg, View viewMask, View viewNavigationBar) {
    // The Impl passes 0 local fields, since it declares no variables to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivPremiumAinerf = acivPremiumAinerf;
    this.acivPremiumIcon = acivPremiumIcon;
    this.ainerfFreeTrial = ainerfFreeTrial;
    this.clActionCreate = clActionCreate;
    this.clContainer = clContainer;
    this.clRoot = clRoot;
    this.include3dgs = include3dgs;
    this.includeAiNerf = includeAiNerf;
    this.includePhotoScan = includePhotoScan;
    this.llActionSelectCameraPose = llActionSelectCameraPose;
    this.llActionSelectFormLocal = llActionSelectFormLocal;
    this.llActionTakePhoto = llActionTakePhoto;
    this.lottieBackground = lottieBackground;
    this.viewBg = viewBg;
    this.viewMask = viewMask;
    this.viewNavigationBar = viewNavigationBar;
  }

  @NonNull
  public static DialogPrepareCreateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is null when no default was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrepareCreateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<DialogPrepareCreateModelBinding>inflateInternal(inflater, R.layout.dialog_prepare_create_model, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrepareCreateModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrepareCreateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<DialogPrepareCreateModelBinding>inflateInternal(inflater, R.layout.dialog_prepare_create_model, null, false, component);
  }

  public static DialogPrepareCreateModelBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrepareCreateModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup returns ViewDataBinding, which is why the result is cast.
    return (DialogPrepareCreateModelBinding)bind(component, view, R.layout.dialog_prepare_create_model);
  }
}
