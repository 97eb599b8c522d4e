/*
 * Declares typed fields for three views of R.layout.fragment_child_information_questionnaire and
 * the static methods that produce a binding from that layout. The protected constructor stores the
 * views it is handed. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind, each with this layout id. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). A subclass decides which mapped view goes to which
 * field by its argument order.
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
 * Typed holder for R.layout.fragment_child_information_questionnaire, one field per view with an id.
 */
public abstract class FragmentChildInformationQuestionnaireBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it points at the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final android.view.View clickView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iv;

  @NonNull
  public final xyz.doikki.videoplayer.player.VideoView video;

  /**
   * Parameters run clickView, iv, video, and a subclass must pass its mapped views in exactly that
   * order.
   */
  protected FragmentChildInformationQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickView,
      androidx.appcompat.widget.AppCompatImageView iv,
      xyz.doikki.videoplayer.player.VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.iv = iv;
    this.video = video;
  }

  @NonNull
  public static FragmentChildInformationQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildInformationQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_child_information_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildInformationQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChildInformationQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentChildInformationQuestionnaireBinding>inflateInternal(inflater, R.layout.fragment_child_information_questionnaire, null, false, component);
  }

  public static FragmentChildInformationQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildInformationQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChildInformationQuestionnaireBinding)bind(component, view, R.layout.fragment_child_information_questionnaire);
  }
}
