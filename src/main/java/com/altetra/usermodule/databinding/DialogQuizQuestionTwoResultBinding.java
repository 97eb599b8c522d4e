/*
 * Gives the second quiz result dialog layout a binding type that holds no views and exposes only
 * static factories. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_quiz_question_two_result, and every bind overload reaches ViewDataBinding.bind
 * with that id. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for R.layout.dialog_quiz_question_two_result, one field per view with an id.
 */
public abstract class DialogQuizQuestionTwoResultBinding extends ViewDataBinding {
  /**
   * Stores nothing. The observed-field count passes straight up, and
   * DialogQuizQuestionTwoResultBindingImpl passes 0.
   */
  protected DialogQuizQuestionTwoResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogQuizQuestionTwoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizQuestionTwoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuizQuestionTwoResultBinding>inflateInternal(inflater, R.layout.dialog_quiz_question_two_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuizQuestionTwoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizQuestionTwoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<DialogQuizQuestionTwoResultBinding>inflateInternal(inflater, R.layout.dialog_quiz_question_two_result, null, false, component);
  }

  public static DialogQuizQuestionTwoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuizQuestionTwoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of R.layout.dialog_quiz_question_two_result.
    return (DialogQuizQuestionTwoResultBinding)bind(component, view, R.layout.dialog_quiz_question_two_result);
  }
}
