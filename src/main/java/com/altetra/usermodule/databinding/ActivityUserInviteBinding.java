/*
 * Abstract binding for the invite screen, holding 20 typed view references: the user's invite code
 * with a copy icon, two title images, action texts for definition, rules, invite-now and sending a
 * poster, invited and success counts with their labels inside a records ConstraintLayout, plus a
 * RelativeLayout container, a LinearLayoutCompat action row, a toolbar FrameLayout and a
 * NestedScrollView. The protected constructor stores each view once in a public final field, in
 * the order a concrete subclass casts them from its mapped bindings. The static inflate overloads
 * reach inflateInternal with this layout's id, and bind wraps an already inflated tree. Screen
 * code reads these fields directly to set texts and listeners.
 */
package com.altetra.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetra.usermodule.R;

public abstract class ActivityUserInviteBinding extends ViewDataBinding {
    /**
     * The copy icon and actvUserInviteCode are separate views, so a click handler on the icon must
     * read the code text itself.
     */
    @NonNull
    public final AppCompatImageView acivCopyInviteCode;
    @NonNull
    public final AppCompatImageView acivInviteTopTitle;
    @NonNull
    public final AppCompatImageView acivInviteTopTitleSecondary;
    @NonNull
    public final AppCompatTextView actvActionDefinition;
    @NonNull
    public final AppCompatTextView actvActionInviteNow;
    @NonNull
    public final AppCompatTextView actvActionRules;
    @NonNull
    public final AppCompatTextView actvInviteActionSendPoster;
    @NonNull
    public final AppCompatTextView actvMyInviteTitle;
    /**
     * The invited count and success count each come as a label, a count and a people text, six
     * views in all that are updated separately.
     */
    @NonNull
    public final AppCompatTextView actvPartInvitedCount;
    @NonNull
    public final AppCompatTextView actvPartInvitedPeople;
    @NonNull
    public final AppCompatTextView actvPartInvitedTitle;
    @NonNull
    public final AppCompatTextView actvPartSuccessCount;
    @NonNull
    public final AppCompatTextView actvPartSuccessPeople;
    @NonNull
    public final AppCompatTextView actvPartSuccessTitle;
    @NonNull
    public final AppCompatTextView actvUserInviteCode;
    /**
     * Declared as RelativeLayout, unlike clInviteRecords, so the two cannot be handled through one
     * ConstraintLayout-typed reference.
     */
    @NonNull
    public final RelativeLayout clInviteAndResultShowView;
    @NonNull
    public final ConstraintLayout clInviteRecords;
    @NonNull
    public final FrameLayout flToolbar;
    @NonNull
    public final LinearLayoutCompat llInviteAction;
    /**
     * The scroll container, exposed so callers can read or change its scroll position.
     */
    @NonNull
    public final NestedScrollView nsl;

    /**
     * Twenty views follow the local field count in alphabetical name order. A subclass must pass
     * its casts in exactly this sequence, or views land in the wrong fields or fail to cast.
     */
    protected ActivityUserInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView acivCopyInviteCode, AppCompatImageView acivInviteTopTitle,
        AppCompatImageView acivInviteTopTitleSecondary, AppCompatTextView actvActionDefinition,
        AppCompatTextView actvActionInviteNow, AppCompatTextView actvActionRules,
        AppCompatTextView actvInviteActionSendPoster, AppCompatTextView actvMyInviteTitle,
        AppCompatTextView actvPartInvitedCount, AppCompatTextView actvPartInvitedPeople,
        AppCompatTextView actvPartInvitedTitle, AppCompatTextView actvPartSuccessCount,
        AppCompatTextView actvPartSuccessPeople, AppCompatTextView actvPartSuccessTitle,
        AppCompatTextView actvUserInviteCode, RelativeLayout clInviteAndResultShowView,
        ConstraintLayout clInviteRecords, FrameLayout flToolbar,
        LinearLayoutCompat llInviteAction, NestedScrollView nsl) {
        // The base class receives only the component, root and local field count; the views are
        // stored after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.acivCopyInviteCode = acivCopyInviteCode;
        this.acivInviteTopTitle = acivInviteTopTitle;
        this.acivInviteTopTitleSecondary = acivInviteTopTitleSecondary;
        this.actvActionDefinition = actvActionDefinition;
        this.actvActionInviteNow = actvActionInviteNow;
        this.actvActionRules = actvActionRules;
        this.actvInviteActionSendPoster = actvInviteActionSendPoster;
        this.actvMyInviteTitle = actvMyInviteTitle;
        this.actvPartInvitedCount = actvPartInvitedCount;
        this.actvPartInvitedPeople = actvPartInvitedPeople;
        this.actvPartInvitedTitle = actvPartInvitedTitle;
        this.actvPartSuccessCount = actvPartSuccessCount;
        this.actvPartSuccessPeople = actvPartSuccessPeople;
        this.actvPartSuccessTitle = actvPartSuccessTitle;
        this.actvUserInviteCode = actvUserInviteCode;
        this.clInviteAndResultShowView = clInviteAndResultShowView;
        this.clInviteRecords = clInviteRecords;
        this.flToolbar = flToolbar;
        this.llInviteAction = llInviteAction;
        this.nsl = nsl;
    }

    @NonNull
    public static ActivityUserInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and keeps the caller's parent and attach
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated layout joins root. Otherwise root, when present,
        // only supplies layout parameters.
        return (ActivityUserInviteBinding)ViewDataBinding.<ActivityUserInviteBinding>inflateInternal(inflater, R.layout.activity_user_invite, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is detached, so the caller must place it, for example by passing it to
        // setContentView.
        return (ActivityUserInviteBinding)ViewDataBinding.<ActivityUserInviteBinding>inflateInternal(inflater, R.layout.activity_user_invite, null, false, component);
    }

    public static ActivityUserInviteBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the invite layout.
        return (ActivityUserInviteBinding)bind(component, view, R.layout.activity_user_invite);
    }
}
