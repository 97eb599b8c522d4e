/*
 * Exposes three views of the quiz question result dialog as final fields, with factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate overload
 * without a component fetches DataBindingUtil's default component and delegates to its @Deprecated
 * twin. That twin calls inflateInternal with R.layout.dialog_quiz_question_result. bind follows
 * the same pattern through the inherited bind lookup.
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

public abstract class DialogQuizQuestionResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivTopIcon;

  @NonNull
  public final AppCompatTextView actvActionOk;

  @NonNull
  public final AppCompatTextView actvContent;

  protected DialogQuizQuestionResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivTopIcon, AppCompatTextView actvActionOk,
      AppCompatTextView actvContent) {
    // The local field count comes from the subclass; the three view fields are assigned once here
    // and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivTopIcon = acivTopIcon;
    this.actvActionOk = actvActionOk;
    this.actvContent = actvContent;
  }

  @NonNull
  public static DialogQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuizQuestionResultBinding>inflateInternal(inflater, R.layout.dialog_quiz_question_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view unattached, and the layout's root
    // parameters have no parent to resolve against, so the caller must add the view itself.
    return ViewDataBinding.<DialogQuizQuestionResultBinding>inflateInternal(inflater, R.layout.dialog_quiz_question_result, null, false, component);
  }

  public static DialogQuizQuestionResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuizQuestionResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited lookup is keyed by the layout id, so view should be the root of
    // dialog_quiz_question_result.
    return (DialogQuizQuestionResultBinding)bind(component, view, R.layout.dialog_quiz_question_result);
  }
}
