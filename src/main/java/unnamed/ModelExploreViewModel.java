/*
 * Turns intents into SelectionState updates and one-off effects for a page that lists official
 * models by ModelType. The constructor subscribes to dataSource updates and dispatches the initial
 * load. An initial load or reload cancels every running job and bumps the loadId generation. It
 * then starts three loads: a repository flow plus the Mesh and ThreeDgs first pages.
 * onLoadComplete counts completions of the current generation down from three and, at zero, writes
 * the final state with the first error kept. Per-type page jobs are kept in meshJobs, so a new
 * load for a type replaces the previous one.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ModelExploreViewModel extends BaseStateStore {

    public static final int DEFAULT_VALUE = 0;

    public final StateHolder3 modelRepository;
    public final SessionManager userStore;
    public final SystemInfo dataSource;
    public final AnalyticsTracker analyticsTracker;
    /**
     * Job that collects the repository flow started by an initial load or reload; it is replaced
     * on each reload.
     */
    public TaskHandle loadJob;
    /**
     * Cancelled on reload together with loadJob.
     */
    public TaskHandle secondaryJob;
    /**
     * One running page-load job per ModelType; starting a new load for a type cancels the job
     * stored here for it.
     */
    public final LinkedHashMap meshJobs;
    /**
     * Load generation counter; onLoadComplete ignores completions whose id differs from this, so
     * results from a cancelled load cannot change the count.
     */
    public int loadId;
    /**
     * Completions still awaited for the current generation: the repository flow, the Mesh page and
     * the ThreeDgs page make three.
     */
    public int pendingLoads;
    /**
     * First non-null error reported in the current generation; later errors do not overwrite it,
     * and a reload resets it.
     */
    public String errorMessage;
    /**
     * Set on the first explore click and not reset in this class, so ExploreClick is tracked at
     * most once per instance.
     */
    public boolean exploreClicked;

    public ModelExploreViewModel(StateHolder3 modelRepository, SessionManager userStore, SystemInfo dataSource, AnalyticsTracker analyticsTracker) {
        super(new SelectionState(31, null), "feature.model");
        // These getClass calls act as null checks, throwing NullPointerException before any field
        // is assigned.
        modelRepository.getClass();
        userStore.getClass();
        dataSource.getClass();
        analyticsTracker.getClass();
        this.modelRepository = modelRepository;
        this.userStore = userStore;
        this.dataSource = dataSource;
        this.analyticsTracker = analyticsTracker;
        this.meshJobs = new LinkedHashMap();
        // Collects dataSource updates within this store's scope for as long as that scope lives.
        SourceFlow updates = dataSource.updates;
        CollectLambda collectLambda = new CollectLambda(this, null, (byte) 27);
        FailureBase.launchIn(new OnEachFlow(updates, collectLambda, (byte) 2), PageReducer.scopeOf(this));
        // Dispatched last so that every field, including meshJobs, is set before the load reads
        // them.
        dispatch(InitialLoadIntent.INSTANCE);
    }

    @Override
    public final void reduce(Object obj) {
        ModelExploreIntent intent = (ModelExploreIntent) obj;
        intent.getClass();
        boolean equals = intent.equals(ExploreClickIntent.INSTANCE);
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
        if (equals) {
            // Repeated explore clicks return here without sending another analytics event.
            if (this.exploreClicked) {
                return;
            }
            this.exploreClicked = true;
            analyticsTracker.getClass();
            SqlExecutor.track(analyticsTracker, "OfficialModelListPage", "ExploreClick", null, 4);
            return;
        }
        if (intent.equals(InitialLoadIntent.INSTANCE) || intent.equals(ReloadIntent.INSTANCE)) {
            Logger2.log(3, "feature.model", "explore initial load started");
            // Cancels all jobs from the previous generation, so a stale flow cannot write into the
            // new state.
            TaskHandle currentLoadJob = this.loadJob;
            if (currentLoadJob != null) {
                currentLoadJob.cancel(null);
            }
            TaskHandle currentSecondaryJob = this.secondaryJob;
            if (currentSecondaryJob != null) {
                currentSecondaryJob.cancel(null);
            }
            LinkedHashMap linkedHashMap = this.meshJobs;
            Iterator it = linkedHashMap.values().iterator();
            while (it.hasNext()) {
                ((CoroutineJob) it.next()).cancel(null);
            }
            // Clearing the map drops handles to the cancelled jobs, so startModelLoad finds no
            // previous job to cancel.
            linkedHashMap.clear();
            // For example, loadId 4 becomes 5, and any completion still carrying 4 is dropped by
            // onLoadComplete.
            int i = this.loadId + 1;
            this.loadId = i;
            this.pendingLoads = 3;
            this.errorMessage = null;
            updateState(new ReducerLambda((byte) 20));
            Integer valueOf = Integer.valueOf(i);
            TaskHandle previousLoadJob = this.loadJob;
            if (previousLoadJob != null) {
                previousLoadJob.cancel(null);
            }
            StateHolder3 stateHolder3 = this.modelRepository;
            stateHolder3.getClass();
            MultiTaskLambda multiTaskLambda = new MultiTaskLambda(stateHolder3, null, (byte) 16);
            LambdaFlow lambdaFlow = new LambdaFlow(multiTaskLambda, (byte) 8);
            TaskDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
            // The repository lambda runs on BackgroundDispatcher, and its emissions are
            // transformed before LoadResultLambda collects them with this generation's id.
            DataFlow flow = FlowTransforms.transform(FlowOps.flowOn(lambdaFlow, BackgroundDispatcher.INSTANCE), new ReducerLambda((byte) 18));
            LoadResultLambda loadResultLambda = new LoadResultLambda(this, valueOf, null, (byte) 10);
            this.loadJob = FailureBase.launchIn(new OnEachFlow(flow, loadResultLambda, (byte) 2), PageReducer.scopeOf(this));
            // Forced first-page loads tagged with the generation id, so each one counts toward
            // pendingLoads.
            startModelLoad(ModelType.Mesh, true, i);
            startModelLoad(ModelType.ThreeDgs, true, i);
            return;
        }
        if (intent.equals(NoneEventIntent.INSTANCE)) {
            emitEffect(ModelEventNone.INSTANCE);
            return;
        }
        if (intent instanceof ModelTypeIntent) {
            ModelType modelType = ((ModelTypeIntent) intent).modelType;
            emitEffect(new ModelTypedEvent(modelType));
            return;
        }
        if (intent instanceof ItemEntryIntent) {
            ItemEntry itemEntry = ((ItemEntryIntent) intent).entry;
            // For an entry badged New, the category state is rewritten through a compare-and-set
            // retry loop, so a concurrent state change is not lost. An async action carrying the
            // user summary is then launched.
            if (itemEntry.badge == ItemBadge.New) {
                StateCell stateCell;
                Object value;
                SelectionState selectionState;
                ModelType entryType;
                String entryId;
                do {
                    stateCell = this.stateFlow;
                    value = stateCell.getValue();
                    selectionState = (SelectionState) value;
                    selectionState.getClass();
                    entryType = itemEntry.modelType;
                    entryId = itemEntry.id;
                    List list = SelectionReducer.ENTRIES;
                } while (!stateCell.compareAndSet(value, SelectionReducer.updateCategory(selectionState, entryType, new LocalPhotoParamsQuery(entryId))));
                String buildSummary = buildSummary();
                AtomicUtils.launch(PageReducer.scopeOf(this), null, null, new ItemActionLambda(this, buildSummary, itemEntry, null, (byte) 5), 3);
            }
            List list3 = SelectionReducer.ENTRIES;
            String str = itemEntry.id;
            ModelType modelType3 = itemEntry.modelType;
            String str2 = itemEntry.name;
            String str3 = itemEntry.thumbnail;
            long timestamp = itemEntry.timestamp;
            // The constructor takes the timestamp first, ahead of type, id, name and thumbnail.
            ModelDetailArgs detailArgs = new ModelDetailArgs(timestamp, modelType3, str, str2, str3);
            emitEffect(new OfficialModelEvent(detailArgs));
            return;
        }
        if (intent instanceof ItemIntent) {
            Item item = ((ItemIntent) intent).item;
            String itemId = item.id;
            // The click is reported before the link decides which route effect is emitted.
            AppUiUtils.reportClick(this.analyticsTracker, itemId, PageSource.OfficeModelPage);
            List list4 = SelectionReducer.ENTRIES;
            String link = item.link;
            if (IntParser.startsWith(StringOps.trim(link).toString(), "route://", false)) {
                ModelExploreRouteTarget modelExploreRouteTarget = new ModelExploreRouteTarget(StringOps.trim(link).toString(), itemId);
                emitEffect(new ExploreEvent(modelExploreRouteTarget));
                return;
            }
            RouteInfo routeInfo = new RouteInfo(StringOps.trim(link).toString(), itemId, item.title);
            emitEffect(new ModelEventRoute(routeInfo));
            return;
        }
        if (intent instanceof LoadMoreIntent) {
            // Load-more passes no generation id, so its completion never changes pendingLoads.
            startModelLoad(((LoadMoreIntent) intent).modelType, false, null);
            return;
        }
        // Any intent type not handled above ends here.
        Unreachable.fail();
    }

    /**
     * Example with loadId 5 and pendingLoads 3: (5,"e1") stores "e1" and leaves 2; (4,"x") is
     * ignored; (5,null) leaves 1; (5,"e2") keeps "e1" and leaves 0, which writes the state. The
     * clamp keeps extra completions from driving the count below zero.
     */
    public final void onLoadComplete(Integer num, String str) {
        if (num != null && num.intValue() == this.loadId) {
            if (str != null && this.errorMessage == null) {
                this.errorMessage = str;
            }
            int i = this.pendingLoads - 1;
            if (i < 0) {
                i = 0;
            }
            this.pendingLoads = i;
            if (i == 0) {
                StateCell stateCell = this.stateFlow;
                while (true) {
                    Object value = stateCell.getValue();
                    SelectionState selectionState = (SelectionState) value;
                    selectionState.getClass();
                    // The stored error is written only when the state has no content; otherwise
                    // null is written, so loaded data is not hidden behind an error.
                    if (stateCell.compareAndSet(value, SelectionState.copy(selectionState, selectionState.hasContent() ? null : this.errorMessage, false, null, null, 28))) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Joins userId, userName and userType() with "|"; for example, id 42 and name "user" give
     * "42|user|" followed by the type value. Returns "" when no session state is present.
     */
    public final String buildSummary() {
        AuthState authState = (AuthState) this.userStore.sessionFlow.state.getValue();
        List list = SelectionReducer.ENTRIES;
        String summary = authState != null ? CollectionUtils2.joinToString(ListOps.listOf(new String[]{String.valueOf(authState.userId), authState.userName, String.valueOf(authState.userType())}), "|", null, null, 0, null, 62) : null;
        return summary == null ? "" : summary;
    }

    /**
     * Finds the page for modelType and does nothing if there is none. A forced load (z) requests
     * page 1. Otherwise it runs only if the page can load more and is neither initially loading
     * nor loading more, and it requests the next page, so page 3 requests 4. The flag update runs
     * before the job starts, which makes a second request during loading fail the guard.
     */
    public final void startModelLoad(ModelType modelType, boolean z, Integer num) {
        StateCell stateCell = this.stateFlow;
        SelectionState selectionState = (SelectionState) stateCell.getValue();
        List list = SelectionReducer.ENTRIES;
        Iterator it = selectionState.pages.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            // The first page whose category matches is used.
            if (((ExploreOfficialPageUiState) found).category == modelType) {
                break;
            }
        }
        ExploreOfficialPageUiState exploreOfficialPageUiState = (ExploreOfficialPageUiState) found;
        if (exploreOfficialPageUiState == null) {
            return;
        }
        if (z || (exploreOfficialPageUiState.canLoadMore && !exploreOfficialPageUiState.isInitialLoading && !exploreOfficialPageUiState.isLoadingMore)) {
            int i = z ? 1 : exploreOfficialPageUiState.page + 1;
            Object value;
            SelectionState current;
            do {
                value = stateCell.getValue();
                current = (SelectionState) value;
                current.getClass();
            } while (!stateCell.compareAndSet(value, SelectionReducer.updateCategory(current, modelType, new LoadingFlagLambda((byte) 4, z))));
            LinkedHashMap linkedHashMap = this.meshJobs;
            // Any job already stored for this type is cancelled, so only the newest request can
            // write results for it.
            CoroutineJob previousJob = (CoroutineJob) linkedHashMap.get(modelType);
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            String buildSummary = buildSummary();
            DataFlow pageFlow = this.modelRepository.loadPage(modelType, i);
            ModelLoadContinuation2 continuation = new ModelLoadContinuation2(modelType, z, this, buildSummary, num, i, null);
            linkedHashMap.put(modelType, FailureBase.launchIn(new OnEachFlow(pageFlow, continuation, (byte) 2), PageReducer.scopeOf(this)));
        }
    }
}
