/*
 * Gives typed access to the icon, the text and the linear root container of the share layout
 * view_share_view, through static factories that inflate the layout or bind an existing tree.
 * Overloads without a component look up the default one and pass it to their deprecated twins.
 * Those twins call ViewDataBinding with the fixed layout id and cast the result to this type.
 */
package com.belnovik.libcore.databinding;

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

import com.belnovik.libcore.R;

public abstract class ViewShareViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivShareIcon;

  @NonNull
  public final AppCompatTextView actvShareText;

  /**
   * clShareViewRoot is typed LinearLayoutCompat, so only that class's API is reachable on it
   * without a cast.
   */
  @NonNull
  public final LinearLayoutCompat clShareViewRoot;

  /**
   * The three views are assigned once and never reassigned; a subclass passes them in the order
   * icon, text, root container.
   */
  protected ViewShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivShareIcon, AppCompatTextView actvShareText,
      LinearLayoutCompat clShareViewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivShareIcon = acivShareIcon;
    this.actvShareText = actvShareText;
    this.clShareViewRoot = clShareViewRoot;
  }

  @NonNull
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<ViewShareViewBinding>inflateInternal(inflater, R.layout.view_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewShareViewBinding>inflateInternal(inflater, R.layout.view_share_view, null, false, component);
  }

  public static ViewShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from view_share_view, since the library picks the
    // binding by this layout id and the result is cast here.
    return (ViewShareViewBinding)bind(component, view, R.layout.view_share_view);
  }
}
