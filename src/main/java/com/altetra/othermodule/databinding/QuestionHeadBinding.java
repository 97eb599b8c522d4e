/*
 * Gives typed access to the three text views of the question_head layout through final public
 * fields. The inflate methods create the view tree from that layout, and bind wraps a tree that
 * already exists. Each overload without a component argument looks up DataBindingUtil's default
 * component and forwards it to the deprecated overload that takes one.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;

public abstract class QuestionHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerTitleOne;

  @NonNull
  public final AppCompatTextView headerTitleTwo;

  @NonNull
  public final AppCompatTextView headerTitleTxt;

  /**
   * The subclass passes the views in parameter order, so a mismatch would put one text view in
   * another's field.
   */
  protected QuestionHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerTitleOne, AppCompatTextView headerTitleTwo,
      AppCompatTextView headerTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitleOne = headerTitleOne;
    this.headerTitleTwo = headerTitleTwo;
    this.headerTitleTxt = headerTitleTxt;
  }

  @NonNull
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the tree
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id used here fixes which layout file is inflated, so these fields must match the
    // ids in question_head.
    return ViewDataBinding.<QuestionHeadBinding>inflateInternal(inflater, R.layout.question_head, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view's layout parameters come from no container.
    return ViewDataBinding.<QuestionHeadBinding>inflateInternal(inflater, R.layout.question_head, null, false, component);
  }

  @NonNull
  public static QuestionHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from question_head.
    return (QuestionHeadBinding)bind(component, view, R.layout.question_head);
  }
}
