/*
 * Exposes R.layout.fragment_welcome_one through five public final view references: a plain View, a
 * PAGView from the libpag library and three AppCompatTextViews. The protected constructor assigns
 * each one once, and FragmentWelcomeOneBindingImpl fills them from its mapped slots. The inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand this layout's id to ViewDataBinding.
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
 * Typed holder for R.layout.fragment_welcome_one, one field per view with an id.
 */
public abstract class FragmentWelcomeOneBinding extends ViewDataBinding {
  /**
   * It is typed as a plain View, so callers can attach listeners to it but get no widget-specific
   * methods.
   */
  @NonNull
  public final android.view.View clickArea;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView kiriUser;

  /**
   * This is the PAGView from slot 1 of the subclass; the binding only holds the reference and sets
   * no animation on it.
   */
  @NonNull
  public final org.libpag.PAGView pagView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * The parameters are alphabetical by field name. The subclass passes slots 5, 4, 1, 3 and 2 in
   * that order, so reordering the parameters means the casts there must be reordered too.
   */
  protected FragmentWelcomeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickArea,
      androidx.appcompat.widget.AppCompatTextView kiriUser,
      org.libpag.PAGView pagView,
      androidx.appcompat.widget.AppCompatTextView subtitleView,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    // The subclass supplies 0, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.kiriUser = kiriUser;
    this.pagView = pagView;
    this.subtitleView = subtitleView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentWelcomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<FragmentWelcomeOneBinding>inflateInternal(inflater, R.layout.fragment_welcome_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<FragmentWelcomeOneBinding>inflateInternal(inflater, R.layout.fragment_welcome_one, null, false, component);
  }

  public static FragmentWelcomeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup builds this layout's binding for the given view before
    // the cast.
    return (FragmentWelcomeOneBinding)bind(component, view, R.layout.fragment_welcome_one);
  }
}
