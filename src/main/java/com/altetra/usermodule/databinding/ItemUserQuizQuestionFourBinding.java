/*
 * Gives typed access to the item_user_quiz_question_four layout. Each static factory either
 * inflates that layout or wraps an existing view, ending in ViewDataBinding's inflateInternal or
 * bind with the same layout id. The public overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

/**
 * Typed holder for R.layout.item_user_quiz_question_four, one field per view with an id.
 */
public abstract class ItemUserQuizQuestionFourBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so only the component, root and count of observed fields reach
   * ViewDataBinding.
   */
  protected ItemUserQuizQuestionFourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserQuizQuestionFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserQuizQuestionFourBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_four, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserQuizQuestionFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, which the caller must add to a
    // view tree itself.
    return ViewDataBinding.<ItemUserQuizQuestionFourBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_four, null, false, component);
  }

  public static ItemUserQuizQuestionFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserQuizQuestionFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to
    // item_user_quiz_question_four.
    return (ItemUserQuizQuestionFourBinding)bind(component, view, R.layout.item_user_quiz_question_four);
  }
}
