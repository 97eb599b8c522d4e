/*
 * Exposes the three views with ids in the adapter_multi_language_item layout: an
 * AppCompatImageView, an AppCompatTextView and a ConstraintLayout named clRoot. The inflate
 * overloads create the tree from the layout resource through ViewDataBinding.inflateInternal, and
 * bind wraps an existing tree from that layout. Overloads without a component argument forward
 * DataBindingUtil's default component. A subclass hands the found views to the protected
 * constructor, which only stores them.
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

public abstract class AdapterMultiLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivLanguageSelectStatus;

  @NonNull
  public final AppCompatTextView actvLanguageName;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Parameters follow the alphabetical field order. _localFieldCount goes unchanged to
   * ViewDataBinding, which sizes its observable tracking from it.
   */
  protected AdapterMultiLanguageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivLanguageSelectStatus,
      AppCompatTextView actvLanguageName, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivLanguageSelectStatus = acivLanguageSelectStatus;
    this.actvLanguageName = actvLanguageName;
    this.clRoot = clRoot;
  }

  @NonNull
  public static AdapterMultiLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMultiLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout params. This is the
    // form a list adapter uses, since the list attaches rows itself.
    return ViewDataBinding.<AdapterMultiLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_multi_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMultiLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMultiLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree's top view gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<AdapterMultiLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_multi_language_item, null, false, component);
  }

  public static AdapterMultiLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMultiLanguageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding already stored on view, or builds a new one. The cast succeeds only for
    // views inflated from adapter_multi_language_item.
    return (AdapterMultiLanguageItemBinding)bind(component, view, R.layout.adapter_multi_language_item);
  }
}
