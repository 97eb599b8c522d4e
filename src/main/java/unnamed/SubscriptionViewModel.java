/*
 * View model for the member center screen. It starts from an initial MemberCenterUiState combined
 * with the current session value, and launches a block as soon as it is built. reduce maps each
 * action to page tracking, session restore, a reload or a one-off effect. reload picks the page,
 * updates the state, cancels the previous paging job and launches a new one. pendingJob and
 * trialPromptShown are the state shared between calls.
 */
package unnamed;

public final class SubscriptionViewModel extends StateViewModel
{
    public static final int stable;
    public final SessionManager subscriptionSource;
    public final Provider3 eventSink;
    public final AnalyticsTracker navigator;
    /**
     * The most recent paging job. reload cancels it before launching the next one, so a new load
     * replaces a load already in flight.
     */
    public LaunchedTask pendingJob;
    /**
     * Set by the first PageShownAction. Later PageShownAction calls then return without tracking
     * or reloading.
     */
    public boolean trialPromptShown;

    static {
        stable = 0;
    }
    
    public SubscriptionViewModel(final SessionManager subscriptionSource, final Provider3 eventSink, final AnalyticsTracker navigator) {
        // StateFactory.create combines the initial state with the session flow's current value,
        // and the result is tagged "feature.subscription".
        super(StateFactory.create(new MemberCenterUiState("", false, SubscriptionPlan.None, -1L, false, -1L, CollectionsUtil.EMPTY_LIST, 0, 0, true, false, false, false, null),
                (Config2)subscriptionSource.sessionFlow.state.getValue()), "feature.subscription");
        this.subscriptionSource = subscriptionSource;
        this.eventSink = eventSink;
        this.navigator = navigator;
        CoroutineBuilders.launch(Dispatcher.viewModelScope(this), null, null, new LaunchBlock(this, null, (byte)11), 3);
    }
    
    @Override
    public final void reduce(final Object action) {
        final SubscriptionAction p = (SubscriptionAction)action;
        final SessionManager subscriptionSource = this.subscriptionSource;
        // The page view is tracked, the session restored and a refresh started once per instance.
        if (p.equals(PageShownAction.INSTANCE)) {
            if (this.trialPromptShown) {
                return;
            }
            this.trialPromptShown = true;
            final AnalyticsTracker navigator = this.navigator;
            AnalyticsEvents.trackPage(navigator, "MemberCenterPage", null);
            subscriptionSource.restoreSession();
            this.reload(true);
        }
        else if (p.equals(EmitEventAction.INSTANCE)) {
            this.sendEffect(EmittedEvent.INSTANCE);
        }
        else if (p.equals(RefreshAction.INSTANCE)) {
            subscriptionSource.restoreSession();
            this.reload(true);
        }
        else if (p.equals(ReloadAction.INSTANCE)) {
            subscriptionSource.restoreSession();
            this.reload(true);
        }
        else if (p.equals(LoadMoreAction.INSTANCE)) {
            this.reload(false);
        }
        else {
            // Any other action type reaches Unreachable.raise.
            Unreachable.raise();
        }
    }
    
    public final void reload(final boolean refresh) {
        final MemberCenterUiState memberCenterUiState = (MemberCenterUiState)this.state.getValue();
        // Loading counts as busy when no more pages are allowed, or when an initial load, refresh
        // or load-more is running.
        final boolean busy = !memberCenterUiState.canLoadMore || memberCenterUiState.isInitialLoading || memberCenterUiState.isRefreshing || memberCenterUiState.isLoadingMore;
        // A refresh always proceeds, while load-more stops when busy. Example: page 2 with nothing
        // running loads page 3, and a refresh loads page 1.
        if (!refresh && busy) {
            return;
        }
        final int page = refresh ? 1 : (memberCenterUiState.page + 1);
        // The state update happens before the old job is cancelled and the new one is launched.
        this.updateState(new StateReducer((byte)10, refresh));
        final CancellableTask pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        this.pendingJob = CoroutineBuilders.launch(Dispatcher.viewModelScope(this), null, null, new PagedLaunchBlock(this, page, null, (byte)4), 3);
    }
}
