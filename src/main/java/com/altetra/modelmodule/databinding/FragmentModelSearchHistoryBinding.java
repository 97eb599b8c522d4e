/*
 * Collects the views of the fragment_model_search_history layout: a history title and hint, a
 * hide-all toggle, a delete-all row and button, and two TagFlowLayout containers for history tags.
 * Instances come from the static factories, which inflate the search history layout or bind to a
 * view already inflated from it. The library returns the matching subclass, and this class just
 * keeps the views it receives in final fields.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentModelSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvActionHideAll;

  @NonNull
  public final AppCompatTextView actvHintHistory;

  @NonNull
  public final LinearLayoutCompat llDeleteAllHistory;

  /**
   * tflSearchHistory and historyFlowLayout are both TagFlowLayout, so which widget each one holds
   * depends solely on constructor argument order.
   */
  @NonNull
  public final TagFlowLayout tflSearchHistory;

  @NonNull
  public final TagFlowLayout historyFlowLayout;

  @NonNull
  public final AppCompatImageView deleteAllButton;

  @NonNull
  public final AppCompatTextView foldToggle;

  @NonNull
  public final AppCompatTextView historyTitle;

  /**
   * Arguments are taken in the order the fields are declared. Three AppCompatTextView parameters
   * sit in separate positions, so swapping them compiles silently and wires the wrong text view.
   */
  protected FragmentModelSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvActionHideAll, AppCompatTextView actvHintHistory,
      LinearLayoutCompat llDeleteAllHistory, TagFlowLayout tflSearchHistory,
      TagFlowLayout historyFlowLayout, AppCompatImageView deleteAllButton,
      AppCompatTextView foldToggle, AppCompatTextView historyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvActionHideAll = actvActionHideAll;
    this.actvHintHistory = actvHintHistory;
    this.llDeleteAllHistory = llDeleteAllHistory;
    this.tflSearchHistory = tflSearchHistory;
    this.historyFlowLayout = historyFlowLayout;
    this.deleteAllButton = deleteAllButton;
    this.foldToggle = foldToggle;
    this.historyTitle = historyTitle;
  }

  @NonNull
  public static FragmentModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers can use the non-deprecated
    // signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModelSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_model_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, producing a detached view.
    return ViewDataBinding.<FragmentModelSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_model_search_history, null, false, component);
  }

  public static FragmentModelSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's result to this binding type for the search history layout.
    return (FragmentModelSearchHistoryBinding)bind(component, view, R.layout.fragment_model_search_history);
  }
}
