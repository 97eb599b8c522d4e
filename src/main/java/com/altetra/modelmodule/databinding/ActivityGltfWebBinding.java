/*
 * Typed access to the views of layout activity_gltf_web: each public final field holds one view
 * that has an id and is assigned once in the constructor. The static inflate and bind methods
 * produce the binding, either by inflating that layout or by wrapping a view already inflated from
 * it. Besides standard widgets, the fields include a WebView, Lottie animations and the module's
 * own edit and measure layouts.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.altetra.modelmodule.ui.merge.gltf.ui.GltfEditLayout;
import com.altetra.modelmodule.ui.merge.gltf.ui.GltfMeasureLayout;

import com.altetra.modelmodule.R;

/**
 * Abstract: a concrete subclass finds the views and supplies them through the protected
 * constructor.
 */
public abstract class ActivityGltfWebBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids in camel case, so renaming an id renames the field and
   * breaks every caller that uses the old name.
   */
  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivModelAdjust;

  @NonNull
  public final AppCompatImageView acivModelAdjustIcon;

  @NonNull
  public final AppCompatImageView acivModelEdit;

  @NonNull
  public final AppCompatImageView acivModelExportRight;

  @NonNull
  public final AppCompatImageView acivModelMeasure;

  @NonNull
  public final AppCompatImageView aivExport;

  @NonNull
  public final AppCompatImageView aivUnlock;

  /**
   * Left and right each have three fields: an image, a LottieAnimationView and a background image.
   */
  @NonNull
  public final AppCompatImageView bottomHandLeft;

  @NonNull
  public final LottieAnimationView bottomHandLeftAnim;

  @NonNull
  public final AppCompatImageView bottomHandLeftBg;

  @NonNull
  public final AppCompatImageView bottomHandRight;

  @NonNull
  public final LottieAnimationView bottomHandRightAnim;

  @NonNull
  public final AppCompatImageView bottomHandRightBg;

  @NonNull
  public final LinearLayout bottomSheetContent;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clProperties;

  /**
   * contentLayout and gltfView are FrameLayouts, so their children stack on top of each other.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The action and export labels are AppCompatTextViews, not Buttons, so callers attach their
   * click handling.
   */
  @NonNull
  public final AppCompatTextView editActionBtn;

  @NonNull
  public final AppCompatImageView editRedo;

  @NonNull
  public final AppCompatImageView editUndo;

  /**
   * The layout has three AppCompatEditText fields: etModelName, previewEditeEt and
   * previewModelNameEdit. The binding does not link their text.
   */
  @NonNull
  public final AppCompatEditText etModelName;

  @NonNull
  public final AppCompatTextView exportBtn;

  @NonNull
  public final AppCompatTextView gltfActionBtn;

  @NonNull
  public final GltfEditLayout gltfEditLayout;

  @NonNull
  public final GltfMeasureLayout gltfMeasureLayout;

  @NonNull
  public final AppCompatImageView gltfMirrorIcon;

  /**
   * Typed as a plain View, so callers see only View methods without a cast.
   */
  @NonNull
  public final View gltfTouchLayer;

  @NonNull
  public final FrameLayout gltfView;

  /**
   * The only WebView field; callers apply its settings and content, since the binding only stores
   * the reference.
   */
  @NonNull
  public final WebView gltfWebView;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llBottomCoord;

  @NonNull
  public final LinearLayout llBottomSheet;

  /**
   * A second GltfMeasureLayout, separate from gltfMeasureLayout; calls on one do not reach the
   * other.
   */
  @NonNull
  public final GltfMeasureLayout measureBottomView;

  @NonNull
  public final LinearLayout nameInputLayout;

  @NonNull
  public final AppCompatImageView previewBottomPen;

  @NonNull
  public final AppCompatEditText previewEditeEt;

  @NonNull
  public final LinearLayout previewEditeLy;

  @NonNull
  public final View previewFaceLine;

  @NonNull
  public final AppCompatEditText previewModelNameEdit;

  @NonNull
  public final LinearLayout previewModelNameLy;

  @NonNull
  public final AppCompatTextView previewModelNameTxt;

  @NonNull
  public final AppCompatTextView previewModelTimeTxt;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView sheetCollapseBtn;

  /**
   * tvModelName and tvModelTime are separate views from previewModelNameTxt and
   * previewModelTimeTxt, so updating one pair leaves the other unchanged.
   */
  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvModelTime;

  @NonNull
  public final AppCompatTextView tvPageTag;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Parameter order is the alphabetical order of the field names and must match the order in which
   * the subclass passes its views. A swap of two views of the same type, such as editRedo and
   * editUndo, would still compile and bind the wrong view.
   */
  protected ActivityGltfWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBack,
      AppCompatImageView acivModelAdjust,
      AppCompatImageView acivModelAdjustIcon,
      AppCompatImageView acivModelEdit,
      AppCompatImageView acivModelExportRight,
      AppCompatImageView acivModelMeasure,
      AppCompatImageView aivExport,
      AppCompatImageView aivUnlock,
      AppCompatImageView bottomHandLeft,
      LottieAnimationView bottomHandLeftAnim,
      AppCompatImageView bottomHandLeftBg,
      AppCompatImageView bottomHandRight,
      LottieAnimationView bottomHandRightAnim,
      AppCompatImageView bottomHandRightBg,
      LinearLayout bottomSheetContent,
      ConstraintLayout clDelete,
      ConstraintLayout clProperties,
      FrameLayout contentLayout,
      AppCompatTextView editActionBtn,
      AppCompatImageView editRedo,
      AppCompatImageView editUndo,
      AppCompatEditText etModelName,
      AppCompatTextView exportBtn,
      AppCompatTextView gltfActionBtn,
      GltfEditLayout gltfEditLayout,
      GltfMeasureLayout gltfMeasureLayout,
      AppCompatImageView gltfMirrorIcon,
      View gltfTouchLayer,
      FrameLayout gltfView,
      WebView gltfWebView,
      LinearLayout llBottomBg,
      LinearLayout llBottomCoord,
      LinearLayout llBottomSheet,
      GltfMeasureLayout measureBottomView,
      LinearLayout nameInputLayout,
      AppCompatImageView previewBottomPen,
      AppCompatEditText previewEditeEt,
      LinearLayout previewEditeLy,
      View previewFaceLine,
      AppCompatEditText previewModelNameEdit,
      LinearLayout previewModelNameLy,
      AppCompatTextView previewModelNameTxt,
      AppCompatTextView previewModelTimeTxt,
      ConstraintLayout rootLayout,
      AppCompatImageView sheetCollapseBtn,
      AppCompatTextView tvModelName,
      AppCompatTextView tvModelTime,
      AppCompatTextView tvPageTag,
      LinearLayout webContainer) {
    // The base keeps the root view and the component for getRoot and rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here; being final, it cannot be swapped for another view
    // later.
    this.acivBack = acivBack;
    this.acivModelAdjust = acivModelAdjust;
    this.acivModelAdjustIcon = acivModelAdjustIcon;
    this.acivModelEdit = acivModelEdit;
    this.acivModelExportRight = acivModelExportRight;
    this.acivModelMeasure = acivModelMeasure;
    this.aivExport = aivExport;
    this.aivUnlock = aivUnlock;
    this.bottomHandLeft = bottomHandLeft;
    this.bottomHandLeftAnim = bottomHandLeftAnim;
    this.bottomHandLeftBg = bottomHandLeftBg;
    this.bottomHandRight = bottomHandRight;
    this.bottomHandRightAnim = bottomHandRightAnim;
    this.bottomHandRightBg = bottomHandRightBg;
    this.bottomSheetContent = bottomSheetContent;
    this.clDelete = clDelete;
    this.clProperties = clProperties;
    this.contentLayout = contentLayout;
    this.editActionBtn = editActionBtn;
    this.editRedo = editRedo;
    this.editUndo = editUndo;
    this.etModelName = etModelName;
    this.exportBtn = exportBtn;
    this.gltfActionBtn = gltfActionBtn;
    this.gltfEditLayout = gltfEditLayout;
    this.gltfMeasureLayout = gltfMeasureLayout;
    this.gltfMirrorIcon = gltfMirrorIcon;
    this.gltfTouchLayer = gltfTouchLayer;
    this.gltfView = gltfView;
    this.gltfWebView = gltfWebView;
    this.llBottomBg = llBottomBg;
    this.llBottomCoord = llBottomCoord;
    this.llBottomSheet = llBottomSheet;
    this.measureBottomView = measureBottomView;
    this.nameInputLayout = nameInputLayout;
    this.previewBottomPen = previewBottomPen;
    this.previewEditeEt = previewEditeEt;
    this.previewEditeLy = previewEditeLy;
    this.previewFaceLine = previewFaceLine;
    this.previewModelNameEdit = previewModelNameEdit;
    this.previewModelNameLy = previewModelNameLy;
    this.previewModelNameTxt = previewModelNameTxt;
    this.previewModelTimeTxt = previewModelTimeTxt;
    this.rootLayout = rootLayout;
    this.sheetCollapseBtn = sheetCollapseBtn;
    this.tvModelName = tvModelName;
    this.tvModelTime = tvModelTime;
    this.tvPageTag = tvPageTag;
    this.webContainer = webContainer;
  }

  /**
   * Uses the default component; with attachToRoot false, a non-null root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityGltfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGltfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_gltf_web and returns the binding created for its
    // root.
    return ViewDataBinding.<ActivityGltfWebBinding>inflateInternal(inflater, R.layout.activity_gltf_web, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes cannot be resolved and are dropped.
   */
  @NonNull
  public static ActivityGltfWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGltfWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Explicit-component form of the one-argument inflate: no parent, no attach.
    return ViewDataBinding.<ActivityGltfWebBinding>inflateInternal(inflater, R.layout.activity_gltf_web, null, false, component);
  }

  /**
   * For a view already inflated from activity_gltf_web; returns the binding attached to it,
   * creating one if none exists yet.
   */
  public static ActivityGltfWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGltfWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGltfWebBinding)bind(component, view, R.layout.activity_gltf_web);
  }
}
