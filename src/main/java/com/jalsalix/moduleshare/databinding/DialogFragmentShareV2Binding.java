/*
 * Holds typed references to the ten ShareViewNewer share targets of the dialog_fragment_share_v_2
 * layout, and offers static entry points that either inflate that layout or wrap a view that is
 * already inflated. The inflate and bind overloads that take no component fetch DataBindingUtil's
 * default component and forward to their deprecated twins. Those twins call into ViewDataBinding
 * with the layout id. The concrete subclass chosen there fills every field once, through the
 * protected constructor, and the fields never change afterward.
 */
package com.jalsalix.moduleshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.ShareViewNewer;
import com.jalsalix.moduleshare.R;

public abstract class DialogFragmentShareV2Binding extends ViewDataBinding {
  @NonNull
  public final ShareViewNewer clShareCopy;

  @NonNull
  public final ShareViewNewer clShareDropbox;

  @NonNull
  public final ShareViewNewer clShareFacebook;

  @NonNull
  public final ShareViewNewer clShareInstagram;

  @NonNull
  public final ShareViewNewer clShareKakao;

  @NonNull
  public final ShareViewNewer clShareLine;

  @NonNull
  public final ShareViewNewer clSharePinterest;

  @NonNull
  public final ShareViewNewer clShareTumblr;

  @NonNull
  public final ShareViewNewer clShareTwitter;

  @NonNull
  public final ShareViewNewer clShareWhatsapp;

  /**
   * Arguments come in alphabetical order of target, Copy through Whatsapp. This differs from the
   * slot numbering used when the views are looked up, so a subclass must place each found view by
   * its name, not by its position.
   */
  protected DialogFragmentShareV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShareViewNewer clShareCopy, ShareViewNewer clShareDropbox, ShareViewNewer clShareFacebook,
      ShareViewNewer clShareInstagram, ShareViewNewer clShareKakao, ShareViewNewer clShareLine,
      ShareViewNewer clSharePinterest, ShareViewNewer clShareTumblr, ShareViewNewer clShareTwitter,
      ShareViewNewer clShareWhatsapp) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clShareCopy = clShareCopy;
    this.clShareDropbox = clShareDropbox;
    this.clShareFacebook = clShareFacebook;
    this.clShareInstagram = clShareInstagram;
    this.clShareKakao = clShareKakao;
    this.clShareLine = clShareLine;
    this.clSharePinterest = clSharePinterest;
    this.clShareTumblr = clShareTumblr;
    this.clShareTwitter = clShareTwitter;
    this.clShareWhatsapp = clShareWhatsapp;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters, and the
   * returned binding's root view is left unattached.
   */
  @NonNull
  public static DialogFragmentShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for the new root
    // view. The component may be null.
    return ViewDataBinding.<DialogFragmentShareV2Binding>inflateInternal(inflater, R.layout.dialog_fragment_share_v_2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root tag are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentShareV2Binding>inflateInternal(inflater, R.layout.dialog_fragment_share_v_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogFragmentShareV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentShareV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from dialog_fragment_share_v_2.
    return (DialogFragmentShareV2Binding)bind(component, view, R.layout.dialog_fragment_share_v_2);
  }
}
