/*
 * Starts and tracks background work for the model the host currently shows: a sync, a reload and a
 * reaction change. Each action reads the host's current value for the model key, builds a flow
 * from a service and launches it in the view model's scope. The returned job is kept in a field.
 * startSync and setReaction skip launching while their previous job is still active, whereas
 * reload cancels its previous job and starts again. Each flow's values go to a continuation object
 * that is given this controller and the key.
 */
package unnamed;

public final class PageSyncController {

    public final LocalDataSource host;
    public final KeyHandle services;
    public final AnalyticsSink scope;
    public final ReceiverDispatchFunction store;
    public final ReceiverDispatchFunction cache;
    public final NavigateBackAdapter router;

    /**
     * Checked by startSync so that a new sync starts only when none is active.
     */
    public LaunchedJob syncJob;

    /**
     * Set to true by startSync(true) only when it actually launches a sync; this class never
     * resets it.
     */
    public boolean dirty;

    public LaunchedJob dismissJob;
    public LaunchedJob loadJob;
    public LaunchedJob reactionJob;
    public LaunchedJob saveJob;

    public PageSyncController(LocalDataSource host, KeyHandle services, AnalyticsSink scope, ReceiverDispatchFunction store,
            ReceiverDispatchFunction cache, NavigateBackAdapter router) {
        // Only scope is null-checked; the other arguments are stored as given.
        scope.getClass();
        this.host = host;
        this.services = services;
        this.scope = scope;
        this.store = store;
        this.cache = cache;
        this.router = router;
    }

    /**
     * Does nothing, not even setting dirty, when the key has no category, syncing is disabled or
     * the previous sync is still active.
     */
    public final void startSync(boolean markDirty) {
        LocalDataSource host = this.host;
        KeyHandle services = this.services;

        ModelKey key = host.getCurrentValue().modelKey();
        ModelCategory category = key.category;
        if (category == null) return;

        if (!host.getCurrentValue().isSyncEnabled()) return;

        UploadJobHandle job = this.syncJob;
        if (job == null || !job.isActive()) {
            if (markDirty) this.dirty = true;

            StreamAdapter spamAdapter = (StreamAdapter) services.streamAdapter;

            String id = key.id;
            String secondaryId = key.secondaryId;

            // Only ModelSource.Official passes true; every other source passes false.
            boolean official = key.source == ModelSource.Official;
            spamAdapter.getClass();
            id.getClass();
            secondaryId.getClass();

            ShareLinkCoroutine coroutine = new ShareLinkCoroutine(official, secondaryId, category, spamAdapter, id, null);
            CoroutineFlow flow = new CoroutineFlow(coroutine, (byte) 8);
            DispatcherProvider dispatcher = IoDispatcher2.instance;

            // The coroutine flow is moved onto Serializer.dispatcher and wrapped by
            // LogSource.catchErrors before its values reach ModelLoadContinuation.
            Flow3 safeFlow = LogSource.catchErrors(
                    ProviderUtils.flowOn(flow, Serializer.dispatcher),
                    new SimpleAction((byte) 20));

            ModelLoadContinuation continuation = new ModelLoadContinuation(key, this, null, (byte) 0);
            this.syncJob = ModelCropUtils.launchIn(new OnEachFlow(safeFlow, continuation, (byte) 2),
                    ScopeFactory.scopeOf((ModelPreviewViewModel) host.viewModel));
        }
    }

    /**
     * Returns early, without cancelling anything, when the key has no category. Otherwise any
     * earlier load is cancelled before the account repository's flow for the category and id is
     * launched.
     */
    public final void reload() {
        LocalDataSource host = this.host;
        KeyHandle services = this.services;

        ModelKey key = host.getCurrentValue().modelKey();
        ModelCategory category = key.category;

        if (category == null) return;

        UploadJobHandle job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }

        ModelLoadContinuation continuation;
        Flow3 flow = ((AccountRepository) services.accountRepository).unsubscribe(category, key.id);

        continuation = new ModelLoadContinuation(key, this, null, (byte) 1);
        this.loadJob = ModelCropUtils.launchIn(new OnEachFlow(flow, continuation, (byte) 2),
                ScopeFactory.scopeOf((ModelPreviewViewModel) host.viewModel));
    }

    /**
     * Guests get an ActionPrompt effect and no request is sent. For other users the call is
     * ignored while a reaction job is active or the current state is busy.
     */
    public final void setReaction(ScoreLevel level) {
        LocalDataSource host = this.host;
        ModelPreviewViewModel viewModel = (ModelPreviewViewModel) host.viewModel;
        KeyHandle services = this.services;

        AuthState value = (AuthState) ((AppRepository) services.appRepository).auth.state.getValue();
        if (value != null && value.isGuest()) {
            ActionPrompt prompt = new ActionPrompt(LinkPayload.LikeOrDislike);
            int flag = ModelPreviewViewModel.DEFAULT_FLAG;
            viewModel.sendEffect(prompt);
            return;
        }

        UploadJobHandle job = this.reactionJob;
        if (job != null && job.isActive()) return;

        if (host.getCurrentValue().isBusy) return;

        ModelKey key = host.getCurrentValue().modelKey();
        // Choosing the current reaction again clears it
        ScoreLevel newLevel;
        // For example, if the current level already equals the chosen level, None is sent; any
        // other current level sends the chosen one.
        if (host.getCurrentValue().scoreLevel == level) {
            newLevel = ScoreLevel.None;
        } else {
            newLevel = level;
        }

        {
            StreamAdapter spamAdapter = (StreamAdapter) services.streamAdapter;
            String id = key.id;
            spamAdapter.getClass();
            id.getClass();
            EditTaskCoroutine coroutine = new EditTaskCoroutine(spamAdapter, id, newLevel, null, (byte) 10);
            CoroutineFlow flow = new CoroutineFlow(coroutine, (byte) 8);
            DispatcherProvider dispatcher = IoDispatcher2.instance;

            Flow3 safeFlow = LogSource.catchErrors(
                    ProviderUtils.flowOn(flow, Serializer.dispatcher),
                    new SimpleAction((byte) 27));

            // The continuation is given the requested level along with the key and this
            // controller.
            ModelTaskCoroutine continuation =
                    new ModelTaskCoroutine(key, this, newLevel, null, (byte) 7);

            this.reactionJob = ModelCropUtils.launchIn(new OnEachFlow(safeFlow, continuation, (byte) 2),
                    ScopeFactory.scopeOf(viewModel));
        }
    }
}
