/*
 * Gives typed access to the item_user_quiz_question_one layout through static inflate and bind
 * factories. The overloads without a component use DataBindingUtil's default component and forward
 * to deprecated overloads. Those call inflateInternal or ViewDataBinding's bind with this layout's
 * id and cast the result to this type.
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
 * Typed holder for R.layout.item_user_quiz_question_one, one field per view with an id.
 */
public abstract class ItemUserQuizQuestionOneBinding extends ViewDataBinding {
  /**
   * No views are exposed, so the constructor forwards only the component, root and observed field
   * count.
   */
  protected ItemUserQuizQuestionOneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserQuizQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root, which then must not be null.
    return ViewDataBinding.<ItemUserQuizQuestionOneBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserQuizQuestionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so the inflated root is returned detached.
    return ViewDataBinding.<ItemUserQuizQuestionOneBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_one, null, false, component);
  }

  public static ItemUserQuizQuestionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserQuizQuestionOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserQuizQuestionOneBinding)bind(component, view, R.layout.item_user_quiz_question_one);
  }
}
