/*
 * Gives typed access to the views of the about-app screen layout, R.layout.activity_about_app. A
 * caller gets an instance from one of the inflate or bind methods, and each public final field
 * then holds one view of that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind with it. The overloads without a component argument only fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * concrete subclass that the data binding runtime picks for this layout and that hands the views
 * to the protected constructor.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvVersion;

  @NonNull
  public final ConstraintLayout clCheckUpdate;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clPrivacyAgreement;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final CardView cvNewVersionPonit;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ConstraintLayout itemCheckUpdate;

  @NonNull
  public final ConstraintLayout itemExternalLink;

  @NonNull
  public final ConstraintLayout itemPrivacyAgreement;

  @NonNull
  public final ConstraintLayout itemUserAgreement;

  @NonNull
  public final android.widget.LinearLayout layoutBottomContainer;

  @NonNull
  public final android.widget.LinearLayout layoutContent;

  /**
   * Declared as a plain View rather than a widget type, so callers can only use View methods on
   * it, such as visibility.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The view arguments come in the same order as the fields, and each is stored unchanged, so
   * subclasses must pass them in exactly this order.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvVersion, ConstraintLayout clCheckUpdate, ConstraintLayout clContactUs,
      ConstraintLayout clPrivacyAgreement, ConstraintLayout clUserAgreement,
      CardView cvNewVersionPonit, FrameLayout flToolbar, ConstraintLayout itemCheckUpdate,
      ConstraintLayout itemExternalLink, ConstraintLayout itemPrivacyAgreement,
      ConstraintLayout itemUserAgreement, android.widget.LinearLayout layoutBottomContainer,
      android.widget.LinearLayout layoutContent, View redPoint, AppCompatTextView tvVersion) {
    // _localFieldCount is the number of observable fields the subclass tracks. It must reach the
    // superclass before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvVersion = actvVersion;
    this.clCheckUpdate = clCheckUpdate;
    this.clContactUs = clContactUs;
    this.clPrivacyAgreement = clPrivacyAgreement;
    this.clUserAgreement = clUserAgreement;
    this.cvNewVersionPonit = cvNewVersionPonit;
    this.flToolbar = flToolbar;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemExternalLink = itemExternalLink;
    this.itemPrivacyAgreement = itemPrivacyAgreement;
    this.itemUserAgreement = itemUserAgreement;
    this.layoutBottomContainer = layoutBottomContainer;
    this.layoutContent = layoutContent;
    this.redPoint = redPoint;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent and
    // may be null, which the @Nullable component parameter accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned detached. With true, the tree is also added to root.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated views are not added to any parent and get no
    // layout parameters from one.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  /**
   * For a view that is already inflated, which must be the root of activity_about_app for the
   * binding to match this class.
   */
  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and returns the base type, so
    // the cast narrows it to this class.
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
