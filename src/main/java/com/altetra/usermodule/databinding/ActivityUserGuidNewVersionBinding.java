/*
 * Abstract binding for an intro layout that combines a VideoView player, a background video view,
 * a spacer view, and a bottom ConstraintLayout holding a hint text, a login text, a multi-action
 * protocol text and a skip text inside a button FrameLayout. The fields are public, final and
 * filled by the protected constructor from the subclass's mapped bindings. Two of the view types
 * come from outside libraries, so the layout's tags and these imports must name the same classes,
 * or the subclass's casts fail. The inflate and bind helpers route through the data-binding base
 * class with this layout's id.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnovik.libcore.widget.LoginBgVideoOutView;
import com.altetra.usermodule.R;

import top.quanotra.mkbaselib.view.textview.MultiActionTextView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityUserGuidNewVersionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actvGuidTopHintText;
    @NonNull
    public final AppCompatTextView actvLogin;
    /**
     * Typed as MultiActionTextView, so callers can use that class's own API on the protocol text
     * directly.
     */
    @NonNull
    public final MultiActionTextView actvProtocol;
    @NonNull
    public final AppCompatTextView actvSkip;
    @NonNull
    public final ConstraintLayout clBottomInfo;
    @NonNull
    public final FrameLayout flButtonView;
    /**
     * Custom view type, so the layout must declare this exact class for the cast in the subclass
     * to succeed.
     */
    @NonNull
    public final LoginBgVideoOutView lbgovVideo;
    /**
     * A VideoView from the imported player library. Calls made through this reference go to that
     * library.
     */
    @NonNull
    public final VideoView player;
    /**
     * Declared only as View, so callers get just the base View methods here.
     */
    @NonNull
    public final View viewTop;

    /**
     * Nine views follow the local field count. A concrete subclass must pass them in exactly this
     * order.
     */
    protected ActivityUserGuidNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView actvGuidTopHintText, AppCompatTextView actvLogin,
        MultiActionTextView actvProtocol, AppCompatTextView actvSkip,
        ConstraintLayout clBottomInfo, FrameLayout flButtonView, LoginBgVideoOutView lbgovVideo,
        VideoView player, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actvGuidTopHintText = actvGuidTopHintText;
        this.actvLogin = actvLogin;
        this.actvProtocol = actvProtocol;
        this.actvSkip = actvSkip;
        this.clBottomInfo = clBottomInfo;
        this.flButtonView = flButtonView;
        this.lbgovVideo = lbgovVideo;
        this.player = player;
        this.viewTop = viewTop;
    }

    @NonNull
    public static ActivityUserGuidNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the attach behaviour follows root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserGuidNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the resulting binding to this abstract type.
        return (ActivityUserGuidNewVersionBinding)ViewDataBinding.<ActivityUserGuidNewVersionBinding>inflateInternal(inflater, R.layout.activity_user_guid_new_version, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserGuidNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form never attaches to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserGuidNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityUserGuidNewVersionBinding)ViewDataBinding.<ActivityUserGuidNewVersionBinding>inflateInternal(inflater, R.layout.activity_user_guid_new_version, null, false, component);
    }

    public static ActivityUserGuidNewVersionBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserGuidNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from the intro layout.
        return (ActivityUserGuidNewVersionBinding)bind(component, view, R.layout.activity_user_guid_new_version);
    }
}
