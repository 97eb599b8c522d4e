/*
 * Suspend lambda whose `kind` picks one of six jobs. Kind 0 launches two observing tasks. Kind 1
 * adds a file to a legacy photo draft. Kind 2 publishes a list. Kind 3 handles a model rename
 * result, kind 4 sends a command to a WebView, and the default handles a review prompt. `create`
 * copies the captured values into a fresh instance and, except for kind 1, stores the incoming
 * value in `argument`. `invoke` calls `create` and then `invokeSuspend`. Kinds 0 and 1 return that
 * result, and the rest return `UnitResult`.
 */
package unnamed;

import android.webkit.WebView;

import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.entity.PhotoDraftEntity;

import java.io.File;
import java.util.List;

public final class PhotoDraftCoroutine extends CoroutineLambda implements Lambda2 {

    /**
     * Holds the value passed to `create` (a scope, list or load result), except for kind 1, where
     * it holds the draft repository holder.
     */
    public Object argument;

    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Kind 1 constructor. The repository holder goes in `argument`, and the draft id, username,
     * source path and source MD5 go in the four slots.
     */
    public PhotoDraftCoroutine(DraftRepoHolder draftRepoHolder, String draftId, String username, String sourcePath, String sourceMd5, Continuation2 continuation2) {
        this.kind = 1;
        this.argument = draftRepoHolder;
        this.first = draftId;
        this.second = username;
        this.third = sourcePath;
        this.fourth = sourceMd5;
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (this.kind) {
            case 0: {
                PhotoDraftCoroutine coroutine = new PhotoDraftCoroutine((ObserveController) this.first, (ObservedFlow) this.second, (ObserveHandler) this.third, (CollectHandler) this.fourth, continuation, (byte) 0);
                coroutine.argument = value;
                return coroutine;
            }
            case 1:
                // Kind 1 ignores `value` and rebuilds from its own captured fields.
                return new PhotoDraftCoroutine((DraftRepoHolder) this.argument, (String) this.first, (String) this.second, (String) this.third, (String) this.fourth, continuation);
            case 2: {
                PhotoDraftCoroutine coroutine = new PhotoDraftCoroutine((ValueHolder) this.first, (ListStateController) this.second, (BooleanFlag) this.third, (Integer) this.fourth, continuation, (byte) 2);
                coroutine.argument = value;
                return coroutine;
            }
            case 3: {
                PhotoDraftCoroutine coroutine = new PhotoDraftCoroutine((StateGuard) this.first, (ModelRenameHandler) this.second, (ModelRenameRequest) this.third, (String) this.fourth, continuation, (byte) 3);
                coroutine.argument = value;
                return coroutine;
            }
            case 4: {
                PhotoDraftCoroutine coroutine = new PhotoDraftCoroutine((WebCommand) this.first, (SuspendFunction1) this.second, (MutableState2) this.third, (MutableState2) this.fourth, continuation, (byte) 4);
                coroutine.argument = value;
                return coroutine;
            }
            default: {
                PhotoDraftCoroutine coroutine = new PhotoDraftCoroutine((StateGuard) this.first, (ReviewPromptController) this.second, (SuspendFunction1) this.third, (ReviewTrigger) this.fourth, continuation, (byte) 5);
                coroutine.argument = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 return `invokeSuspend`'s result, which is a launched job for kind
                // 0 and a draft result for kind 1.
                return ((PhotoDraftCoroutine) create((LaunchScope) value, (Continuation2) continuation)).invokeSuspend(unit);
            case 1:
                return ((PhotoDraftCoroutine) create((LaunchScope) value, (Continuation2) continuation)).invokeSuspend(unit);
            case 2:
                ((PhotoDraftCoroutine) create((List) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((PhotoDraftCoroutine) create((LoadResult) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((PhotoDraftCoroutine) create((LaunchScope) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((PhotoDraftCoroutine) create((LoadResult) value, (Continuation2) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LoadPending pending = LoadPending.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        List files = null;
        switch (this.kind) {
            case 0: {
                ResultHandler.throwOnFailure(result);
                LaunchScope scope = (LaunchScope) this.argument;
                ObserveController controller = (ObserveController) this.first;
                Launcher.launch(scope, null, null, new ObserveTask(controller, (ObservedFlow) this.second, (ObserveHandler) this.third, null, (byte) 9), 3);
                // Both tasks are launched in the same scope. Only the second launch's return value
                // is handed back.
                return Launcher.launch(scope, null, null, new CollectTask(controller, (CollectHandler) this.fourth, null, (byte) 13), 3);
            }
            case 1: {
                ResultHandler.throwOnFailure(result);
                DraftRepository repository = (DraftRepository) ((DraftRepoHolder) this.argument).repository;
                String draftId = (String) this.first;
                String username = (String) this.second;
                String sourcePath = (String) this.third;
                String sourceMd5 = (String) this.fourth;
                // These `getClass` calls throw NullPointerException if the repository, id, path or
                // MD5 is null. `username` is not checked.
                repository.getClass();
                draftId.getClass();
                sourcePath.getClass();
                sourceMd5.getClass();
                DraftKey draftKey = Checks.parseDraftKey(draftId);
                // Every early exit below leaves this no-op result in place.
                Object objDeferred = NoOpResult.INSTANCE;
                if (draftKey != null) {
                    // Only `LegacyPhoto` keys continue; other types end with the no-op result.
                    if (draftKey.type != DraftType.LegacyPhoto) {
                        draftKey = null;
                    }
                    if (draftKey != null) {
                        // The key's id must parse as a long. A value such as "42" gives room id
                        // 42, while a non-numeric id gives null and the no-op result.
                        Long id = IntParser.toLongOrNull(draftKey.id);
                        if (id != null) {
                            long roomId = id;
                            PhotoDraftDao photoDao = repository.photoDao;
                            PhotoDraftEntity photoDraftEntity = photoDao.queryByRoomId(roomId);
                            // The draft must exist and belong to the same username.
                            if (photoDraftEntity != null && Objects2.equal(photoDraftEntity.getUsername(), username)) {
                                String localSaveFolder = photoDraftEntity.getLocalSaveFolder();
                                if (localSaveFolder == null) {
                                    localSaveFolder = "";
                                }
                                // A null folder becomes "" so that it fails the blank check, just
                                // as a blank folder does.
                                if (!StringChecks.isBlank(localSaveFolder)) {
                                    File sourceFile = new File(sourcePath);
                                    // The source path must name an existing regular file; a
                                    // directory or missing path ends here.
                                    if (!sourceFile.isFile()) {
                                        sourceFile = null;
                                    }
                                    if (sourceFile != null) {
                                        Object copyResult;
                                        try {
                                            File file = CoreUtils.copyToFolder(sourceFile, localSaveFolder);
                                            String absolutePath = file.getAbsolutePath();
                                            // A blank source MD5 is replaced by the MD5 computed
                                            // from the copied file.
                                            String finalMd5 = StringChecks.isBlank(sourceMd5) ? CoreUtils.md5(file) : sourceMd5;
                                            String fileList = photoDraftEntity.getFileList();
                                            absolutePath.getClass();
                                            // The file list is changed in memory before the MD5
                                            // map is checked. If that map comes back null, the
                                            // entity is never saved.
                                            photoDraftEntity.setFileList(CoreUtils.updateFileList(fileList, localSaveFolder, absolutePath));
                                            String pathMd5 = CoreUtils.updatePathMd5(photoDraftEntity.getPathMD5(), localSaveFolder, absolutePath, finalMd5);
                                            // A null path-MD5 map makes the result a no-op, and
                                            // the copy is deleted unless it resolves to the source
                                            // file's own path.
                                            if (pathMd5 == null) {
                                                // Drop the copy unless it is the source file itself
                                                if (!Objects2.equal(file.getAbsolutePath(), sourceFile.getAbsoluteFile().getAbsolutePath())) {
                                                    file.delete();
                                                }
                                                copyResult = objDeferred;
                                            } else {
                                                photoDraftEntity.setPathMD5(pathMd5);
                                                photoDao.saveData(photoDraftEntity);
                                                DraftContent content = DraftRepository.toDraftContent(photoDraftEntity);
                                                DraftFiles draftFiles;
                                                if (content instanceof DraftFiles) {
                                                    draftFiles = (DraftFiles) content;
                                                } else {
                                                    draftFiles = null;
                                                }
                                                if (draftFiles != null) {
                                                    files = draftFiles.files;
                                                }
                                                if (files == null) {
                                                    files = EmptyListHolder.INSTANCE;
                                                }
                                                // The non-empty-list result is built only when the
                                                // saved draft still converts to `DraftFiles` with at
                                                // least one file; otherwise the result is the no-op.
                                                if (!files.isEmpty()) {
                                                    copyResult = new InviteRepository(files);
                                                } else {
                                                    copyResult = objDeferred;
                                                }
                                            }
                                        } catch (Throwable th) {
                                            // Any exception from copying, hashing or saving is
                                            // logged, and the call then returns the no-op result.
                                            copyResult = new Failure(th);
                                            Logger2.log(6, "feature.model", "photo draft file add failed:error=" + Extensions.describeThrowable(th));
                                        }
                                        if (!(copyResult instanceof Failure)) {
                                            objDeferred = copyResult;
                                        }
                                        // Both possible values must be `DraftResult` instances, or
                                        // this cast throws.
                                        objDeferred = (DraftResult) objDeferred;
                                    }
                                }
                            }
                        }
                    }
                }
                return objDeferred;
            }
            case 2: {
                List items = (List) this.argument;
                ResultHandler.throwOnFailure(result);
                ((ValueHolder) this.first).value = items;
                ListStateController controller = (ListStateController) this.second;
                boolean empty = items.isEmpty();
                int stability = ListStateController.stability;
                // The new state carries both the items and whether the list is empty.
                controller.setState(new DispatchingFunction2(items, empty, (byte) 4));
                BooleanFlag flag = (BooleanFlag) this.third;
                // The flag makes this selection happen once: only on the first non-empty list,
                // using the index captured in `fourth`.
                if (!flag.value && !items.isEmpty()) {
                    flag.value = true;
                    controller.select((Integer) this.fourth, null);
                }
                return unit;
            }
            case 3: {
                String newName = (String) this.fourth;
                ModelRenameRequest request = (ModelRenameRequest) this.third;
                LoadResult state = (LoadResult) this.argument;
                ResultHandler.throwOnFailure(result);
                StateGuard guard = (StateGuard) this.first;
                ModelRenameHandler handler = (ModelRenameHandler) this.second;
                LocalDataSource dataSource = handler.dataSource;
                LocalDataSource effects = handler.dataSource;
                // Results are ignored unless the guard accepts the data source's current state.
                if (guard.accepts(dataSource.currentState())) {
                    // A pending result posts the rename effect with flag 0.
                    if (Objects2.equal(state, pending)) {
                        effects.post(new RenameResultEffect(request, (byte) 0));
                    } else if (state instanceof LoadSuccess) {
                        Logger2.log(4, "feature.model", "preview model rename succeeded:category=" + request.category);
                        // On success the new name is posted, and a renamed event carrying the
                        // category, model id and new name is emitted.
                        effects.post(new TextEffect(newName, (byte) 17));
                        ServiceLocator services = handler.services;
                        ModelCategory category = request.category;
                        String modelId = request.modelId;
                        category.getClass();
                        modelId.getClass();
                        ModelEventBus eventBus = (ModelEventBus) services.modelEvents;
                        eventBus.getClass();
                        eventBus.events.emit(new ModelRenamedEvent(category, modelId, newName));
                    } else if (state instanceof LoadFailure) {
                        ModelCategory category = request.category;
                        String error = Extensions.describeError(((LoadFailure) state).error);
                        Logger2.log(6, "feature.model", "preview model rename failed:category=" + category + ",error=" + error);
                        // A failure is logged with its category and error, then the rename effect
                        // is posted with flag 1.
                        effects.post(new RenameResultEffect(request, (byte) 1));
                    } else {
                        Unreachable.fail();
                        // Any other result type reaches `Unreachable.fail`, and if that returns,
                        // the method returns null.
                        unit = null;
                    }
                }
                return unit;
            }
            case 4: {
                LaunchScope scope = (LaunchScope) this.argument;
                ResultHandler.throwOnFailure(result);
                WebCommand command = (WebCommand) this.first;
                // Nothing is sent for a null command, a null WebView, or while the ready flag in
                // `fourth` is false.
                if (command != null) {
                    CallbackState webViewState = (MutableState2) this.third;
                    JsonFormat format = WebBridge.json;
                    WebView webView = (WebView) webViewState.getValue();
                    if (webView != null && (Boolean) ((MutableState2) this.fourth).getValue()) {
                        Object sendResult;
                        try {
                            JsonCodec codec = WebBridge.json;
                            String payload = command.payload;
                            codec.getClass();
                            String encodedPayload = codec.encodeToString(TextSerializer.INSTANCE, payload);
                            // The script is the method name followed by the encoded payload in
                            // parentheses. A method `m` with encoded payload `E` becomes `m(E)`,
                            // and the script's result is not read.
                            webView.evaluateJavascript(MessageFormatter2.concat(command.method.name, "(", encodedPayload, ")"), null);
                            sendResult = unit;
                        } catch (Throwable th) {
                            sendResult = new Failure(th);
                        }
                        // `onSent` is told the command id only when evaluation did not throw.
                        // Otherwise the method and error are logged.
                        if (!(sendResult instanceof Failure)) {
                            SuspendFunction1 onSent = (SuspendFunction1) this.second;
                            long commandId = command.id;
                            onSent.invoke(new Long(commandId));
                        } else {
                            WebMethod method = command.method;
                            String error = Extensions.describeThrowable(ResultSupport.exceptionOrNull(sendResult));
                            Logger2.log(6, "feature.model", "Web command send failed:method=" + method + ",error=" + error);
                        }
                    }
                }
                return unit;
            }
            default: {
                ReviewTrigger trigger = (ReviewTrigger) this.fourth;
                LoadResult state = (LoadResult) this.argument;
                ResultHandler.throwOnFailure(result);
                StateGuard guard = (StateGuard) this.first;
                ReviewPromptController controller = (ReviewPromptController) this.second;
                LocalDataSource dataSource = controller.dataSource;
                // Nothing happens unless the guard accepts the current state and the result is not
                // pending.
                if (guard.accepts(dataSource.currentState()) && !Objects2.equal(state, pending)) {
                    unhandled: {
                        if (state instanceof LoadSuccess) {
                            // The predicate in `third` decides whether the loaded data should
                            // trigger the prompt. If it returns false, the method just returns
                            // unit.
                            if ((Boolean) ((SuspendFunction1) this.third).invoke(((LoadSuccess) state).data)) {
                                // The trigger's ordinal picks the event name: 0 is
                                // "FirstThumbsUp", 1 is "FirstExport" and 2 is "ThirdUpload". Any
                                // other ordinal reaches `Unreachable.fail`, and then the method
                                // returns null.
                                int ordinal = trigger.ordinal();
                                String event;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            Unreachable.fail();
                                            break unhandled;
                                        }
                                        event = "ThirdUpload";
                                    } else {
                                        event = "FirstExport";
                                    }
                                } else {
                                    event = "FirstThumbsUp";
                                }
                                Checks.recordEvent(controller.preferences, event);
                                dataSource.post(new ReviewPromptEffect(trigger, event, (byte) 21));
                                // Any earlier review check job is cancelled, so that at most one
                                // check started here runs at a time.
                                JobHandle previousJob = controller.reviewJob;
                                if (previousJob != null) {
                                    previousJob.cancel(null);
                                }
                                ReviewRepository reviewRepository = (ReviewRepository) controller.reviewServices.repository;
                                reviewRepository.getClass();
                                ReviewCheckTask checkTask = new ReviewCheckTask(reviewRepository, null, (byte) 0);
                                FlowFromTask taskFlow = new FlowFromTask(checkTask, (byte) 8);
                                TaskDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
                                FlowSource mappedFlow = FlowOperators.map(Extensions.flowOn(taskFlow, DispatcherPool.IO), new ReviewMapper((byte) 25));
                                CatchBlock catchBlock = new CatchBlock(2, null, (byte) 13);
                                // The check runs on the IO dispatcher, is mapped and wrapped in a
                                // catch block, and is launched in the data source's scope. The new
                                // job is kept so the next trigger can cancel it.
                                controller.reviewJob = FlowLauncher.launchIn(new CatchingFlow(mappedFlow, catchBlock, (byte) 2), ScopeProvider.scopeOf((ScopeOwner) dataSource.scope));
                            }
                            return unit;
                        }
                        if (state instanceof LoadFailure) {
                            // A failed load is only logged; no effect is posted.
                            Logger2.log(5, "feature.model",
                                    "review prompt check failed:error=".concat(Extensions.describeError(((LoadFailure) state).error)));
                            return unit;
                        }
                        Unreachable.fail();
                    }
                    unit = null;
                }
                return unit;
            }
        }
    }

    /**
     * Constructor for every kind except 1. `argument` stays unset until `create` assigns the
     * incoming value.
     */
    public PhotoDraftCoroutine(Object first, Object second, Object third, Object fourth, Continuation2 continuation, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        super(2, continuation);
    }
}
