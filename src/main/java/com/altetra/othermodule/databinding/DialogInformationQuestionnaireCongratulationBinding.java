/*
 * Provides the static entry points that inflate or wrap
 * R.layout.dialog_information_questionnaire_congratulation and return it as this binding type.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class declares no view fields, so its concrete
 * subclass holds only the root.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

/**
 * Typed holder for R.layout.dialog_information_questionnaire_congratulation, one field per view with an id.
 */
public abstract class DialogInformationQuestionnaireCongratulationBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded unchanged; the concrete binding passes 0.
   */
  protected DialogInformationQuestionnaireCongratulationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogInformationQuestionnaireCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInformationQuestionnaireCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInformationQuestionnaireCongratulationBinding>inflateInternal(inflater, R.layout.dialog_information_questionnaire_congratulation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInformationQuestionnaireCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInformationQuestionnaireCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent layout
    // parameters applied.
    return ViewDataBinding.<DialogInformationQuestionnaireCongratulationBinding>inflateInternal(inflater, R.layout.dialog_information_questionnaire_congratulation, null, false, component);
  }

  public static DialogInformationQuestionnaireCongratulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInformationQuestionnaireCongratulationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of this layout.
    return (DialogInformationQuestionnaireCongratulationBinding)bind(component, view, R.layout.dialog_information_questionnaire_congratulation);
  }
}
