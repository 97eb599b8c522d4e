/*
 * Gives typed access to the activity_new_guid_main layout: a QuestionViewPager, an RTextView named
 * next, title and welcome texts, an image view, a status-bar spacer and the ConstraintLayout
 * vpfather. The factories either inflate the layout through ViewDataBinding.inflateInternal or
 * bind an existing root, and they use the default component when none is passed.
 * ActivityNewGuidMainBindingImpl is a concrete subclass that maps these views and calls the
 * protected constructor.
 */
package com.altetra.othermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.othermodule.R;
import com.altetra.othermodule.widget.QuestionViewPager;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityNewGuidMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mOtherGAppcompatimageview;

  @NonNull
  public final RTextView next;

  @NonNull
  public final QuestionViewPager questionViewpager;

  @NonNull
  public final AppCompatTextView tvParentTitle;

  @NonNull
  public final View viewFakeStatusBar;

  /**
   * ActivityNewGuidMainBindingImpl fills this field from bindings[0], the root slot of its mapped
   * views, so it refers to the layout's root view.
   */
  @NonNull
  public final ConstraintLayout vpfather;

  @NonNull
  public final AppCompatTextView welcomeContext;

  /**
   * The parameter order here must match the order in which ActivityNewGuidMainBindingImpl casts
   * its bindings array. Reordering one side without the other puts the wrong views in these fields
   * or makes a cast fail.
   */
  protected ActivityNewGuidMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mOtherGAppcompatimageview, RTextView next,
      QuestionViewPager questionViewpager, AppCompatTextView tvParentTitle, View viewFakeStatusBar,
      ConstraintLayout vpfather, AppCompatTextView welcomeContext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mOtherGAppcompatimageview = mOtherGAppcompatimageview;
    this.next = next;
    this.questionViewpager = questionViewpager;
    this.tvParentTitle = tvParentTitle;
    this.viewFakeStatusBar = viewFakeStatusBar;
    this.vpfather = vpfather;
    this.welcomeContext = welcomeContext;
  }

  @NonNull
  public static ActivityNewGuidMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and adds the tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGuidMainBinding>inflateInternal(inflater, R.layout.activity_new_guid_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGuidMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGuidMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is not attached to any parent, so layout parameters are left for the caller to set.
    return ViewDataBinding.<ActivityNewGuidMainBinding>inflateInternal(inflater, R.layout.activity_new_guid_main, null, false, component);
  }

  public static ActivityNewGuidMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGuidMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_new_guid_main layout.
    return (ActivityNewGuidMainBinding)bind(component, view, R.layout.activity_new_guid_main);
  }
}
