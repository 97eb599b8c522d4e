package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.ControlledViewPager;
import com.altetra.modelmodule.R;

public abstract class FragmentHomeModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivBackBlack;

  @NonNull
  public final AppCompatImageView acivMoreAction;

  @NonNull
  public final AppCompatImageView acivSearch;

  @NonNull
  public final AppCompatTextView actvActionDoneQuitMultiSelectMode;

  @NonNull
  public final AppCompatTextView actvSelectedHint;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopNormalMode;

  @NonNull
  public final ConstraintLayout clTopSelectMode;

  @NonNull
  public final ControlledViewPager controllViewPager;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final AppCompatImageView cancelBtn;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are positional and several share a type: the first three are all AppCompatImageView
   * and the next two AppCompatTextView. Passing them in the wrong order still compiles but wires
   * each field to the wrong widget. No argument is checked for null, despite the field
   * annotations.
   */
  protected FragmentHomeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivBackBlack, AppCompatImageView acivMoreAction,
      AppCompatImageView acivSearch, AppCompatTextView actvActionDoneQuitMultiSelectMode,
      AppCompatTextView actvSelectedHint, ConstraintLayout clTop,
      ConstraintLayout clTopNormalMode, ConstraintLayout clTopSelectMode,
      ControlledViewPager controllViewPager, FrameLayout flTab, View viewStatusBar,
      FrameLayout tabContainer, ConstraintLayout selectedLayout, ConstraintLayout normalLayout,
      AppCompatImageView moreBtn, AppCompatImageView cancelBtn, AppCompatTextView cancelButton,
      AppCompatImageView searchBtn, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivBackBlack = acivBackBlack;
    this.acivMoreAction = acivMoreAction;
    this.acivSearch = acivSearch;
    this.actvActionDoneQuitMultiSelectMode = actvActionDoneQuitMultiSelectMode;
    this.actvSelectedHint = actvSelectedHint;
    this.clTop = clTop;
    this.clTopNormalMode = clTopNormalMode;
    this.clTopSelectMode = clTopSelectMode;
    this.controllViewPager = controllViewPager;
    this.flTab = flTab;
    this.viewStatusBar = viewStatusBar;
    this.tabContainer = tabContainer;
    this.selectedLayout = selectedLayout;
    this.normalLayout = normalLayout;
    this.moreBtn = moreBtn;
    this.cancelBtn = cancelBtn;
    this.cancelButton = cancelButton;
    this.searchBtn = searchBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true the inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModelBinding>inflateInternal(inflater, R.layout.fragment_home_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no parent-derived
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentHomeModelBinding>inflateInternal(inflater, R.layout.fragment_home_model, null, false, component);
  }

  public static FragmentHomeModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home_model inflation. The cast narrows the library's
    // generic result to this type.
    return (FragmentHomeModelBinding)bind(component, view, R.layout.fragment_home_model);
  }
}
