/*
 * Gives typed access to the item_user_quiz_question_two layout via static inflate and bind
 * methods. The short overloads fetch DataBindingUtil's default component and pass it to deprecated
 * overloads. Those call inflateInternal or ViewDataBinding's bind with this layout id and cast the
 * result to this type.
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
 * Typed holder for R.layout.item_user_quiz_question_two, one field per view with an id.
 */
public abstract class ItemUserQuizQuestionTwoBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so nothing beyond the component, root and observed field count is
   * forwarded.
   */
  protected ItemUserQuizQuestionTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserQuizQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root, so root must then be a real
    // parent.
    return ViewDataBinding.<ItemUserQuizQuestionTwoBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserQuizQuestionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a root that is not yet in any view tree.
    return ViewDataBinding.<ItemUserQuizQuestionTwoBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_two, null, false, component);
  }

  public static ItemUserQuizQuestionTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserQuizQuestionTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserQuizQuestionTwoBinding)bind(component, view, R.layout.item_user_quiz_question_two);
  }
}
