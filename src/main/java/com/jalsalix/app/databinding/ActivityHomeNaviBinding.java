/*
 * Gives typed, final access to the views of the R.layout.activity_home_navi layout, along with the
 * static entry points that create that access. The inflate overloads load the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. Both paths end in a concrete subclass whose constructor fills every field once. The
 * shorter overloads supply DataBindingUtil's default component and forward to the longer ones, so
 * the layout id appears in only three calls.
 */
package com.jalsalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsalix.app.R;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract, so every instance is a subclass such as ActivityHomeNaviBindingImpl that supplies each
 * view to the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityHomeNaviBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field below is final, set once by the constructor and marked non-null. It points at
   * a view in the inflated tree, so view state lives in that hierarchy and not in this binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivActionCreate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivBottomShapeBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivMine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivModelInformation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivModelLibrary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivModelOfficialLibrary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivPointNewInfomation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView acivPointNewInfomationTips;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActionCreate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMine;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clModelInformation;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clModelLibrary;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clModelOfficialLibrary;

  @NonNull
  public final android.widget.FrameLayout flBottomSelectView;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout guideBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout guideContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout guideContentTwo;

  /**
   * Animation view fields; nothing in this class starts, stops or configures their playback.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView guideCreate;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView guideInfo;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView guideLine1;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView guideLinetwo;

  /**
   * The field type must match the class used in the layout, or the cast in the subclass
   * constructor throws ClassCastException.
   */
  @NonNull
  public final com.ruffian.library.widget.RTextView guideNext;

  @NonNull
  public final com.ruffian.library.widget.RTextView guideNexttwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView guideText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView guideTexttwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView guideTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView guideTitletwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivOfficialLibraryNewTag;

  @NonNull
  public final android.widget.LinearLayout llBottomNormal;

  @NonNull
  public final android.widget.LinearLayout llBottomSelected;

  /**
   * Parameter order is fixed because ActivityHomeNaviBindingImpl passes its bindings slots in
   * exactly this sequence. Adding or reordering a view means editing both lists together, since
   * swapping two arguments of the same type would compile but attach the wrong views.
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  protected ActivityHomeNaviBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivActionCreate, AppCompatImageView acivBottomShapeBg,
      AppCompatImageView acivMine, AppCompatImageView acivModelInformation,
      AppCompatImageView acivModelLibrary, AppCompatImageView acivModelOfficialLibrary,
      AppCompatImageView acivPointNewInfomation, AppCompatImageView acivPointNewInfomationTips,
      ConstraintLayout clActionCreate, ConstraintLayout clBottom, ConstraintLayout clMine,
      ConstraintLayout clModelInformation, ConstraintLayout clModelLibrary,
      ConstraintLayout clModelOfficialLibrary, FrameLayout flBottomSelectView,
      FrameLayout flContent, ConstraintLayout guideBg, ConstraintLayout guideContent,
      ConstraintLayout guideContentTwo, LottieAnimationView guideCreate, LottieAnimationView guideInfo,
      LottieAnimationView guideLine1, LottieAnimationView guideLinetwo, RTextView guideNext,
      RTextView guideNexttwo, AppCompatTextView guideText, AppCompatTextView guideTexttwo,
      AppCompatTextView guideTitle, AppCompatTextView guideTitletwo,
      AppCompatImageView ivOfficialLibraryNewTag, LinearLayout llBottomNormal,
      LinearLayout llBottomSelected) {
    // Java requires this call first; the base class keeps the root view, the component and the
    // tracked-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivActionCreate = acivActionCreate;
    this.acivBottomShapeBg = acivBottomShapeBg;
    this.acivMine = acivMine;
    this.acivModelInformation = acivModelInformation;
    this.acivModelLibrary = acivModelLibrary;
    this.acivModelOfficialLibrary = acivModelOfficialLibrary;
    this.acivPointNewInfomation = acivPointNewInfomation;
    this.acivPointNewInfomationTips = acivPointNewInfomationTips;
    this.clActionCreate = clActionCreate;
    this.clBottom = clBottom;
    this.clMine = clMine;
    this.clModelInformation = clModelInformation;
    this.clModelLibrary = clModelLibrary;
    this.clModelOfficialLibrary = clModelOfficialLibrary;
    this.flBottomSelectView = flBottomSelectView;
    this.flContent = flContent;
    this.guideBg = guideBg;
    this.guideContent = guideContent;
    this.guideContentTwo = guideContentTwo;
    this.guideCreate = guideCreate;
    this.guideInfo = guideInfo;
    this.guideLine1 = guideLine1;
    this.guideLinetwo = guideLinetwo;
    this.guideNext = guideNext;
    this.guideNexttwo = guideNexttwo;
    this.guideText = guideText;
    this.guideTexttwo = guideTexttwo;
    this.guideTitle = guideTitle;
    this.guideTitletwo = guideTitletwo;
    this.ivOfficialLibraryNewTag = ivOfficialLibraryNewTag;
    this.llBottomNormal = llBottomNormal;
    this.llBottomSelected = llBottomSelected;
  }

  @NonNull
  public static ActivityHomeNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it when attachToRoot is true, and
    // returns the binding for this layout id. With a null root, LayoutInflater ignores
    // attachToRoot and the new root gets no parent LayoutParams.
    return ViewDataBinding.<ActivityHomeNaviBinding>inflateInternal(inflater, R.layout.activity_home_navi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root unattached, so the caller must add it, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityHomeNaviBinding>inflateInternal(inflater, R.layout.activity_home_navi, null, false, component);
  }

  public static ActivityHomeNaviBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_home_navi instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeNaviBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper resolves the binding for this layout id and the cast narrows it. The view
    // must come from activity_home_navi for the result to be this type.
    return (ActivityHomeNaviBinding)bind(component, view, R.layout.activity_home_navi);
  }
}
