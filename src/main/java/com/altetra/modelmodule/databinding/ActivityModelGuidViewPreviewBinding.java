/*
 * Gives typed, non-null access to four views of the activity_model_guid_view_preview layout: an
 * image view, a ConstraintLayout, a LinearLayout and a VideoView player. The inflate overloads
 * build a new view tree from that layout, and bind wraps a tree that already exists. Every path
 * ends in ViewDataBinding, which picks the concrete subclass for the layout id and fills the four
 * final fields through the protected constructor. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package com.altetra.modelmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityModelGuidViewPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final VideoView player;

  /**
   * Only subclasses can call this, after they have located each view. _localFieldCount goes
   * straight to ViewDataBinding as the number of observed fields.
   */
  protected ActivityModelGuidViewPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivClose, ConstraintLayout clRoot,
      LinearLayout llRoot, VideoView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivClose = acivClose;
    this.clRoot = clRoot;
    this.llRoot = llRoot;
    this.player = player;
  }

  @NonNull
  public static ActivityModelGuidViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever the app registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelGuidViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the new tree is not added to it.
    return ViewDataBinding.<ActivityModelGuidViewPreviewBinding>inflateInternal(inflater, R.layout.activity_model_guid_view_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModelGuidViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModelGuidViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree comes back detached, and the caller must add it somewhere or set
    // it as content.
    return ViewDataBinding.<ActivityModelGuidViewPreviewBinding>inflateInternal(inflater, R.layout.activity_model_guid_view_preview, null, false, component);
  }

  public static ActivityModelGuidViewPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModelGuidViewPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_model_guid_view_preview, because
    // ViewDataBinding resolves the binding class from that layout id.
    return (ActivityModelGuidViewPreviewBinding)bind(component, view, R.layout.activity_model_guid_view_preview);
  }
}
