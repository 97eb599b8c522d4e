/*
 * State store for a profile screen. It starts from an empty ProfileState and subscribes to the
 * router's session flow from its constructor. reduce turns each ProfileAction into one of three
 * things: a session restore, a one-shot navigation effect, or an atomic update of stateFlow.
 * Confirming logout launches ActionCoroutine2 in the store's own scope.
 */
package unnamed;

public final class ProfileFeature extends BaseStateStore {
    public static final int INITIAL_VALUE;
    /**
     * Set on the first ScreenOpened so that later openings skip the automatic restore; reduce is
     * its only reader and writer.
     */
    public boolean loaded;
    public final SessionManager2 profileRepo;
    public final LocaleManager settings;
    public final SessionManager router;

    static {
        INITIAL_VALUE = 0;
    }

    public ProfileFeature(SessionManager2 profileRepo, LocaleManager settings, SessionManager router) {
        super(new ProfileState(null, false, false), "feature.profile");
        this.profileRepo = profileRepo;
        this.settings = settings;
        this.router = router;
        // Session updates pass through SessionMappingFlow and SuspendActionLambda into FlowOnEach,
        // which is launched in the store's scope, so the subscription begins during construction.
        SessionMappingFlow sessionFlow = new SessionMappingFlow(router.sessionFlow, this, (byte) 0);
        SuspendActionLambda onSession = new SuspendActionLambda(this, null, (byte) 1);
        PageReducer.launchIn(new FlowOnEach(sessionFlow, onSession, (byte) 2), FailureBase.scope(this));
    }

    @Override
    public final void reduce(Object action) {
        // Any action that is not a ProfileAction fails this cast with ClassCastException.
        ProfileAction profileAction = (ProfileAction) action;
        SessionManager router = this.router;
        if (profileAction.equals(ScreenOpened.INSTANCE)) {
            if (!this.loaded) {
                this.loaded = true;
                // RefreshClicked below calls restoreSession on every click, unlike this one-time
                // call.
                router.restoreSession();
            }
            return;
        }
        if (profileAction.equals(RefreshClicked.INSTANCE)) {
            router.restoreSession();
            return;
        }
        if (profileAction.equals(AccountClicked.INSTANCE)) {
            sendEffect(OpenAccount.INSTANCE);
            return;
        }
        if (profileAction.equals(SettingsClicked.INSTANCE)) {
            sendEffect(OpenSettings.INSTANCE);
            return;
        }
        if (profileAction.equals(SupportClicked.INSTANCE)) {
            sendEffect(OpenSupport.INSTANCE);
            return;
        }
        if (profileAction.equals(AboutClicked.INSTANCE)) {
            sendEffect(OpenAbout.INSTANCE);
            return;
        }
        if (profileAction.equals(LogoutClicked.INSTANCE)) {
            Object expected;
            ProfileState state;
            // Repeats the read and compare-and-set until no other update slips in between, so the
            // change lands on the latest state. The dismiss and confirm branches use the same
            // loop.
            do {
                expected = this.stateFlow.getValue();
                state = (ProfileState) expected;
            } while (!this.stateFlow.compareAndSet(expected, ProfileState.copy$default(state, null, false, true, 3)));
            return;
        }
        if (profileAction.equals(LogoutDismissed.INSTANCE)) {
            Object expected;
            ProfileState state;
            do {
                expected = this.stateFlow.getValue();
                state = (ProfileState) expected;
            } while (!this.stateFlow.compareAndSet(expected, ProfileState.copy$default(state, null, false, false, 3)));
            return;
        }
        // Every action left over other than LogoutConfirmed falls through to Unreachable.noBranch.
        if (!profileAction.equals(LogoutConfirmed.INSTANCE)) {
            Unreachable.noBranch();
            return;
        }
        Object expected;
        ProfileState state;
        do {
            expected = this.stateFlow.getValue();
            state = (ProfileState) expected;
        } while (!this.stateFlow.compareAndSet(expected, ProfileState.copy$default(state, null, false, false, 3)));
        // The logout work starts only while isLoggingOut is still false, so a second confirm
        // during a running logout launches nothing more.
        if (!((ProfileState) this.stateFlow.getValue()).isLoggingOut) {
            Object current;
            ProfileState currentState;
            do {
                current = this.stateFlow.getValue();
                currentState = (ProfileState) current;
            } while (!this.stateFlow.compareAndSet(current, ProfileState.copy$default(currentState, null, true, false, 5)));
            AppUtils2.launchWithStartDefaults$default(FailureBase.scope(this), null, null, new ActionCoroutine2(this, null, (byte) 1), 3);
        }
    }
}
