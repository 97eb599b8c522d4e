/*
 * Gives typed access to the item_user_quiz_question_three layout. Inflate overloads without a
 * component substitute DataBindingUtil's default component and delegate to deprecated ones that
 * call inflateInternal with this layout id. bind wraps a view already inflated from that layout.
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
 * Typed holder for R.layout.item_user_quiz_question_three, one field per view with an id.
 */
public abstract class ItemUserQuizQuestionThreeBinding extends ViewDataBinding {
  /**
   * Has no view fields, so only the component, root and observed field count are forwarded.
   */
  protected ItemUserQuizQuestionThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserQuizQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserQuizQuestionThreeBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_three, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserQuizQuestionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserQuizQuestionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives an unattached root to place
    // itself.
    return ViewDataBinding.<ItemUserQuizQuestionThreeBinding>inflateInternal(inflater, R.layout.item_user_quiz_question_three, null, false, component);
  }

  public static ItemUserQuizQuestionThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserQuizQuestionThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose binding belongs to item_user_quiz_question_three.
    return (ItemUserQuizQuestionThreeBinding)bind(component, view, R.layout.item_user_quiz_question_three);
  }
}
