/*
 * Gives typed access to the six views of R.layout.view_train_ai: a content ConstraintLayout, two
 * text views and three image views. Static inflate and bind factories create or look up the
 * binding. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones. Those call ViewDataBinding with this layout id, which produces the
 * concrete subclass. The protected constructor stores each view in a public final field, so the
 * fields never change once the binding exists.
 */
package com.belnovik.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.R;

/**
 * Typed holder for R.layout.view_train_ai, one field per view with an id.
 */
public abstract class ViewTrainAiBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the array that the subclass
   * collects.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout trainAiContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView trainAiIntroduce;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView trainAiQuestion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView trainAiStartIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView trainAiSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView trainAiTitle;

  /**
   * Parameters are in alphabetical order by field name, not by slot, so a subclass must pass each
   * view in exactly this order; the introduce text view, for example, comes second.
   */
  protected ViewTrainAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout trainAiContent,
      androidx.appcompat.widget.AppCompatTextView trainAiIntroduce,
      androidx.appcompat.widget.AppCompatImageView trainAiQuestion,
      androidx.appcompat.widget.AppCompatImageView trainAiStartIcon,
      androidx.appcompat.widget.AppCompatImageView trainAiSwitch,
      androidx.appcompat.widget.AppCompatTextView trainAiTitle) {
    // The base constructor runs first, so the view fields are still unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.trainAiContent = trainAiContent;
    this.trainAiIntroduce = trainAiIntroduce;
    this.trainAiQuestion = trainAiQuestion;
    this.trainAiStartIcon = trainAiStartIcon;
    this.trainAiSwitch = trainAiSwitch;
    this.trainAiTitle = trainAiTitle;
  }

  @NonNull
  public static ViewTrainAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrainAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ViewTrainAiBinding>inflateInternal(inflater, R.layout.view_train_ai, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTrainAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTrainAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view has no parent layout
    // parameters.
    return ViewDataBinding.<ViewTrainAiBinding>inflateInternal(inflater, R.layout.view_train_ai, null, false, component);
  }

  public static ViewTrainAiBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTrainAiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to this type.
    return (ViewTrainAiBinding)bind(component, view, R.layout.view_train_ai);
  }
}
