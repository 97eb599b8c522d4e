/*
 * Packs twenty-eight small coroutine bodies into one class, chosen by the kind byte, each working
 * on the two captured objects held in first and second. A caller invokes an instance with an
 * argument and a continuation; invoke calls create, which builds a fresh instance of the same
 * kind, then runs that copy's invokeSuspend with Unit as the resume value. For kinds 5, 8, 11, 15,
 * 21, 23 and 26, create stores the invoke argument in first; the rest carry both captured fields
 * over unchanged. The bodies range from dispatching a single event to a view model to camera list
 * refreshes, media saves and building a camera capture request.
 */
package unnamed;

import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class StateMachineCoroutine2 extends SuspendLambda2 implements Function2 {
    /**
     * Selects the body run by invoke, invokeSuspend and create; create keeps it on the copy,
     * except that any value without its own case becomes 27, which falls to the default branch in
     * every switch.
     */
    public final byte kind;
    /**
     * Not final because create assigns it after construction for the kinds whose first object is
     * the invoke argument; the three-argument constructor leaves it null until then.
     */
    public Object first;
    public final Object second;

    /**
     * Used by create for kinds 17 and 18; it takes the continuation first, unlike the other
     * four-argument constructor.
     */
    public StateMachineCoroutine2(Continuation2 continuation, Object first, Object second, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Kinds 11, 12, 13, 15 and 21 return the body's own result (a blocking result, a Boolean
        // or a launched job); every other kind discards it and returns Unit.
        switch (this.kind) {
            case 0:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 1:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 2:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 3:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 4:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 5:
                ((StateMachineCoroutine2) create((AccountDetails) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 6:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 7:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 8:
                ((StateMachineCoroutine2) create(obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 9:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 10:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 11:
                return ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
            case 12:
                return ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
            case 13:
                return ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
            case 14:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 15:
                return ((StateMachineCoroutine2) create((DataWriter) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
            case 16:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 17:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 18:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 19:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 20:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 21:
                return ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
            case 22:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 23:
                ((StateMachineCoroutine2) create((Long) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 24:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 25:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 26:
                ((StateMachineCoroutine2) create((WebAction) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            default:
                ((StateMachineCoroutine2) create((CoroutineScope2) obj, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Every branch passes the resume value to ResultUtils.throwOnFailure before acting on it;
        // kinds 4, 5, 12, 13 and 15 read their captured fields before that call.
        switch (this.kind) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                String str = (String) this.first;
                MutableState2 mutableState2 = (MutableState2) this.second;
                // Writes only when the text differs, so an equal string leaves the existing value
                // and its selection untouched; otherwise the cursor goes to the end, e.g. "abc"
                // packs the range 3 to 3.
                if (!Objects2.areEqual(str, ((TextInputValue) mutableState2.getValue()).annotatedText.text)) {
                    mutableState2.setValue(new TextInputValue(str, PositionMath.packRange(str.length(), str.length()), 4));
                }
                return kotlinUnit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                ModelSearchViewModel modelSearchViewModel = (ModelSearchViewModel) this.first;
                modelSearchViewModel.dispatch(new QueryChanged(((SearchQuery) this.second).query));
                return kotlinUnit;
            case 2:
                ResultUtils.throwOnFailure(obj);
                // The releasable is released before the optional handle is completed; a null
                // handle just skips completion.
                Releasable.release((Releasable) this.first);
                Handle handle = (Handle) this.second;
                if (handle != null) {
                    HandleImpl handleImpl = (HandleImpl) handle;
                    handleImpl.complete();
                }
                return kotlinUnit;
            case 3:
                ResultUtils.throwOnFailure(obj);
                ArrayList arrayList = (ArrayList) this.first;
                PrimaryStore primaryStore = (PrimaryStore) this.second;
                // The store's keys are rebuilt for every candidate overlay rather than once, at a
                // cost of list size times store size; an overlay is added only when its key is not
                // already among them.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    FullScreenOverlay fullScreenOverlay = (FullScreenOverlay) arrayList.get(i);
                    ItemBuffer items = StoreAccess.stateOf(primaryStore).items;
                    ArrayList arrayList2 = new ArrayList(items.count());
                    int count = items.count();
                    for (int j = 0; j < count; j++) {
                        arrayList2.add(((FullScreenOverlay) items.get(j)).key);
                    }
                    if (!arrayList2.contains(fullScreenOverlay.key)) {
                        primaryStore.add(fullScreenOverlay);
                    }
                }
                return kotlinUnit;
            case 4:
                ResultSink resultSink = (ResultSink) this.second;
                CameraPresenceSource cameraPresenceSource = (CameraPresenceSource) this.first;
                ResultUtils.throwOnFailure(obj);
                try {
                    // The camera manager is held in the source's cancelJob field; a failure from
                    // getCameraIdList lands in the outer catch.
                    String[] cameraIdList = ((CameraManager) cameraPresenceSource.cancelJob).getCameraIdList();
                    ArrayList arrayList3 = new ArrayList();
                    for (String str2 : cameraIdList) {
                        CameraIdentifier cameraIdentifier = null;
                        try {
                            // An ID that createCameraIdentifier rejects with
                            // IllegalArgumentException is logged and skipped instead of failing
                            // the whole refresh; e.g. three IDs with one rejected yield a list of
                            // two.
                            cameraIdentifier = Lists.createCameraIdentifier(str2, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + str2, e);
                        }
                        if (cameraIdentifier != null) {
                            arrayList3.add(cameraIdentifier);
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + arrayList3);
                    // The source is updated with the list and a null error before the sink
                    // completes, and both receive the same list object.
                    cameraPresenceSource.updateData(arrayList3, null);
                    resultSink.complete(arrayList3);
                } catch (Exception e2) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e2);
                    // On any failure the source records a null list with the error and the sink
                    // fails with the same exception; nothing is rethrown and the body still
                    // returns Unit.
                    cameraPresenceSource.updateData(null, e2);
                    resultSink.fail(e2);
                }
                return kotlinUnit;
            case 5: {
                AccountDetails accountDetails = (AccountDetails) this.first;
                ResultUtils.throwOnFailure(obj);
                ProfileFeatureViewModel profileFeatureViewModel = (ProfileFeatureViewModel) this.second;
                int stateVersion = ProfileFeatureViewModel.STATE_VERSION;
                // Each attempt copies whatever state is current with the new account details, so a
                // concurrent change is never overwritten by a copy of a stale state.
                StateCell uiState = profileFeatureViewModel.uiState;
                Object current;
                // retry until the state is swapped without a concurrent change
                while (!uiState.compareAndSet(current = uiState.getValue(), ProfileUiState.copyWith((ProfileUiState) current, accountDetails, false, 2))) {
                }
                return kotlinUnit;
            }
            case 6:
                ResultUtils.throwOnFailure(obj);
                ((TextFieldViewModel) this.first).dispatch(new TextChanged(((TextFieldScope) this.second).text));
                return kotlinUnit;
            case 7:
                ResultUtils.throwOnFailure(obj);
                ((ModelFeatureController) this.first).dispatch(new InitializeModel(((EmptyStateScope) this.second).primaryText, ((EmptyStateScope) this.second).secondaryText));
                return kotlinUnit;
            case 8:
                ResultUtils.throwOnFailure(obj);
                Object newItem = this.first;
                AppSessionManager appSessionManager = (AppSessionManager) this.second;
                // The casts require dataSource and channel to hold a deque buffer and a pending
                // queue; the new item is appended before the drain, so it precedes every queued
                // element in the buffer.
                DequeBuffer buffer = (DequeBuffer) appSessionManager.dataSource;
                buffer.addLast(newItem);
                PendingQueue channel = (PendingQueue) appSessionManager.channel;
                Object element = channel.poll();
                // Polls until the first PollFailure marker, appending each element in poll order;
                // an empty channel stops at once and the buffer holds just the new item.
                while (!(element instanceof PollFailure)) {
                    PollResults.unwrap(element);
                    buffer.addLast(element);
                    element = channel.poll();
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + buffer);
                ((Function1) appSessionManager.onPrune).invoke(buffer);
                return kotlinUnit;
            case 9:
                ResultUtils.throwOnFailure(obj);
                LifecycleTracker lifecycleTracker = (LifecycleTracker) this.first;
                // The state is stored before refresh runs, so refresh is called with the new state
                // already in place.
                lifecycleTracker.state = (LifecycleState) this.second;
                lifecycleTracker.refresh();
                return kotlinUnit;
            case 10:
                ResultUtils.throwOnFailure(obj);
                ((ResetPasswordViewModel) this.first).dispatch(new InitializeRequest2(((ResetPasswordRequest) this.second).email, ((ResetPasswordRequest) this.second).code, ((ResetPasswordRequest) this.second).password));
                return kotlinUnit;
            case 11: {
                ResultUtils.throwOnFailure(obj);
                // The dispatcher is taken from the scope's context; the cast requires its
                // DISPATCHER element to be a CoroutineDispatcher2.
                ContextElement contextElement = ((CoroutineScope2) this.first).coroutineContext().get(ContextKeys.DISPATCHER);
                CoroutineDispatcher2 dispatcher = (CoroutineDispatcher2) contextElement;
                CompletableResult completableResult = new CompletableResult();
                // The second captured function is launched with UNDISPATCHED start in the detached
                // scope, wrapped in a ResultForwarder that completes completableResult.
                AppUtils2.launch(DetachedScope.INSTANCE, dispatcher, CoroutineStart2.UNDISPATCHED, new ResultForwarder(completableResult, (Function2) this.second, null, (byte) 24));
                Object blockingResult;
                // If the result is already complete when launch returns, the loop is skipped and
                // getCompleted returns it directly; otherwise runBlocking on the same dispatcher
                // waits through AwaitBlock, and an interruption just retries while the result is
                // still incomplete.
                while (!completableResult.isCompleted()) {
                    try {
                        // runBlocking may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        blockingResult = Objects2.runBlocking(dispatcher, new AwaitBlock(completableResult, null, (byte) 1));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return blockingResult;
                }
                blockingResult = completableResult.getCompleted();
                return blockingResult;
            }
            case 12: {
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.second;
                ResultUtils.throwOnFailure(obj);
                DraftPayload payload = ((DraftMediaRequest) this.first).payload;
                // Stays false unless a save returns true, so a crash or an unknown payload yields
                // false.
                boolean saved = false;
                try {
                    boolean succeeded;
                    if (payload instanceof SingleMediaPayload) {
                        succeeded = multiRoleHandler.saveSingle((SingleMediaPayload) payload);
                    } else if (payload instanceof MultiMediaPayload) {
                        succeeded = multiRoleHandler.saveMulti((MultiMediaPayload) payload);
                    } else {
                        // A NoMediaPayload counts as a plain failure; any other payload type
                        // throws, and that throw is caught by the Throwable handler below, logged
                        // as a crash and returned as false.
                        if (!payload.equals(NoMediaPayload.INSTANCE)) {
                            throw new NoMatchingBranchException((byte) 8);
                        }
                        succeeded = false;
                    }
                    if (succeeded) {
                        AppLog.log(4, "feature.model", "draft media save succeeded:payload=".concat(Lists.toLogString(payload)));
                    } else {
                        AppLog.log(5, "feature.model", "draft media save failed:payload=".concat(Lists.toLogString(payload)));
                    }
                    saved = succeeded;
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    AppLog.log(6, "feature.model",
                            StringJoin.concat4("draft media save crashed:payload=", Lists.toLogString(payload), ",error=", ErrorFormat.describe(e)));
                }
                return Boolean.valueOf(saved);
            }
            case 13: {
                MediaSaver mediaSaver = (MediaSaver) this.second;
                ExportJob exportJob = (ExportJob) this.first;
                ResultUtils.throwOnFailure(obj);
                boolean mediaSaved = false;
                try {
                    // Ordinal 0 saves photos and 1 saves videos; any other ordinal throws inside
                    // the try and ends in the failure log with a false result.
                    int ordinal = exportJob.mediaKind.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoMatchingBranchException((byte) 8);
                        }
                        mediaSaved = mediaSaver.saveVideos(exportJob.videos);
                    } else {
                        mediaSaved = mediaSaver.savePhotos(exportJob.photos);
                    }
                } catch (CancellationException e) {
                    // Same catch order as kind 12: cancellation propagates, everything else is
                    // logged with the media kind, the count from MediaCounts and the error text.
                    throw e;
                } catch (Throwable e) {
                    MediaKind mediaKind = exportJob.mediaKind;
                    int mediaCount = MediaCounts.count(exportJob);
                    String error = ErrorFormat.describe(e);
                    AppLog.log(6, "feature.scan",
                            "save upload media failed:mediaKind=" + mediaKind + ",mediaCount=" + mediaCount + ",error=" + error);
                }
                return Boolean.valueOf(mediaSaved);
            }
            case 14:
                ResultUtils.throwOnFailure(obj);
                ((SubjectTracker) this.first).state.reset();
                ((Subscriber) this.second).unsubscribe();
                return kotlinUnit;
            case 15: {
                DataWriter dataWriter = (DataWriter) this.first;
                ResultUtils.throwOnFailure(obj);
                // Collects the id of each data source keyed in the writer's snapshot into a list
                // sized by sizeOrDefault, with 10 as its fallback.
                Iterable keys = (Iterable) dataWriter.snapshot().keySet();
                ArrayList arrayList4 = new ArrayList(Lists.sizeOrDefault(keys, 10));
                for (ModelDataSource modelDataSource : (Iterable<ModelDataSource>) keys) {
                    arrayList4.add(modelDataSource.id);
                }
                Set set = (Set) this.second;
                // The result is true when any requested id is missing from the snapshot. SelectAll
                // is checked by identity before anything else, and an empty set gives false; e.g.
                // with ids [a, b], {a, c} gives true and {a} gives false.
                if (set == SelectAll.INSTANCE) {
                    return Boolean.TRUE;
                }
                Iterable iterable = set;
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    if (!arrayList4.contains((String) iterator.next())) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 16:
                ResultUtils.throwOnFailure(obj);
                RegistryEntry registryEntry = (RegistryEntry) this.first;
                // The entry is removed from its owner's registry under its key only once it has no
                // children; otherwise nothing changes.
                if (registryEntry.children().isEmpty()) {
                    registryEntry.owner.registry.remove(registryEntry.key);
                }
                return kotlinUnit;
            case 17: {
                ResultUtils.throwOnFailure(obj);
                // An empty set does nothing; otherwise a selection built over the set decides the
                // focus mode.
                if (!((Set) this.first).isEmpty()) {
                    CameraSelection cameraSelection = new CameraSelection((Set) this.first, true);
                    // Defaults to 1 unless the selection is ready with a selected camera whose
                    // configured mode is not -1; e.g. a configured 2 gives 2, while a configured
                    // -1 or a selection that is not ready gives 1.
                    int focusMode = 1;
                    CameraInfo cameraInfo = ((Aggregator) cameraSelection.availability.getValue()).isReady() ? (CameraInfo) cameraSelection.selectedInfo.getValue() : null;
                    if (cameraInfo != null) {
                        int configuredMode = cameraInfo.settings.focusMode;
                        if (configuredMode != -1) {
                            focusMode = configuredMode;
                        }
                    }
                    boolean changed = false;
                    CameraController cameraController;
                    // The compare and write happen under the controller's lock, while
                    // applySettings runs after the lock is released and only when the mode
                    // actually changed, so repeating the same value does no work.
                    synchronized (((CameraController) this.second).lock) {
                        cameraController = (CameraController) this.second;
                        if (cameraController.focusMode != focusMode) {
                            cameraController.focusMode = focusMode;
                            changed = true;
                        }
                    }
                    if (changed) {
                        cameraController.applySettings();
                    }
                }
                return kotlinUnit;
            }
            case 18: {
                ResultUtils.throwOnFailure(obj);
                CameraController cameraController = (CameraController) this.first;
                long requestId = ((ByteCounter) this.second).value;
                PagedQueryApi pagedQueryApi = cameraController.session;
                // Without a session the request fails through reportError and nothing is
                // submitted.
                if (pagedQueryApi == null) {
                    cameraController.reportError(new CodedException("Camera is not active.", (byte) 1));
                } else {
                    boolean isCurrent;
                    // A request whose id no longer matches the controller's current id is dropped
                    // without any report, so only the latest request submits parameters.
                    synchronized (cameraController.lock) {
                        isCurrent = requestId == cameraController.requestId;
                    }
                    if (isCurrent) {
                        int flashMode;
                        int focusMode;
                        boolean torchEnabled;
                        Integer exposureLevel;
                        // The four settings are read together under one lock so the request is
                        // built from a single consistent snapshot, then used outside the lock.
                        synchronized (cameraController.lock) {
                            flashMode = cameraController.flashMode;
                            focusMode = cameraController.focusMode;
                            torchEnabled = cameraController.torchEnabled;
                            exposureLevel = cameraController.exposureLevel;
                        }
                        int aeMode = cameraController.desiredAeMode(flashMode, torchEnabled, exposureLevel);
                        // The wanted focus value is 3 only when focusMode is 3; every other
                        // focusMode, including 1, gives 4.
                        int afMode = 3;
                        if (focusMode == 1 || focusMode != 3) {
                            afMode = 4;
                        }
                        CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                        // The exposure value comes from desiredAeMode over the snapshot, then
                        // passes through supportedAeMode against the camera's capabilities.
                        Integer aeModeValue = ComposeUiHelpersKt.supportedAeMode(cameraController.camera.capabilities, aeMode);
                        ApiParam apiParam = new ApiParam(key, aeModeValue);
                        CaptureRequest.Key<Integer> key2 = CaptureRequest.CONTROL_AF_MODE;
                        CameraCapabilities capabilities = cameraController.camera.capabilities;
                        // Falls back in order: the wanted value if the camera lists it, else 4 if
                        // listed, else 1 if listed, else 0. E.g. focusMode 3 with listed modes {1,
                        // 4} gives 4; with {0, 1} it gives 1.
                        int resolvedAfMode = 4;
                        if (ComposeUiHelpersKt.afModes(capabilities).contains(afMode)) {
                            resolvedAfMode = afMode;
                        } else if (!ComposeUiHelpersKt.afModes(capabilities).contains(4)) {
                            resolvedAfMode = ComposeUiHelpersKt.afModes(capabilities).contains(1) ? 1 : 0;
                        }
                        Integer afModeValue = resolvedAfMode;
                        ApiParam apiParam2 = new ApiParam(key2, afModeValue);
                        CaptureRequest.Key<Integer> key3 = CaptureRequest.CONTROL_AWB_MODE;
                        CameraCapabilities capabilities2 = cameraController.camera.capabilities;
                        // White balance is 1 when the camera lists 1, otherwise 0.
                        Integer awbModeValue = (ComposeUiHelpersKt.awbModes(capabilities2).contains(1) || ComposeUiHelpersKt.awbModes(capabilities2).contains(1)) ? 1 : 0;
                        Map parameters = MapCopy.mapOf(new ApiParam[]{apiParam, apiParam2, new ApiParam(key3, awbModeValue)});
                        try {
                            CoroutineJob submitJob = pagedQueryApi.flowWithFilter(parameters, CameraKey.DEFAULT, SubmitMode.STANDARD);
                            List listeners;
                            synchronized (cameraController.lock) {
                                // Listeners are copied under the lock, and the completion callback
                                // receives that copy together with the controller.
                                listeners = CollectionUtils2.copyToList(cameraController.listeners);
                            }
                            submitJob.invokeOnCompletion(new ClosureDispatch(listeners, cameraController, (byte) 25));
                        } catch (Exception e3) {
                            cameraController.reportError(e3);
                        }
                    }
                }
                return kotlinUnit;
            }
            case 19:
                ResultUtils.throwOnFailure(obj);
                ((ItemSelector) this.first).dispatch(new TimestampSelected(((TimestampHolder) this.second).timestamp));
                return kotlinUnit;
            case 20:
                ResultUtils.throwOnFailure(obj);
                ((CacheRefreshOwner) this.first).dispatch(new SheetOpened(((SheetScope) this.second).sheet));
                return kotlinUnit;
            case 21:
                ResultUtils.throwOnFailure(obj);
                // Returns the job launched in the scope that create stored in first, running a
                // PeriodicTaskBlock over the captured task.
                return AppUtils2.launchWithStartDefaults$default((CoroutineScope2) this.first, null, null, new PeriodicTaskBlock((PeriodicTask) this.second, (Continuation2) null, (byte) 6), 3);
            case 22:
                ResultUtils.throwOnFailure(obj);
                ((UploadViewModel) this.first).dispatch(new UploadStarted(((UploadSetup) this.second).source, ((UploadSetup) this.second).title, ((UploadSetup) this.second).description, ((UploadSetup) this.second).options));
                return kotlinUnit;
            case 23:
                ResultUtils.throwOnFailure(obj);
                Long newId = (Long) this.first;
                UploadViewModel uploadViewModel = (UploadViewModel) this.second;
                // Any earlier upload job is cancelled before the state update with the new id; a
                // null job means there is nothing to cancel.
                Cancellable cancellable = uploadViewModel.uploadJob;
                if (cancellable != null) {
                    cancellable.cancel(null);
                }
                uploadViewModel.updateState(new TaggedInvoker2(newId, (byte) 24));
                return kotlinUnit;
            case 24:
                ResultUtils.throwOnFailure(obj);
                ((CameraSelection) this.first).select(((SelectionEvent) this.second).value);
                return kotlinUnit;
            case 25:
                ResultUtils.throwOnFailure(obj);
                HomeMenuScope homeMenuScope = (HomeMenuScope) this.second;
                int iOrdinal = homeMenuScope.purpose.ordinal();
                // Purpose ordinal 0 maps to Register, 1 to ResetPassword and 2 to DeleteAccount;
                // any other ordinal leaves null and reaches Unreachable.raise, and the null return
                // is reached only if raise returns.
                VerificationType verificationType = iOrdinal != 0 ? iOrdinal != 1 ? iOrdinal != 2 ? null : VerificationType.DeleteAccount : VerificationType.ResetPassword : VerificationType.Register;
                if (verificationType == null) {
                    Unreachable.raise();
                    return null;
                }
                ((VerifyEmailViewModel) this.first).dispatch(new VerificationRequested(homeMenuScope.email, verificationType, homeMenuScope.token, homeMenuScope.password, homeMenuScope.autoLogin, homeMenuScope.destination));
                return kotlinUnit;
            case 26:
                ResultUtils.throwOnFailure(obj);
                WebAction webAction = (WebAction) this.first;
                WebView webView = (WebView) this.second;
                // GoBack navigates the view back and Reload reloads it; any other action reaches
                // Unreachable.raise.
                if (webAction instanceof GoBack) {
                    webView.goBack();
                } else {
                    if (!(webAction instanceof Reload)) {
                        Unreachable.raise();
                        return null;
                    }
                    webView.reload();
                }
                return kotlinUnit;
            default:
                ResultUtils.throwOnFailure(obj);
                ((LoginViewModel) this.first).dispatch(new NavigateTo(((SettingsListScope) this.second).destination));
                return kotlinUnit;
        }
    }

    /**
     * Leaves first null; create fills it with the invoke argument for kinds 5, 8, 11, 15, 21, 23
     * and 26.
     */
    public StateMachineCoroutine2(Object second, Continuation2 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
    }

    public StateMachineCoroutine2(Object first, Object second, Continuation2 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new StateMachineCoroutine2((String) this.first, (MutableState2) this.second, continuation, (byte) 0);
            case 1:
                return new StateMachineCoroutine2((ModelSearchViewModel) this.first, (SearchQuery) this.second, continuation, (byte) 1);
            case 2:
                return new StateMachineCoroutine2((Releasable) this.first, (Handle) this.second, continuation, (byte) 2);
            case 3:
                return new StateMachineCoroutine2((ArrayList) this.first, (PrimaryStore) this.second, continuation, (byte) 3);
            case 4:
                return new StateMachineCoroutine2((CameraPresenceSource) this.first, (ResultSink) this.second, continuation, (byte) 4);
            case 5:
                StateMachineCoroutine2 stateMachineCoroutine2 = new StateMachineCoroutine2((ProfileFeatureViewModel) this.second, continuation, (byte) 5);
                stateMachineCoroutine2.first = obj;
                return stateMachineCoroutine2;
            case 6:
                return new StateMachineCoroutine2((TextFieldViewModel) this.first, (TextFieldScope) this.second, continuation, (byte) 6);
            case 7:
                return new StateMachineCoroutine2((ModelFeatureController) this.first, (EmptyStateScope) this.second, continuation, (byte) 7);
            case 8:
                StateMachineCoroutine2 stateMachineCoroutine22 = new StateMachineCoroutine2((AppSessionManager) this.second, continuation, (byte) 8);
                stateMachineCoroutine22.first = obj;
                return stateMachineCoroutine22;
            case 9:
                return new StateMachineCoroutine2((LifecycleTracker) this.first, (LifecycleState) this.second, continuation, (byte) 9);
            case 10:
                return new StateMachineCoroutine2((ResetPasswordViewModel) this.first, (ResetPasswordRequest) this.second, continuation, (byte) 10);
            case 11:
                StateMachineCoroutine2 stateMachineCoroutine23 = new StateMachineCoroutine2((Function2) this.second, continuation, (byte) 11);
                stateMachineCoroutine23.first = obj;
                return stateMachineCoroutine23;
            case 12:
                return new StateMachineCoroutine2((DraftMediaRequest) this.first, (MultiRoleHandler) this.second, continuation, (byte) 12);
            case 13:
                return new StateMachineCoroutine2((ExportJob) this.first, (MediaSaver) this.second, continuation, (byte) 13);
            case 14:
                return new StateMachineCoroutine2((SubjectTracker) this.first, (Subscriber) this.second, continuation, (byte) 14);
            case 15:
                StateMachineCoroutine2 stateMachineCoroutine24 = new StateMachineCoroutine2((Set) this.second, continuation, (byte) 15);
                stateMachineCoroutine24.first = obj;
                return stateMachineCoroutine24;
            case 16:
                return new StateMachineCoroutine2((RegistryEntry) this.first, (RegistryHost) this.second, continuation, (byte) 16);
            case 17:
                return new StateMachineCoroutine2(continuation, (Set) this.first, (CameraController) this.second, (byte) 17);
            case 18:
                return new StateMachineCoroutine2(continuation, (CameraController) this.first, (ByteCounter) this.second, (byte) 18);
            case 19:
                return new StateMachineCoroutine2((ItemSelector) this.first, (TimestampHolder) this.second, continuation, (byte) 19);
            case 20:
                return new StateMachineCoroutine2((CacheRefreshOwner) this.first, (SheetScope) this.second, continuation, (byte) 20);
            case 21:
                StateMachineCoroutine2 stateMachineCoroutine25 = new StateMachineCoroutine2((PeriodicTask) this.second, continuation, (byte) 21);
                stateMachineCoroutine25.first = obj;
                return stateMachineCoroutine25;
            case 22:
                return new StateMachineCoroutine2((UploadViewModel) this.first, (UploadSetup) this.second, continuation, (byte) 22);
            case 23:
                StateMachineCoroutine2 stateMachineCoroutine26 = new StateMachineCoroutine2((UploadViewModel) this.second, continuation, (byte) 23);
                stateMachineCoroutine26.first = obj;
                return stateMachineCoroutine26;
            case 24:
                return new StateMachineCoroutine2((CameraSelection) this.first, (SelectionEvent) this.second, continuation, (byte) 24);
            case 25:
                return new StateMachineCoroutine2((VerifyEmailViewModel) this.first, (HomeMenuScope) this.second, continuation, (byte) 25);
            case 26:
                StateMachineCoroutine2 stateMachineCoroutine27 = new StateMachineCoroutine2((WebView) this.second, continuation, (byte) 26);
                stateMachineCoroutine27.first = obj;
                return stateMachineCoroutine27;
            default:
                // Any kind without its own case is rebuilt as kind 27.
                return new StateMachineCoroutine2((LoginViewModel) this.first, (SettingsListScope) this.second, continuation, (byte) 27);
        }
    }
}
