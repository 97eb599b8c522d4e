/*
 * State store for a categorized model list: reduce turns view events into FeatureState updates,
 * one-shot effects and background jobs. Selecting a category normalizes its name, cancels running
 * work and starts a first-page load. Loading goes through startProcessing, which uses loadModels
 * for the draft category and a paged repository subscription when a ModelCategory is set. State
 * changes go through compareAndSet retry loops on stateFlow. Two job handles are shared: loadJob
 * for list loading and syncJob for work started by DeleteRequested, each cancelled before it is
 * replaced.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class FeatureModelViewModel extends BaseStateStore {
    /**
     * Last normalized category from CategorySelect; it starts null, so the first selection always
     * passes the duplicate check.
     */
    public String selectedCategory;
    public final EditorRepository scope;
    public final EventChannel settings;
    public final RemoteCallService modelRepository;
    /**
     * Job collecting list pages; it is replaced by loadModels and startProcessing and cancelled on
     * every category change.
     */
    public JobHandle loadJob;
    /**
     * Job started by DeleteRequested; it is cancelled on a category change and before a new delete
     * starts.
     */
    public JobHandle syncJob;

    public FeatureModelViewModel(RemoteCallService remoteCallService, EditorRepository editorRepository, EventChannel eventChannel) {
        // The store is tagged "feature.model", the same string used as the log tag in reduce.
        super(new FeatureState(null, 0, null, 16383), "feature.model");
        // Each getClass call acts as a null check, throwing NullPointerException before any field
        // is assigned.
        remoteCallService.getClass();
        editorRepository.getClass();
        eventChannel.getClass();
        this.modelRepository = remoteCallService;
        this.scope = editorRepository;
        this.settings = eventChannel;
    }

    @Override
    public final void reduce(Object event) {
        ViewEvent action = (ViewEvent) event;
        action.getClass();
        if (action instanceof CategorySelect) {
            String category = ((CategorySelect) action).category;
            // A null or blank category falls back to "scans", so for example "" and "  " both
            // select the Scans list.
            String normalizedCategory = StringUtils.isNullOrBlank(category) ? "scans" : category;
            // Reselecting the current category does nothing and leaves running jobs alive.
            if (Objects2.equal(this.selectedCategory, normalizedCategory)) return;
            this.selectedCategory = normalizedCategory;
            // Jobs for the old category are cancelled before any new work starts, so neither keeps
            // running after the switch.
            Cancellable cancellable = this.loadJob;
            if (cancellable != null) cancellable.cancel(null);
            Cancellable job2 = this.syncJob;
            if (job2 != null) job2.cancel(null);
            ModelCategory modelCategory;
            // Only "scans" and "3dgs" map to a ModelCategory. "draft" leaves it null but is
            // handled separately. Any other name is logged and gets no load, for example "video"
            // reaches neither startProcessing call.
            if (normalizedCategory.equals("scans")) {
                modelCategory = ModelCategory.Scans;
            } else if (normalizedCategory.equals("3dgs")) {
                modelCategory = ModelCategory.ThreeDgs;
            } else {
                modelCategory = null;
            }
            boolean isDraft = normalizedCategory.equals("draft");
            if (modelCategory == null && !isDraft) {
                Logger2.log(6, "feature.model", "delete selection initialize failed:unsupportedCategory=true");
            }
            emit(new CategorySelected(normalizedCategory, modelCategory, (byte) 0));
            // startProcessing reads category and modelCategory from stateFlow, not from these
            // locals.
            if (isDraft) {
                startProcessing(true);
                return;
            }
            if (modelCategory != null) startProcessing(true);
        } else {
            MutableStateFlow flow;
            Object current;
            FeatureState currentState;
            Set chosen;
            if (action.equals(ScreenOpened.a)) {
                flow = this.stateFlow;
                FeatureState currentState2 = (FeatureState) flow.getValue();
                // While the state is busy, the delete dialog is not requested.
                if (currentState2.busy) return;
                dispatchAsync(ShowDeleteDialog.a);
            } else if (action.equals(ReloadRequested.a)) {
                // Reload restarts from page 1, while SwitchChanged asks for the next page, which
                // startProcessing skips once hasMore is false.
                startProcessing(true);
            } else if (action.equals(SwitchChanged.a)) {
                startProcessing(false);
            } else if (action instanceof TagSelected) {
                String chosenTag = ((TagSelected) action).tag;
                flow = this.stateFlow;
                FeatureState currentState2 = (FeatureState) flow.getValue();
                // The busy check uses one snapshot; the toggle below rereads the state inside the
                // retry loop.
                if (currentState2.busy) return;
                while (true) {
                    current = flow.getValue();
                    currentState = (FeatureState) current;
                    currentState.getClass();
                    java.util.Set set = currentState.selected;
                    // Toggles membership: with {a} selected, choosing a gives {} and choosing b
                    // gives {a, b}.
                    chosen = set.contains(chosenTag) ? SetUtils.remove(set, chosenTag) : SetUtils.add(set, chosenTag);
                    // compareAndSet succeeds only if no other update landed since the read;
                    // otherwise the loop rereads and recomputes, so a concurrent change is not
                    // overwritten.
                    if (flow.compareAndSet(current, FeatureState.copy(currentState, null, 0, 0, false, false, false, null, chosen, false, false, 15359))) {
                        break;
                    }
                }
            } else if (action.equals(ClearSelection.a)) {
                flow = this.stateFlow;
                FeatureState currentState2 = (FeatureState) flow.getValue();
                if (currentState2.busy) return;
                // Clearing is sent as a ModelEffect instead of changing state here.
                emit(new ModelEffect((byte) 15));
            } else if (action.equals(SelectAll.a)) {
                flow = this.stateFlow;
                // Does nothing on an empty selection or while busy; SelectAll and DeselectAll
                // differ only in the boolean passed to copy.
                if (((FeatureState) flow.getValue()).selected.isEmpty() || ((FeatureState) flow.getValue()).busy) return;
                while (true) {
                    current = flow.getValue();
                    currentState = (FeatureState) current;
                    currentState.getClass();
                    FeatureState updated = FeatureState.copy(currentState, null, 0, 0, false, false, false, null, null, true, false, 14335);
                    if (flow.compareAndSet(current, updated)) {
                        break;
                    }
                }
            } else if (action.equals(DeselectAll.a)) {
                flow = this.stateFlow;
                FeatureState currentState2 = (FeatureState) flow.getValue();
                if (currentState2.busy) return;
                while (true) {
                    current = flow.getValue();
                    currentState = (FeatureState) current;
                    currentState.getClass();
                    FeatureState updated = FeatureState.copy(currentState, null, 0, 0, false, false, false, null, null, false, false, 14335);
                    if (flow.compareAndSet(current, updated)) {
                        break;
                    }
                }
            } else if (action.equals(DeleteRequested.a)) {
                flow = this.stateFlow;
                // The draft category deletes through a ClearAnimation coroutine; other categories
                // need a ModelCategory and go through the repository.
                if (Objects2.equal(((FeatureState) flow.getValue()).category, "draft")) {
                    java.util.Set targetNames = ((FeatureState) flow.getValue()).selected;
                    // Nothing happens on an empty selection or while busy; the earlier sync job is
                    // cancelled only when a new one actually starts.
                    if (!targetNames.isEmpty() && !((FeatureState) flow.getValue()).busy) {
                        Cancellable job = this.syncJob;
                        if (job != null) job.cancel(null);
                        this.syncJob = AppUtils2.launchWithStartDefaults(FailureBase.viewModelScope(this), null, null, new ClearAnimation(this, targetNames, null, (byte) 0), 3);
                    }
                    return;
                }
                ModelCategory modelCategory = ((FeatureState) flow.getValue()).modelCategory;
                if (modelCategory != null) {
                    java.util.Set names = ((FeatureState) flow.getValue()).selected;
                    if (!names.isEmpty() && !((FeatureState) flow.getValue()).busy) {
                        Cancellable job = this.syncJob;
                        if (job != null) job.cancel(null);
                        // The set becomes a list for the repository call, while the original set
                        // still goes to ModelTaskCoroutine.
                        List targetNames = CollectionUtils2.toList((Iterable) names);
                        int ordinal = modelCategory.ordinal();
                        RemoteCallService repo = this.modelRepository;
                        Flow3 action2;
                        // Ordinal 0 uses fetchItems and ordinal 1 uses submitItems; any other
                        // ordinal goes to WhenBranches.unmatched and starts no job.
                        if (ordinal == 0) {
                            action2 = repo.fetchItems(targetNames);
                        } else if (ordinal == 1) {
                            action2 = repo.submitItems(targetNames);
                        } else {
                            WhenBranches.unmatched();
                            return;
                        }
                        final ModelTaskCoroutine subscriptionAction = new ModelTaskCoroutine(this, modelCategory, names, null, (byte) 4);
                        CollectFlow collectFlow = new CollectFlow(action2, subscriptionAction, (byte)2);
                        // The repository flow is collected by ModelTaskCoroutine in the view model
                        // scope, and that job becomes the new syncJob.
                        this.syncJob = PageReducer.launchIn(collectFlow, FailureBase.viewModelScope(this));
                    }
                }
            } else {
                // Any event type not matched above goes to WhenBranches.unmatched.
                WhenBranches.unmatched();
            }
        }
    }

    /**
     * Loads the draft list; only a reset call does anything, so with reset false this returns at
     * once.
     */
    public final void loadModels(boolean reset) {
        if (reset) {
            MutableStateFlow flow = this.stateFlow;
            FeatureState currentState = (FeatureState) flow.getValue();
            // A load or refresh already in progress blocks a new one, so repeated reloads do not
            // stack.
            if (currentState.loading || currentState.refreshing) return;
            while (true) {
                Object current = flow.getValue();
                FeatureState currentState2 = (FeatureState) current;
                currentState2.getClass();
                // The flag passed to copy is models.isEmpty(): true for an empty list, false once
                // items exist.
                FeatureState updated = FeatureState.copy(currentState2, null, 0, 0, currentState2.models.isEmpty(), false, false, null, null, false, false, 15423);
                if (flow.compareAndSet(current, updated)) {
                    break;
                }
            }
            // The previous load job is cancelled before its reference is replaced, otherwise it
            // would keep running unreferenced.
            Cancellable job = this.loadJob;
            if (job != null) job.cancel(null);
            SuspendTaskRunner suspendTaskRunner = new SuspendTaskRunner(this, null, (byte) 15);
            CoroutineFlow coroutineFlow = new CoroutineFlow(suspendTaskRunner, (byte) 8);
            DispatcherHolder dispatchers = DispatcherProvider.io;
            // The producer runs on DefaultDispatcher.instance, and errors are routed through
            // catchErrors with a ModelEffect.
            Flow3 flow2 = CoroutineSupport.catchErrors(SharedHelpers.withFlowContext(coroutineFlow, DefaultDispatcher.instance), new ModelEffect((byte) 16));
            SuspendActionLambda action = new SuspendActionLambda(this, null, (byte) 26);
            // Results are collected by SuspendActionLambda in the view model scope, and that job
            // becomes loadJob.
            this.loadJob = PageReducer.launchIn(new CollectFlow(flow2, action, (byte)2), FailureBase.viewModelScope(this));
        }
    }

    /**
     * Picks how to load the current category: draft goes to loadModels, a set ModelCategory to a
     * paged subscription, and anything else does nothing.
     */
    public final void startProcessing(boolean reset) {
        MutableStateFlow flow = this.stateFlow;
        String category = ((FeatureState) flow.getValue()).category;
        boolean isDraft = Objects2.equal(category, "draft");
        if (isDraft) {
            loadModels(reset);
        } else {
            ModelCategory modelCategory = ((FeatureState) flow.getValue()).modelCategory;
            if (modelCategory != null) {
                FeatureState currentState = (FeatureState) flow.getValue();
                // A next-page request stops when hasMore is false; a reset always goes on.
                if (!reset && !currentState.hasMore) return;
                // Nothing starts while a load or refresh is already running.
                if (!currentState.loading && !currentState.refreshing) {
                    final int targetPageNum;
                    // Pages start at 1: a reset asks for page 1, otherwise page + 1, so with page
                    // 3 the request is for page 4.
                    if (reset) {
                        targetPageNum = 1;
                    } else {
                        targetPageNum = currentState.page + 1;
                    }
                    while (true) {
                        Object current = flow.getValue();
                        FeatureState currentStateInLoop = (FeatureState) current;
                        currentStateInLoop.getClass();
                        // A reset passes models.isEmpty() as the fourth copy argument, while a
                        // next-page request passes true as the fifth; the masks differ to match.
                        FeatureState updated = reset
                                ? FeatureState.copy(currentStateInLoop, null, 0, 0, currentStateInLoop.models.isEmpty(), false, false, null, null, false, false, 15679)
                                : FeatureState.copy(currentStateInLoop, null, 0, 0, false, true, false, null, null, false, false, 15743);
                        if (flow.compareAndSet(current, updated)) {
                            break;
                        }
                    }
                    Cancellable job = this.loadJob;
                    if (job != null) job.cancel(null);
                    Flow3 actionFlow = modelRepository.subscribe(targetPageNum, modelCategory, "");
                    // SubscriptionAction gets the same page number and reset flag that were used
                    // for the request.
                    final SubscriptionAction action = new SubscriptionAction( modelCategory, reset, this, targetPageNum, null ) ;
                    this.loadJob = PageReducer.launchIn(new CollectFlow(actionFlow, action, (byte) 2), FailureBase.viewModelScope(this));
                }
            }
        }
    }
}
