/*
 * Exposes the top container and the TabLayout of the default common tab layout. Callers get an
 * instance by inflating mk_base_lib_view_common_tab_tablayout_default or by binding a view already
 * made from it. Each overload without a component reuses DataBindingUtil's default component and
 * forwards to its two- or four-argument form.
 */
package top.quanotra.mkbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import top.quanotra.mkbaselib.R;

public abstract class MkBaseLibViewCommonTabTablayoutDefaultBinding extends ViewDataBinding {
  public final LinearLayout llTop;

  public final TabLayout tabLayout;

  /**
   * Both views are stored in final fields after the superclass takes the root and local field
   * count.
   */
  protected MkBaseLibViewCommonTabTablayoutDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTop, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static MkBaseLibViewCommonTabTablayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibViewCommonTabTablayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root gives layout parameters, and is the parent only when attachToRoot is true.
    return ViewDataBinding.<MkBaseLibViewCommonTabTablayoutDefaultBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_common_tab_tablayout_default, root, attachToRoot, component);
  }

  @NonNull
  public static MkBaseLibViewCommonTabTablayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MkBaseLibViewCommonTabTablayoutDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached and ignores its root's layout
    // params.
    return ViewDataBinding.<MkBaseLibViewCommonTabTablayoutDefaultBinding>inflateInternal(inflater, R.layout.mk_base_lib_view_common_tab_tablayout_default, null, false, component);
  }

  public static MkBaseLibViewCommonTabTablayoutDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MkBaseLibViewCommonTabTablayoutDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view from the tab layout through the superclass and casts the result to this type.
    return (MkBaseLibViewCommonTabTablayoutDefaultBinding)bind(component, view, R.layout.mk_base_lib_view_common_tab_tablayout_default);
  }
}
