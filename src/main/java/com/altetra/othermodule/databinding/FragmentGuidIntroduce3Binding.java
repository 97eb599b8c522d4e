/*
 * Binding for R.layout.fragment_guid_introduce_3 with one exposed view, the AppCompatTextView
 * actvGetStarted. Its static factories inflate that layout or attach to a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component.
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

public abstract class FragmentGuidIntroduce3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvGetStarted;

  /**
   * Runs the ViewDataBinding constructor first, then stores the single text view found in the
   * inflated tree.
   */
  protected FragmentGuidIntroduce3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvGetStarted = actvGetStarted;
  }

  /**
   * A non-null root supplies layout params for the inflated view even when it is not attached.
   */
  @NonNull
  public static FragmentGuidIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the introduce_3 layout id.
    return ViewDataBinding.<FragmentGuidIntroduce3Binding>inflateInternal(inflater, R.layout.fragment_guid_introduce_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuidIntroduce3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidIntroduce3Binding>inflateInternal(inflater, R.layout.fragment_guid_introduce_3, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, reusing its text view instead of creating a
   * new one.
   */
  public static FragmentGuidIntroduce3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidIntroduce3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id matches this binding.
    return (FragmentGuidIntroduce3Binding)bind(component, view, R.layout.fragment_guid_introduce_3);
  }
}
