/*
 * Turns profile-screen actions into analytics events and dispatched events, backed by a
 * ProfileScreenState store tagged "feature.profile". The constructor starts two flow collections
 * in this instance's scope: one over the SessionManager's session flow and one over the cache
 * repository's state flow. Each collection hands its values to a coroutine object constructed with
 * this instance. reduce is the single entry point for actions. It reads the current state only to
 * tell guest accounts from others, and it fails on any action it does not recognize.
 */
package unnamed;

public final class ProfileFeatureViewModel extends BaseStateStore {
    public static final int STATE_VERSION = 0;
    public final SessionManager repository;
    public final AnalyticsTracker analytics;
    public final AppConfig linkResolver;
    /**
     * Guards restoreSession so that only the first ProfileStarted calls it; later ProfileStarted
     * actions do nothing.
     */
    public boolean started;

    public ProfileFeatureViewModel(
            SessionManager repository,
            AnalyticsTracker analytics,
            AppConfig linkResolver,
            CacheRepository cacheRepository
    ) {
        super(new ProfileScreenState(new AccountDetails(), false), "feature.profile");
        repository.getClass();
        analytics.getClass();
        linkResolver.getClass();
        cacheRepository.getClass();
        this.repository = repository;
        this.analytics = analytics;
        this.linkResolver = linkResolver;
        // Both collections are tied to ScopeFactory.scopeOf(this) rather than to any scope the
        // caller supplies.
        PageReducer.launchIn(
                new OnEachFlow(
                        new FlowMapper(repository.sessionFlow, (byte) 8),
                        new StateMachineCoroutine2(this, (Continuation2) null, (byte) 5),
                        (byte) 2
                ),
                ScopeFactory.scopeOf(this)
        );
        PageReducer.launchIn(
                new OnEachFlow(
                        new CoroutineFlow(cacheRepository.stateFlow, (byte) 6),
                        new SliderSnapLambda(this, (Continuation2) null, (byte) 3),
                        (byte) 2
                ),
                ScopeFactory.scopeOf(this)
        );
    }

    @Override
    public final void reduce(Object action) {
        // Singleton actions are matched by equals, and the two that carry data by instanceof; any
        // other action reaches Unreachable.fail().
        ProfileAction textAction = (ProfileAction) action;
        textAction.getClass();
        if (textAction.equals(ProfileStarted.INSTANCE)) {
            if (!this.started) {
                this.started = true;
                this.repository.restoreSession();
            }
        } else if (textAction.equals(ProfilePageShown.INSTANCE)) {
            this.analytics.getClass();
            this.analytics.trackEvent(new PageViewEvent("MePage", null, null, 6));
        } else if (textAction.equals(AvatarClicked.INSTANCE)) {
            // Guests get the registration flow, tagged with the tap source instead of the
            // destination; the check reads the state value current at call time.
            if (((ProfileScreenState) this.stateFlow.getValue()).account.guest) {
                this.requestGuestRegistration(LinkPayload.AvatarIconArea);
            } else {
                this.dispatchAsync(OpenDefaultEvent.INSTANCE);
            }
        } else if (textAction.equals(VipInfoClicked.INSTANCE)) {
            if (((ProfileScreenState) this.stateFlow.getValue()).account.guest) {
                this.requestGuestRegistration(LinkPayload.NormalMeInfoVIPArea);
            } else {
                this.dispatchAsync(OpenStoreEvent.INSTANCE);
            }
        } else if (textAction.equals(VipBadgeClicked.INSTANCE)) {
            // VipBadgeClicked shares its guest source with VipInfoClicked but sends non-guests to
            // settings rather than the store.
            if (((ProfileScreenState) this.stateFlow.getValue()).account.guest) {
                this.requestGuestRegistration(LinkPayload.NormalMeInfoVIPArea);
            } else {
                this.dispatchAsync(OpenSettingsEvent.INSTANCE);
            }
        } else if (!textAction.equals(SettingsClicked.INSTANCE) && !textAction.equals(SettingsShortcutClicked.INSTANCE)) {
            if (textAction instanceof MenuItemClicked) {
                // Dispatch is by enum ordinal, so reordering the item enum's constants changes
                // which event each item opens; an ordinal outside 0 to 6 reaches
                // Unreachable.fail().
                switch (((MenuItemClicked) textAction).item.ordinal()) {
                    case 0:
                        this.dispatchAsync(new OpenPlatformEvent(PlatformType.Api));
                        return;
                    case 1:
                        this.dispatchAsync(new OpenPlatformEvent(PlatformType.BlenderAddons));
                        return;
                    case 2:
                        this.analytics.getClass();
                        // The click is tracked before the dispatch, and the URL is read from the
                        // YOUTUBE_LINK config value on every click.
                        this.analytics.trackEvent(new ClickEvent("TutorialButtonClick", null, 6));
                        this.dispatchAsync(new OpenUrlEvent(this.linkResolver.get(ConfigKey.YOUTUBE_LINK)));
                        return;
                    case 3:
                        this.dispatchAsync(OpenWebEvent.INSTANCE);
                        return;
                    case 4:
                        this.dispatchAsync(OpenChatEvent.INSTANCE);
                        return;
                    case 5:
                        this.analytics.getClass();
                        this.analytics.trackEvent(new ClickEvent("MeInfoRateUsClick", null, 6));
                        this.dispatchAsync(OpenPlayEvent.INSTANCE);
                        return;
                    case 6:
                        this.dispatchAsync(OpenMailEvent.INSTANCE);
                        return;
                    default:
                        Unreachable.fail();
                        return;
                }
            } else if (textAction instanceof CommunityClicked) {
                PlatformType platform;
                // Maps channel ordinals 0 to 4 onto platforms; an unexpected ordinal fails and
                // returns before any click is tracked.
                switch (((CommunityClicked) textAction).channel.ordinal()) {
                    case 0:
                        platform = PlatformType.Discord;
                        break;
                    case 1:
                        platform = PlatformType.Youtube;
                        break;
                    case 2:
                        platform = PlatformType.Twitter;
                        break;
                    case 3:
                        platform = PlatformType.Instagram;
                        break;
                    case 4:
                        platform = PlatformType.Reddit;
                        break;
                    default:
                        Unreachable.fail();
                        return;
                }
                this.analytics.getClass();
                this.analytics.trackEvent(new ClickEvent("CommunityClick", null, 6));
                this.dispatchAsync(new OpenPlatformEvent(platform));
            } else if (textAction.equals(PlayFallbackAction.INSTANCE)) {
                this.dispatchAsync(new OpenPlayFailedEvent());
            } else {
                Unreachable.fail();
            }
        } else {
            this.dispatchAsync(OpenSettingsEvent.INSTANCE);
        }
    }

    /**
     * Logs at level 3 with the source's enum name, then dispatches OpenNewEvent carrying the same
     * source.
     */
    public final void requestGuestRegistration(LinkPayload source) {
        Logger2.log(3, "feature.profile", "Guest registration requested source=" + source.name());
        this.dispatchAsync(new OpenNewEvent(source));
    }
}
