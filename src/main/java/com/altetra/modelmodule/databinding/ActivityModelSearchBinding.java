/*
 * Gives typed access to the views of the activity_model_search layout, and the static methods that
 * produce a binding for it. Every inflate path reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_model_search, and every bind path reaches ViewDataBinding.bind with the same
 * id. The library then creates the subclass that supplies the views. The protected constructor
 * forwards the component, root and tracked-field count to ViewDataBinding and then stores each
 * view in its field.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

public abstract class ActivityModelSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText acetInput;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvCancel;

  @NonNull
  public final ConstraintLayout clTopActionArea;

  @NonNull
  public final FrameLayout flContent;

  /**
   * viewCover, viewTop and toolbar are plain View fields, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewTop;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatTextView keyboardTips;

  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The eleven view parameters must follow this order. The three View parameters, and pairs such
   * as acivClose and clearButton, share types, so swapping them compiles and misfiles the views.
   */
  protected ActivityModelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText acetInput, AppCompatImageView acivClose, AppCompatTextView actvCancel,
      ConstraintLayout clTopActionArea, FrameLayout flContent, View viewCover, View viewTop,
      AppCompatImageView clearButton, AppCompatTextView keyboardTips, View toolbar,
      AppCompatImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acetInput = acetInput;
    this.acivClose = acivClose;
    this.actvCancel = actvCancel;
    this.clTopActionArea = clTopActionArea;
    this.flContent = flContent;
    this.viewCover = viewCover;
    this.viewTop = viewTop;
    this.clearButton = clearButton;
    this.keyboardTips = keyboardTips;
    this.toolbar = toolbar;
    this.backButton = backButton;
  }

  @NonNull
  public static ActivityModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelSearchBinding>inflateInternal(inflater, R.layout.activity_model_search, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component to the overload that inflates without a parent.
   */
  @NonNull
  public static ActivityModelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityModelSearchBinding>inflateInternal(inflater, R.layout.activity_model_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_model_search, using the default component.
   */
  public static ActivityModelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModelSearchBinding)bind(component, view, R.layout.activity_model_search);
  }
}
