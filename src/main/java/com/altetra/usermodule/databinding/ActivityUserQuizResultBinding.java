/*
 * Abstract binding for the activity_user_quiz_result layout, holding two AppCompatImageViews,
 * three AppCompatTextViews and a plain View as non-null final fields. The protected constructor
 * takes them from a subclass and stores them. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already holds
 * it. Each short form supplies DataBindingUtil.getDefaultComponent().
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserQuizResultBinding extends ViewDataBinding {
  /**
   * Typed AppCompatTextView, unlike the two image fields below, so it takes text rather than an
   * image.
   */
  @NonNull
  public final AppCompatTextView acivQuizResultActionEnjoy;

  @NonNull
  public final AppCompatImageView acivQuizResultImage;

  @NonNull
  public final AppCompatImageView acivResultImage;

  @NonNull
  public final AppCompatTextView actvQuizResultContent;

  @NonNull
  public final AppCompatTextView actvQuizResultTitle;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTop;

  protected ActivityUserQuizResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView acivQuizResultActionEnjoy,
      AppCompatImageView acivQuizResultImage, AppCompatImageView acivResultImage,
      AppCompatTextView actvQuizResultContent, AppCompatTextView actvQuizResultTitle,
      View viewTop) {
    // Passes the local field count to ViewDataBinding, then stores each view by its position in
    // the argument list.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivQuizResultActionEnjoy = acivQuizResultActionEnjoy;
    this.acivQuizResultImage = acivQuizResultImage;
    this.acivResultImage = acivResultImage;
    this.actvQuizResultContent = actvQuizResultContent;
    this.actvQuizResultTitle = actvQuizResultTitle;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityUserQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ActivityUserQuizResultBinding>inflateInternal(inflater, R.layout.activity_user_quiz_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view with no parent layout parameters.
    return ViewDataBinding.<ActivityUserQuizResultBinding>inflateInternal(inflater, R.layout.activity_user_quiz_result, null, false, component);
  }

  public static ActivityUserQuizResultBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserQuizResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against R.layout.activity_user_quiz_result and casts it to
    // this type.
    return (ActivityUserQuizResultBinding)bind(component, view, R.layout.activity_user_quiz_result);
  }
}
