/*
 * Typed access to the views of layout activity_3dgs_web: each public final field holds one view
 * that has an id. The static inflate and bind methods either inflate that layout or wrap an
 * existing view of it, and they return the binding. Activity3dgsWebBindingImpl is the concrete
 * class; it finds the views and passes them to the constructor here.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovik.libcore.widget.t3dgs.Web3dgsCropPanel;
import com.belnovik.libcore.widget.t3dgs.Web3dgsTransform;
import com.ruffian.library.widget.RTextView;

import com.altetra.modelmodule.R;

/**
 * Callers use this abstract type, while Activity3dgsWebBindingImpl fills in the rebinding hooks.
 */
public abstract class Activity3dgsWebBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids, e.g. aciv_back becomes acivBack. Renaming or removing an id
   * in the layout changes or drops the matching field.
   */
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivModelAdjust;

  @NonNull
  public final AppCompatImageView acivModelCrop;

  @NonNull
  public final AppCompatImageView acivModelExportRight;

  @NonNull
  public final AppCompatImageView bottomHandLeft;

  /**
   * The Lottie views are typed as LottieAnimationView, so callers can start or stop their
   * animations without casting.
   */
  @NonNull
  public final LottieAnimationView bottomHandLeftAnim;

  @NonNull
  public final AppCompatImageView bottomHandLeftImage;

  @NonNull
  public final AppCompatImageView bottomHandRight;

  @NonNull
  public final LottieAnimationView bottomHandRightAnim;

  @NonNull
  public final AppCompatImageView bottomHandRightImage;

  @NonNull
  public final LinearLayout bottomSheetContent;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clProperties;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final AppCompatImageView previewBottomPen;

  @NonNull
  public final AppCompatTextView previewEditeCancel;

  @NonNull
  public final LinearLayout previewEditeLy;

  @NonNull
  public final View previewFaceLine;

  /**
   * The name editor is an AppCompatEditText, a separate view from previewModelNameTxt, which is an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText previewModelNameEdit;

  @NonNull
  public final LinearLayout previewModelNameLy;

  @NonNull
  public final AppCompatTextView previewModelNameTxt;

  @NonNull
  public final AppCompatTextView previewModelTimeTxt;

  @NonNull
  public final AppCompatTextView t3dgsExportBtn;

  @NonNull
  public final RTextView t3dgsViewExport;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBar;

  /**
   * The crop panel and transform widgets come from libcore and are handed over already inflated.
   */
  @NonNull
  public final Web3dgsCropPanel web3dgsCrop;

  @NonNull
  public final Web3dgsTransform web3dgsTransform;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Parameters run in alphabetical order of field name, which is the order in which the subclass
   * reads its bindings slots. _localFieldCount is the number of observed fields, and the subclass
   * passes 0.
   */
  protected Activity3dgsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBack,
      AppCompatImageView acivModelAdjust,
      AppCompatImageView acivModelCrop,
      AppCompatImageView acivModelExportRight,
      AppCompatImageView bottomHandLeft,
      LottieAnimationView bottomHandLeftAnim,
      AppCompatImageView bottomHandLeftImage,
      AppCompatImageView bottomHandRight,
      LottieAnimationView bottomHandRightAnim,
      AppCompatImageView bottomHandRightImage,
      LinearLayout bottomSheetContent,
      ConstraintLayout clDelete,
      ConstraintLayout clEmpty,
      ConstraintLayout clProperties,
      LinearLayout llBottomBg,
      LinearLayout llBottomSheet,
      AppCompatImageView previewBottomPen,
      AppCompatTextView previewEditeCancel,
      LinearLayout previewEditeLy,
      View previewFaceLine,
      AppCompatEditText previewModelNameEdit,
      LinearLayout previewModelNameLy,
      AppCompatTextView previewModelNameTxt,
      AppCompatTextView previewModelTimeTxt,
      AppCompatTextView t3dgsExportBtn,
      RTextView t3dgsViewExport,
      View titleBar,
      Web3dgsCropPanel web3dgsCrop,
      Web3dgsTransform web3dgsTransform,
      LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBack = acivBack;
    this.acivModelAdjust = acivModelAdjust;
    this.acivModelCrop = acivModelCrop;
    this.acivModelExportRight = acivModelExportRight;
    this.bottomHandLeft = bottomHandLeft;
    this.bottomHandLeftAnim = bottomHandLeftAnim;
    this.bottomHandLeftImage = bottomHandLeftImage;
    this.bottomHandRight = bottomHandRight;
    this.bottomHandRightAnim = bottomHandRightAnim;
    this.bottomHandRightImage = bottomHandRightImage;
    this.bottomSheetContent = bottomSheetContent;
    this.clDelete = clDelete;
    this.clEmpty = clEmpty;
    this.clProperties = clProperties;
    this.llBottomBg = llBottomBg;
    this.llBottomSheet = llBottomSheet;
    this.previewBottomPen = previewBottomPen;
    this.previewEditeCancel = previewEditeCancel;
    this.previewEditeLy = previewEditeLy;
    this.previewFaceLine = previewFaceLine;
    this.previewModelNameEdit = previewModelNameEdit;
    this.previewModelNameLy = previewModelNameLy;
    this.previewModelNameTxt = previewModelNameTxt;
    this.previewModelTimeTxt = previewModelTimeTxt;
    this.t3dgsExportBtn = t3dgsExportBtn;
    this.t3dgsViewExport = t3dgsViewExport;
    this.titleBar = titleBar;
    this.web3dgsCrop = web3dgsCrop;
    this.web3dgsTransform = web3dgsTransform;
    this.webContainer = webContainer;
  }

  /**
   * Uses the default component; a non-null root with attachToRoot false only supplies layout
   * params for the new view.
   */
  @NonNull
  public static Activity3dgsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity3dgsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_3dgs_web and returns the binding created for its
    // root view.
    return ViewDataBinding.<Activity3dgsWebBinding>inflateInternal(inflater, R.layout.activity_3dgs_web, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_ attributes have no params to resolve against
   * and are dropped.
   */
  @NonNull
  public static Activity3dgsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity3dgsWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the one-argument form but with an explicit component: no parent, no attach.
    return ViewDataBinding.<Activity3dgsWebBinding>inflateInternal(inflater, R.layout.activity_3dgs_web, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_3dgs_web, for example by setContentView, and
   * returns the binding for it, reusing one already attached to the view.
   */
  public static Activity3dgsWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity3dgsWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (Activity3dgsWebBinding)bind(component, view, R.layout.activity_3dgs_web);
  }
}
