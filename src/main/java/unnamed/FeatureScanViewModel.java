/*
 * State store for a local media picker. reduce takes each scan intent and either starts a media
 * load, rewrites the picker UI state through compare-and-set loops, or hands work to one of three
 * helpers built in the constructor. The loader fetches media for a create type and holds the item
 * list that the selection logic reads. The pager handles feature data requests, and the
 * coordinator advances gates such as the selection limit. All three share one adapter that points
 * back at this object. onCleared cancels the load, invalidates pager requests and resets the
 * coordinator.
 */
package unnamed;

import android.content.Context;

import com.jalsalix.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class FeatureScanViewModel extends BaseStateStore {
    public final Context context;
    public final SessionManager settings;
    public final AnalyticsTracker navigator;
    public final ModelListDataSource loader;
    public final AppSessionManager pager;
    public final ScanCoordinator coordinator;
    /**
     * Preview and selection state carried between intents. After each handled selection intent it
     * is replaced by the result's selection, and ItemSelected, Dismiss and several ItemTapped
     * paths set it to null.
     */
    public SelectionState selection;
    /**
     * Makes sure the page-view event is tracked only on the first loadMediaType call.
     */
    public boolean pageShown;

    public FeatureScanViewModel(
            Context context,
            SessionManager settings,
            MediaStoreQuery mediaLocalDataSource,
            AppSessionManager mediaRepository,
            AnalyticsTracker navigator,
            CoordinatorHost coordinatorHost) {
        // In the initial state, Long.MIN_VALUE serves as the no-album marker, the same value
        // AlbumSelected falls back to when its album is missing. The photo groups are built from
        // the localized all and unknown labels with an empty collection.
        super(
                new LocalMediaPickerUiState(
                        AppUtils2.buildPhotoGroups(
                                context.getString(R.string.common_all_label),
                                context.getString(R.string.common_unknown_label),
                                CollectionsUtil.INSTANCE),
                        Long.MIN_VALUE,
                        AlbumFilter.All,
                        CollectionsUtil.INSTANCE,
                        CollectionsUtil.INSTANCE,
                        MediaKind.None,
                        CreateType.Photo,
                        false,
                        150,
                        false,
                        true,
                        false,
                        false,
                        0,
                        null),
                "feature.scan");
        this.context = context;
        this.settings = settings;
        this.navigator = navigator;
        // One adapter is shared by the loader, pager and coordinator. Its owner is this view
        // model, which is how the ResetPage and ConfirmUpload branches reach the state flow
        // through a helper.
        RepositoryAdapter owner = new RepositoryAdapter(this, (byte) 27);
        // Each ActionRef calls back into this object, with the byte selecting which callback runs.
        // The function reference makes loadMedia on the local data source the fetch step.
        this.loader =
                new ModelListDataSource(
                        owner,
                        new ActionRef(this, (byte) 1),
                        new FunctionReference2(2, mediaLocalDataSource, MediaStoreQuery.class,
                                "loadMedia",
                                "loadMedia(Lcom/altetra/feature/scan/api/LocalMediaReadAccess;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, (byte) 10),
                        new ActionRef(this, (byte) 2),
                        new ActionRef(this, (byte) 3),
                        new ActionRef(this, (byte) 4),
                        new ActionRef(this, (byte) 5));
        ActionRef pagerStart = new ActionRef(this, (byte) 6);
        FeatureStartupCoroutine pagerFetcher = new FeatureStartupCoroutine(mediaRepository, null, (byte) 0);
        ActionRef pagerFinish = new ActionRef(this, (byte) 7);
        // The pager is wired by direct field assignment rather than a constructor, and its request
        // counter starts at zero.
        AppSessionManager pager = new AppSessionManager();
        pager.owner = owner;
        pager.onStart = pagerStart;
        pager.fetcher = pagerFetcher;
        pager.onFinish = pagerFinish;
        pager.requestId = new AtomicLong(0L);
        this.pager = pager;
        this.coordinator =
                new ScanCoordinator(owner, new ActionRef(this, (byte) 8), coordinatorHost,
                        new ActionRef(this, (byte) 9));
        // A distinct VIP-state flow derived from the session settings is collected into
        // updateVipState for as long as this store's scope lives.
        PageReducer.launchIn(
                new VipCollector(
                        DateFormatter.distinct(new FlowMapper(settings.vipState, (byte) 4)),
                        new VipStateReference(2, this, FeatureScanViewModel.class, "updateVipState",
                                "updateVipState(Z)V", 4, (byte) 6),
                        (byte) 2),
                FailureBase.scopeOf(this));
    }

    @Override
    public final boolean shouldLog(Object intentObject) {
        ScanIntent intent = (ScanIntent) intentObject;
        // Every intent except ProgressUpdate is logged.
        return !(intent instanceof ProgressUpdate);
    }

    @Override
    public final void onCleared() {
        ModelListDataSource loader = this.loader;
        // Bumping the generation before cancelling matters because loadMediaType hands the current
        // generation to each load job. After the bump, any earlier job carries an out-of-date
        // number.
        loader.generation += 1L;
        Job job = loader.job;
        if (job != null) {
            job.cancel(null);
        }
        loader.job = null;
        this.pager.invalidateRequests();
        ScanCoordinator coordinator = this.coordinator;
        coordinator.reset();
        // Both gate targets are cleared after the reset, so the coordinator keeps no gate entries
        // once the store is cleared.
        coordinator.pending.target = null;
        coordinator.lastGate.target = null;
    }

    @Override
    public final void reduce(Object intentObject) {
        ScanIntent intent = (ScanIntent) intentObject;
        Object state;
        if (intent instanceof LoadMedia) {
            loadMediaType(((LoadMedia) intent).mediaType);
            return;
        }
        // RequestPermission skips this whole chain and goes to the final else, which dispatches
        // PermissionGranted2.
        if (!intent.equals(RequestPermission.INSTANCE)) {
            if (intent instanceof AlbumSelected
                    || intent instanceof FilterChanged
                    || intent instanceof ItemSelected
                    || intent instanceof ItemTapped
                    || intent instanceof ProgressUpdate
                    || intent.equals(Dismiss.INSTANCE)) {
                // While an upload is in progress, these six intents are dropped entirely, so
                // neither the state nor the selection changes.
                if (((LocalMediaPickerUiState) this.stateFlow.getValue()).isUploading) {
                    return;
                }
                LocalMediaPickerUiState current = (LocalMediaPickerUiState) this.stateFlow.getValue();
                List items = (List) this.loader.items;
                SelectionState selection = this.selection;
                List selectedIds = current.selectedIds;
                boolean isVip = current.isVip;
                // The default result keeps the current state and selection without navigating. It
                // is used when an intent finds nothing to act on, such as an ItemSelected id with
                // no matching item.
                ReduceResult result = new ReduceResult(current, selection, false);
                if (!current.isUploading) {
                    if (intent instanceof AlbumSelected) {
                        long albumId = ((AlbumSelected) intent).albumId;
                        // Keep the album only if it is still present in the list
                        Long matchedAlbumId = null;
                        for (Object album : current.albums) {
                            if (((Album) album).id == albumId) {
                                matchedAlbumId = albumId;
                                break;
                            }
                        }
                        LocalMediaPickerUiState updated = SelectionReducer.applyItems(
                                LocalMediaPickerUiState.copy(current, null,
                                        matchedAlbumId != null ? matchedAlbumId.longValue() : Long.MIN_VALUE, null,
                                        null, null, null, null, false, 0, false, false, false, false, 0, null, 65533),
                                items);
                        result = new ReduceResult(updated, result.selection, result.shouldNavigate);
                    } else if (intent instanceof FilterChanged) {
                        LocalMediaPickerUiState updated = SelectionReducer.applyItems(
                                LocalMediaPickerUiState.copy(current, null, 0L, ((FilterChanged) intent).filter, null,
                                        null, null, null, false, 0, false, false, false, false, 0, null, 65531),
                                items);
                        result = new ReduceResult(updated, selection, false);
                    } else if (intent instanceof ItemSelected) {
                        LocalMediaItem item = MediaLookup.findById(((ItemSelected) intent).id, items);
                        if (item != null) {
                            // A photo that is not yet selected is refused when the selection
                            // already holds maxSelection ids and the user is not VIP. For example,
                            // with maxSelection 10 and 10 ids selected, an eleventh photo leaves
                            // the state unchanged and sets shouldNavigate. Videos and deselection
                            // skip this check.
                            if (item.type == MediaFileType.Photo && !selectedIds.contains(item.id)
                                    && selectedIds.size() >= current.maxSelection && !isVip) {
                                result = new ReduceResult(current, null, true);
                            } else {
                                result = new ReduceResult(SelectionReducer.toggleSelection(current, item, items), null,
                                        false);
                            }
                        }
                    } else if (intent instanceof ItemTapped) {
                        LocalMediaItem item = MediaLookup.findById(((ItemTapped) intent).id, items);
                        if (item != null) {
                            long itemId = item.id;
                            // Tapping an unselected item that canSelect rejects leaves the state
                            // alone but clears the selection.
                            if (!selectedIds.contains(itemId) && !SelectionReducer.canSelect(current, item)) {
                                result = new ReduceResult(current, null, false);
                            } else if (item.type == MediaFileType.Video) {
                                result = new ReduceResult(SelectionReducer.toggleSelection(current, item, items), null,
                                        false);
                            } else {
                                long previewId = item.id;
                                result = SelectionReducer.withPreview(current, items,
                                        new SelectionState(previewId, selectedIds, selectedIds.contains(previewId),
                                                false),
                                        itemId);
                            }
                        }
                    } else if (intent instanceof ProgressUpdate) {
                        // A progress update only has an effect while a preview selection exists.
                        // Otherwise the default result keeps everything.
                        if (selection != null) {
                            result = SelectionReducer.withPreview(current, items, selection,
                                    ((ProgressUpdate) intent).id);
                        }
                    } else if (intent.equals(Dismiss.INSTANCE)) {
                        // Dismiss triggers the selection-limit gate only when the preview
                        // selection has exceeded the limit and the user is not VIP.
                        result = new ReduceResult(current, null,
                                selection != null && selection.exceeded && !isVip);
                    }
                }
                this.selection = result.selection;
                MutableStateFlow stateFlow = this.stateFlow;
                // Retries compareAndSet until it succeeds, replacing whatever value is current
                // with the result state computed above.
                while (true) {
                    state = stateFlow.getValue();
                    ((LocalMediaPickerUiState) state).getClass();
                    if (stateFlow.compareAndSet(state, result.state)) {
                        break;
                    }
                }
                // The gate is advanced only after the new state has been stored.
                if (result.shouldNavigate) {
                    this.coordinator.tryAdvance(GateStatuses.SELECTION_LIMIT);
                }
                return;
            }
            if (intent.equals(ReloadMedia.INSTANCE)) {
                // ReloadMedia reloads using the create type stored in the current state.
                loadMediaType(
                        ((LocalMediaPickerUiState) this.stateFlow.getValue()).createType);
                return;
            }
            if (intent.equals(ResetSelection.INSTANCE)) {
                // ResetSelection and ClearError store the same copy of the current state, retrying
                // until compareAndSet wins. ResetSelection also launches a reset job in the
                // store's scope.
                do {
                    state = this.stateFlow.getValue();
                    ((LocalMediaPickerUiState) state).getClass();
                } while (!this.stateFlow.compareAndSet(state, LocalMediaPickerUiState.copy((LocalMediaPickerUiState) state, null, 0L, null, null, null, null, null, false, 0, false, false, false, false, 0, null, 32767)));
                AppUtils2.launchWithStartDefaults(FailureBase.scopeOf(this), null, null, new ResetJob(this, null, (byte) 20), 3);
            } else {
                if (intent.equals(SubmitUpload.INSTANCE)) {
                    // SubmitUpload only acts when permission was denied, by dispatching
                    // PermissionDenied. Otherwise nothing else in this method handles it.
                    if (((LocalMediaPickerUiState) this.stateFlow.getValue()).permissionDenied) {
                        dispatch(PermissionDenied.INSTANCE);
                        return;
                    }
                } else if (intent.equals(ClearError.INSTANCE)) {
                    do {
                        state = this.stateFlow.getValue();
                        ((LocalMediaPickerUiState) state).getClass();
                    } while (!this.stateFlow.compareAndSet(state, LocalMediaPickerUiState.copy((LocalMediaPickerUiState) state, null, 0L, null, null, null, null, null, false, 0, false, false, false, false, 0, null, 32767)));
                } else if (intent.equals(ResetPage.INSTANCE)) {
                    // Pending pager requests are invalidated before the state is rewritten. The
                    // state flow is reached through the pager's owner adapter, which leads back to
                    // this object.
                    this.pager.invalidateRequests();
                    RepositoryAdapter adapter = (RepositoryAdapter) this.pager.owner;
                    FeatureScanViewModel scanViewModel = (FeatureScanViewModel) adapter.owner;
                    MutableStateFlow stateFlow = scanViewModel.stateFlow;
                    do {
                        state = stateFlow.getValue();
                        ((LocalMediaPickerUiState) state).getClass();
                    } while (!stateFlow.compareAndSet(state, LocalMediaPickerUiState.copy((LocalMediaPickerUiState) state, null, 0L, null, null, null, null, null, false, 0, false, false, false, false, 0, null, 40959)));
                } else if (intent.equals(DisableFlag.INSTANCE)) {
                    // DisableFlag and EnableFlag both call the same helper on the pager, differing
                    // only in the boolean.
                    AppSessionManager.setFlagWithDefault(this.pager, false, 2);
                    return;
                } else if (intent.equals(EnableFlag.INSTANCE)) {
                    AppSessionManager.setFlagWithDefault(this.pager, true, 2);
                    return;
                } else if (intent.equals(RefreshData.INSTANCE)) {
                    // RefreshData asks the pager to load feature data with the arguments false and
                    // true.
                    this.pager.loadFeatureData(false, true);
                    return;
                } else {
                    if (!intent.equals(ConfirmUpload.INSTANCE)) {
                        // Any intent not matched by an earlier branch ends up here.
                        Unreachable.noWhenBranchMatched();
                        return;
                    }
                    TypedHolder pending = this.coordinator.pending;
                    RepositoryAdapter adapter = this.coordinator.owner;
                    FeatureScanViewModel scanViewModel = (FeatureScanViewModel) adapter.owner;
                    // Confirming an upload does anything only while a DialogState dialog is shown.
                    // Kind ordinal 1 maps to the PRIMARY gate, 2 to SECONDARY, and 0 leaves status
                    // null so nothing happens.
                    if (((LocalMediaPickerUiState) scanViewModel.stateFlow.getValue()).dialog instanceof DialogState) {
                        MediaKind kind = ((LocalMediaPickerUiState) scanViewModel.stateFlow.getValue()).mediaKind;
                        kind.getClass();
                        // The first kind has no gate
                        GateStatus status = null;
                        int ordinal = kind.ordinal();
                        if (ordinal == 1) {
                            status = GateStatuses.PRIMARY;
                        } else if (ordinal == 2) {
                            status = GateStatuses.SECONDARY;
                        } else if (ordinal != 0) {
                            Unreachable.noWhenBranchMatched();
                            return;
                        }
                        if (status != null) {
                            GateEntry desiredGateEntry = status.entry;
                            // The desired entry is recorded as pending before prepare and
                            // tryAdvance run. If tryAdvance succeeds the method returns.
                            // Otherwise, when pending.release accepts that same entry, the
                            // coordinator is reset and then committed.
                            pending.target = desiredGateEntry;
                            this.coordinator.prepare();
                            if (this.coordinator.tryAdvance(status)) {
                                return;
                            }
                            if (pending.release(desiredGateEntry)) {
                                this.coordinator.reset();
                                this.coordinator.commit();
                            }
                        }
                    }
                }
            }
        } else {
            dispatch(PermissionGranted2.INSTANCE);
        }
    }

    /**
     * Restarts the media load for a create type. It tracks the page view once, bumps the loader
     * generation and cancels the previous job so only the newest load carries the current number,
     * then runs the load-start callback. On a type change it clears the items and publishes the
     * new type. Finally it builds the query, stores it in state, and starts a new job carrying the
     * generation.
     */
    public final void loadMediaType(CreateType mediaType) {
        if (!this.pageShown) {
            this.pageShown = true;
            this.navigator.track(new PageViewEvent("LocalAlbumPhotoChoosePage", null, null, 6));
        }
        ModelListDataSource loader = this.loader;
        BaseStateStore owner = (FeatureScanViewModel) ((RepositoryAdapter) loader.owner).owner;
        long generation = loader.generation += 1L;
        Job job = loader.job;
        if (job != null) {
            job.cancel(null);
        }
        ((ActionRef) loader.onLoadStart).invoke();
        // Items are cleared only when the type changes, so reloading the same type keeps the
        // previous items until the new load replaces them.
        if ((CreateType) loader.mediaType != mediaType) {
            loader.mediaType = mediaType;
            ((ActionRef) loader.onTypeChange).invoke();
            loader.items = CollectionsUtil.INSTANCE;
            owner.updateState(new ScopedUpdate(loader, mediaType, (byte) 24));
        }
        MediaQuery query = (MediaQuery) ((ActionRef) loader.queryProvider).invoke();
        // The query is written into state before the job starts, so state already holds the query
        // that job will use.
        owner.updateState(new ValueUpdate(query, (byte) 6));
        (loader.job = AppUtils2.launchWithStartDefaults(FailureBase.scopeOf(owner), null, CoroutineStart.LAZY,
                new LoadBlock((byte) 6, generation, null, query, loader), 1)).start();
    }
}
