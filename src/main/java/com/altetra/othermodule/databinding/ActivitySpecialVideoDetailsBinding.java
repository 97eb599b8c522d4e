/*
 * Exposes twenty views of the activity_special_video_details layout as typed fields. They include
 * two VideoView players from the doikki video player library, ConstraintLayout and FrameLayout
 * fields numbered 1 to 3, and several container and layer pairs. Unlike ActivityQuestionBinding,
 * the top view itself is a field, specialParent, so callers can use it without getRoot. The
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * attach to an existing view. ActivitySpecialVideoDetailsBindingImpl below supplies the views
 * through the protected constructor.
 */
package com.altetra.othermodule.databinding;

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

import com.altetra.othermodule.R;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivitySpecialVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionPanel;

  @NonNull
  public final ConstraintLayout clPart1;

  @NonNull
  public final ConstraintLayout clPart2;

  @NonNull
  public final ConstraintLayout clPart3;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout flPart1;

  @NonNull
  public final FrameLayout flPart2;

  @NonNull
  public final FrameLayout flPart3;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final ConstraintLayout fullScreenLayer;

  @NonNull
  public final FrameLayout imageGroupContainer;

  @NonNull
  public final ConstraintLayout imageGroupLayer;

  @NonNull
  public final FrameLayout pictureContainer;

  @NonNull
  public final ConstraintLayout pictureLayer;

  @NonNull
  public final AppCompatTextView play3Text;

  /**
   * player and videoView are both VideoView but are separate views bound from different ids (slots
   * 1 and 19 in the Impl), so code must reach for the right field.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * specialParent is the layout's top view, slot 0 in the Impl. rootLayout, despite its name, is a
   * different view in slot 18.
   */
  @NonNull
  public final ConstraintLayout specialParent;

  @NonNull
  public final AppCompatImageView videoBackleft;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes the twenty views in alphabetical field order. The Impl passes 0 for _localFieldCount
   * because no observable is watched.
   */
  protected ActivitySpecialVideoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout actionPanel, ConstraintLayout clPart1,
      ConstraintLayout clPart2, ConstraintLayout clPart3, AppCompatImageView closeButton,
      FrameLayout flPart1, FrameLayout flPart2, FrameLayout flPart3,
      FrameLayout fullScreenContainer, ConstraintLayout fullScreenLayer,
      FrameLayout imageGroupContainer, ConstraintLayout imageGroupLayer,
      FrameLayout pictureContainer, ConstraintLayout pictureLayer, AppCompatTextView play3Text,
      VideoView player, ConstraintLayout rootLayout, ConstraintLayout specialParent,
      AppCompatImageView videoBackleft, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPanel = actionPanel;
    this.clPart1 = clPart1;
    this.clPart2 = clPart2;
    this.clPart3 = clPart3;
    this.closeButton = closeButton;
    this.flPart1 = flPart1;
    this.flPart2 = flPart2;
    this.flPart3 = flPart3;
    this.fullScreenContainer = fullScreenContainer;
    this.fullScreenLayer = fullScreenLayer;
    this.imageGroupContainer = imageGroupContainer;
    this.imageGroupLayer = imageGroupLayer;
    this.pictureContainer = pictureContainer;
    this.pictureLayer = pictureLayer;
    this.play3Text = play3Text;
    this.player = player;
    this.rootLayout = rootLayout;
    this.specialParent = specialParent;
    this.videoBackleft = videoBackleft;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivitySpecialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params. With
    // attachToRoot true the tree is added to root, and the binding still wraps the layout's own
    // top view, which is specialParent.
    return ViewDataBinding.<ActivitySpecialVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_special_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, as for handing the tree to setContentView.
    return ViewDataBinding.<ActivitySpecialVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_special_video_details, null, false, component);
  }

  public static ActivitySpecialVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialVideoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns any binding already stored on view, or builds one. The cast holds only for a view
    // inflated from activity_special_video_details.
    return (ActivitySpecialVideoDetailsBinding)bind(component, view, R.layout.activity_special_video_details);
  }
}
