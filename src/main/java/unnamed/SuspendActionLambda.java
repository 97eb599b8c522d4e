/*
 * Runs one of thirty small coroutine bodies behind a single Function2 type, with the body chosen
 * by the byte label fixed at construction. A call to invoke first asks create for a fresh instance
 * with the same label, then runs invokeSuspend on that instance with Unit as the resumed value.
 * create moves the captured values into the new instance in one of two ways. For some labels the
 * call argument p1 becomes receiver; for the others the current receiver and captured pair are
 * passed on and p1 is dropped. invokeSuspend reads receiver and captured, runs the chosen body
 * without suspending, and returns either Unit or a computed value such as a loaded PAG file, a
 * Boolean, a list or a lookup result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.libpag.PAGFile;

import sun.misc.Unsafe;

/**
 * Several two-argument suspend lambdas merged into one class; {@code label} selects the body.
 */
public final class SuspendActionLambda extends SuspendLambda2 implements Function2 {
    /**
     * Picks the branch in invoke, create and invokeSuspend. create always passes the same value to
     * the new instance. Any value outside 0 to 28 falls to the default branch, which create builds
     * with 29.
     */
    public final byte label;
    /**
     * Not final because create assigns it after construction for labels that take the call
     * argument as receiver. For the other labels it holds the first of two values fixed when the
     * lambda was built.
     */
    public Object receiver;
    /**
     * The value closed over by the body. For example, the view model whose state flow a body
     * updates, or the path a reader loads.
     */
    public final Object captured;

    /**
     * Used for labels whose body needs two fixed values. Both are stored up front, and the arity 2
     * passed to super matches the two parameters of invoke.
     */
    public SuspendActionLambda(Object receiver, Object captured, Continuation2 completion, byte label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Used for labels whose body works on the call argument. receiver stays null here until create
     * sets it to p1, so invokeSuspend must not run on an instance built this way before create has
     * filled it.
     */
    public SuspendActionLambda(Object captured, Continuation2 completion, byte label) {
        super(2, completion);
        this.label = label;
        this.captured = captured;
    }

    /**
     * Each call works on a new instance from create, so the receiver set for one call is never
     * left on this instance. p1 is cast to the type the label expects, and a wrong type fails with
     * ClassCastException before any body runs. Labels 5, 6, 8, 13, 14, 18, 19, 20, 22 and 24
     * return what invokeSuspend produced. Every other label discards it and returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        SuspendActionLambda createdLambda;
        // Unit serves both as the resume value handed to invokeSuspend, which passes
        // throwOnFailure because it is not a failure, and as the return value for labels whose
        // body result is not needed.
        Object result = KotlinUnit.INSTANCE;

        switch (this.label) {
            case 0:
                createdLambda = (SuspendActionLambda) create((ActionScope)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 1:
                createdLambda = (SuspendActionLambda) create((ActionOwner)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 2:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 3:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 4:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 5:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 6:
                createdLambda = (SuspendActionLambda) create((AuthResponse)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 7:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 8:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 9:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 10:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 11:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 12:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 13:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 14:
                createdLambda = (SuspendActionLambda) create((BaseHolder)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 15:
                createdLambda = (SuspendActionLambda) create((DataWriter)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 16:
                createdLambda = (SuspendActionLambda) create((Config2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 17:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 18:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 19:
                createdLambda = (SuspendActionLambda) create((ResultCheck)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 20:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 21:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 22:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 23:
                createdLambda = (SuspendActionLambda) create((MeasureUnit)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 24:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                return createdLambda.invokeSuspend(result);
            case 25:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 26:
                createdLambda = (SuspendActionLambda) create((LoadResult)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 27:
                createdLambda = (SuspendActionLambda) create((Request2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            case 28:
                createdLambda = (SuspendActionLambda) create((CoroutineScope2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
            default:
                createdLambda = (SuspendActionLambda) create((Request2)p1, (Continuation2)p2);
                createdLambda.invokeSuspend(result);
                return result;
        }
    }

    /**
     * Builds the per-call instance that invoke runs. For labels 0, 1, 6, 13, 14, 15, 16, 19, 20,
     * 23, 26, 27 and the default, p1 becomes the new receiver. For all other labels p1 is not
     * stored, and the new instance gets this instance's receiver and captured. The continuation p2
     * always becomes the completion.
     */
    @Override
    public final Continuation2 create(Object p1, Continuation2 p2) {
        Continuation2 completion;
        Object captured;
        byte label = this.label;

        switch (label) {
            // Single-capture pattern: captured is carried over and the call argument is attached
            // as receiver right after construction.
            case 0:
                captured = this.captured;
                completion = new SuspendActionLambda((ProfileViewModel) captured, p2, (byte) 0);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 1:
                captured = this.captured;
                completion = new SuspendActionLambda((ProfileFeature) captured, p2, (byte) 1);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            // Two-value pattern: the receiver and captured set at construction are handed on
            // unchanged, so the invoke argument plays no part in the body.
            case 2:
                captured = this.captured;
                return new SuspendActionLambda((UploadTask) this.receiver, (NavigationDispatcher) captured, p2, (byte) 2);
            case 3:
                captured = this.captured;
                return new SuspendActionLambda((PreviewController) this.receiver, (RestrictSlot) captured, p2, (byte) 3);
            case 4:
                captured = this.captured;
                return new SuspendActionLambda((TaskHolder) this.receiver, (RestrictSlot) captured, p2, (byte) 4);
            case 5:
                captured = this.captured;
                return new SuspendActionLambda((Context) this.receiver, (AssetPath) captured, p2, (byte) 5);
            case 6:
                captured = this.captured;
                completion = new SuspendActionLambda((SessionManager2) captured, p2, (byte) 6);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 7:
                captured = this.captured;
                return new SuspendActionLambda((CacheHolder) this.receiver, (Completion) captured, p2, (byte) 7);
            case 8:
                captured = this.captured;
                return new SuspendActionLambda((ArchiveReader) this.receiver, (String) captured, p2, (byte) 8);
            case 9:
                captured = this.captured;
                return new SuspendActionLambda((CameraController) this.receiver, (CaptureType) captured, p2, (byte) 9);
            case 10:
                captured = this.captured;
                return new SuspendActionLambda((Set) this.receiver, (LinkedHashMap) captured, p2, (byte) 10);
            case 11:
                captured = this.captured;
                return new SuspendActionLambda((PlaybackHolder) this.receiver, (LayoutScope) captured, p2, (byte) 11);
            case 12:
                captured = this.captured;
                return new SuspendActionLambda((WebView) this.receiver, (Map) captured, p2, (byte) 12);
            case 13:
                captured = this.captured;
                completion = new SuspendActionLambda((PendingState) captured, p2, (byte) 13);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 14:
                captured = this.captured;
                completion = new SuspendActionLambda((BaseHolder) captured, p2, (byte) 14);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 15:
                captured = this.captured;
                completion = new SuspendActionLambda((DeviceEvent) captured, p2, (byte) 15);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 16:
                captured = this.captured;
                completion = new SuspendActionLambda((DeleteAccountViewModel) captured, p2, (byte) 16);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 17:
                captured = this.captured;
                return new SuspendActionLambda((DraftRepoHolder) this.receiver, (File) captured, p2, (byte) 17);
            case 18:
                captured = this.captured;
                return new SuspendActionLambda((ExportJob) this.receiver, (ExportRequest) captured, p2, (byte) 18);
            case 19:
                captured = this.captured;
                completion = new SuspendActionLambda((ResultCheck) captured, p2, (byte) 19);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 20:
                captured = this.captured;
                completion = new SuspendActionLambda((Action2) captured, p2, (byte) 20);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 21:
                captured = this.captured;
                return new SuspendActionLambda((LoginViewModel2) this.receiver, (ActionEvent) captured, p2, (byte) 21);
            case 22:
                captured = this.captured;
                return new SuspendActionLambda((ListLoader) this.receiver, (List) captured, p2, (byte) 22);
            case 23:
                captured = this.captured;
                completion = new SuspendActionLambda((MeasureUnitRepository2) captured, p2, (byte) 23);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 24:
                captured = this.captured;
                return new SuspendActionLambda((MediaQuery) this.receiver, (MediaStoreQuery) captured, p2, (byte) 24);
            case 25:
                captured = this.captured;
                return new SuspendActionLambda((FeatureModelViewModel) this.receiver, (DeleteSelection) captured, p2, (byte) 25);
            case 26:
                captured = this.captured;
                completion = new SuspendActionLambda((FeatureModelViewModel) captured, p2, (byte) 26);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 27:
                captured = this.captured;
                completion = new SuspendActionLambda((ModelExploreViewModel) captured, p2, (byte) 27);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
            case 28:
                captured = this.captured;
                return new SuspendActionLambda((ModelFeaturePresenter) this.receiver, (ErrorScope) captured, p2, (byte) 28);
            // Builds the new instance with label 29 explicitly, so an instance created here also
            // reaches this default branch when it runs.
            default:
                captured = this.captured;
                completion = new SuspendActionLambda((ModelFeaturePresenter) captured, p2, (byte) 29);
                ((SuspendActionLambda) completion).receiver = p1;
                return completion;
        }
    }

    /**
     * Every branch first calls throwOnFailure so a failed resume value is thrown instead of being
     * treated as input. None of the bodies suspends, so one call runs a branch to its end. Any
     * throwable from a branch leaves through the catch below unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte label = this.label;

            switch (label) {
                case 0: {
                    ActionScope scope = (ActionScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    ProfileViewModel viewModel = (ProfileViewModel) this.captured;
                    int stability = ProfileViewModel.STABILITY;
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    Object updatedState;
                    AboutUiState newState;
                    // Compare-and-set loop: it reads the current state, builds a copy carrying
                    // scope.enabled, and retries if another writer replaced the state in between,
                    // so no concurrent update is overwritten.
                    do {
                        updatedState = stateFlow.getValue();
                        AboutUiState state = (AboutUiState) updatedState;
                        newState = AboutUiState.copy(state, false, scope.enabled, null, 11);
                    } while (!stateFlow.compareAndSet(updatedState, newState));
                    return KotlinUnit.INSTANCE;
                }
                case 1: {
                    ActionOwner owner = (ActionOwner) this.receiver;
                    ResultKt.throwOnFailure(result);
                    ProfileFeature feature = (ProfileFeature) this.captured;
                    int stability = ProfileFeature.STABILITY;
                    MutableStateFlow innerState = feature.stateFlow;
                    Object updatedInner;
                    AccountSettingsUiState newInnerState;
                    // Same retry pattern as label 0. The copy stores the owner passed in as the
                    // call argument.
                    do {
                        updatedInner = innerState.getValue();
                        AccountSettingsUiState innerUiState = (AccountSettingsUiState) updatedInner;
                        newInnerState = AccountSettingsUiState.copy(innerUiState, owner, false, false, 6);
                    } while (!innerState.compareAndSet(updatedInner, newInnerState));
                    return KotlinUnit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    UploadTask task = (UploadTask) this.receiver;
                    Attachment attachment = task.attachment;
                    // Navigation happens only when the task has an attachment; otherwise the body
                    // does nothing and still returns Unit.
                    if (attachment != null) {
                        NavigationDispatcher dispatcher = (NavigationDispatcher) this.captured;
                        dispatcher.navigate(attachment);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    PreviewController previewController = (PreviewController) this.receiver;
                    RestrictSlot slot = (RestrictSlot) this.captured;
                    previewController.applyRestriction(slot.value);
                    return KotlinUnit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    Iterator iterator = ((TaskHolder) this.receiver).connections.iterator();
                    RestrictSlot restrictSlot = (RestrictSlot) this.captured;
                    // The same restriction value is applied to every connection in iteration
                    // order. An empty collection applies nothing.
                    while (iterator.hasNext()) {
                        ConnectionInfo info = (ConnectionInfo) iterator.next();
                        info.applyRestriction(restrictSlot.value);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    AssetPath assetPath = (AssetPath) this.captured;
                    // Loads the PAG file from the app's asset manager at the captured asset path.
                    // invoke returns the loaded object for this label.
                    return PAGFile.Load(((Context) this.receiver).getAssets(), assetPath.assetPath);
                }
                case 6: {
                    AuthResponse response = (AuthResponse) this.receiver;
                    ResultKt.throwOnFailure(result);
                    int code = response.code;
                    Object verifyResult = null;
                    // The response code picks the result. 1006 gives InvalidCodeResult and 1007
                    // gives ExpiredCodeResult. 1000, 1014 and 1015 give an EmailLoginFailure
                    // wrapping the matching error. For example, code 1014 yields
                    // EmailLoginFailure(EmailBoundToGoogle).
                    if (code == 1006) {
                        verifyResult = InvalidCodeResult.INSTANCE;
                    } else if (code == 1007) {
                        verifyResult = ExpiredCodeResult.INSTANCE;
                    } else {
                        EmailLoginError error;
                        if (code == 1000) {
                            error = EmailLoginError.AccountNotFound;
                        } else if (code == 1014) {
                            error = EmailLoginError.EmailBoundToGoogle;
                        } else if (code == 1015) {
                            error = EmailLoginError.EmailBoundToApple;
                        } else {
                            error = null;
                        }
                        if (error != null) {
                            verifyResult = new EmailLoginFailure(error);
                        } else {
                            // Any code outside the five mapped ones is logged at level 5, and the
                            // body returns null.
                            Logger2.log(5, "core.data", "verifyEmailCodeInternal error:" + response);
                        }
                    }
                    return verifyResult;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    CacheHolder cacheHolder = (CacheHolder) this.receiver;
                    // Both values may be null and are checked separately. The cache is cleared
                    // before the completion is completed with null, so anything waiting on the
                    // completion sees the cleared cache.
                    if (cacheHolder != null) {
                        cacheHolder.clear();
                    }
                    Completion completion = (Completion) this.captured;
                    if (completion != null) {
                        completion.complete(null);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(result);
                    ArchiveReader reader = (ArchiveReader) this.receiver;
                    // The captured string is passed to the reader, and invoke returns whatever
                    // read produces.
                    return reader.read((String) this.captured);
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    CameraController cameraController = (CameraController) this.receiver;
                    CaptureType captureType = (CaptureType) this.captured;
                    // The camera is unbound before the new state is published, so observers of the
                    // state flow see the captured type only after unbinding has returned.
                    cameraController.unbindCamera();
                    cameraController.stateFlow.set(null, new CaptureControllerState(captureType, false, null, 24));
                    return KotlinUnit.INSTANCE;
                }
                case 10: {
                    ResultKt.throwOnFailure(result);
                    Iterable paths = (Iterable) (Set) this.receiver;
                    LinkedHashMap updateConfigs = (LinkedHashMap) this.captured;
                    // For each path, the file itself is deleted if it exists. Next, a sibling
                    // named by the result of stripExtension plus "_ar_preview.jpg" is deleted in
                    // the same parent directory. Then any config path mapped to that path is
                    // deleted. An empty set deletes nothing.
                    for (String pathStr : (Iterable<String>) paths) {
                        File modelFile = new File(pathStr);
                        File resultFile = modelFile.exists() ? modelFile : null;
                        if (resultFile != null) {
                            resultFile.delete();
                        }

                        // getParentFile returns null for a bare file name. The two-argument File
                        // constructor then resolves the preview name on its own, relative to the
                        // working directory.
                        File fileDir = modelFile.getParentFile();
                        String arPreviewName = FileUtils.stripExtension(modelFile).concat("_ar_preview.jpg");
                        new File(fileDir, arPreviewName).delete();

                        String updateConfigPath = (String) updateConfigs.get(pathStr);
                        // A missing map entry, a blank string or a path that does not exist all
                        // skip the config deletion. File.delete removes a directory only when it
                        // is empty.
                        if (updateConfigPath != null) {
                            if (StringUtils.isBlank(updateConfigPath)) {
                                updateConfigPath = null;
                            }
                            if (updateConfigPath != null) {
                                File configDir = new File(updateConfigPath);
                                File actualConfigDir = configDir.exists() ? configDir : null;
                                if (actualConfigDir != null) {
                                    actualConfigDir.delete();
                                }
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(result);
                    PlaybackHolder playbackHolder = (PlaybackHolder) this.receiver;
                    LayoutScope layoutScope = (LayoutScope) this.captured;
                    // The four fields are copied from the layout scope in this order into the load
                    // parameters, which are then submitted to the playback holder.
                    ListLoadParams loadParams = new ListLoadParams(layoutScope.createType, layoutScope.initialMode, layoutScope.sessionId, layoutScope.returnToDraftListOnEmpty);
                    playbackHolder.submit(loadParams);
                    return KotlinUnit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    WebView webView = (WebView) this.receiver;
                    Map headers = (Map) this.captured;
                    // Hands the captured header map and the web view to the helper, which applies
                    // the headers.
                    Objects2.applyHeaders(webView, headers);
                    return KotlinUnit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope2 coroutineScope = (CoroutineScope2) this.receiver;
                    PendingState pendingState = (PendingState) this.captured;
                    // getAndSet empties the slot atomically and returns the job stored before.
                    // That job is handed to the new task, so the new launch knows which earlier
                    // job it follows.
                    CoroutineJob currentPending = (CoroutineJob) pendingState.pending.getAndSet(null);
                    AtomicReference transitionRef = pendingState.pending;
                    MultiTaskLambda taskLambda = new MultiTaskLambda(currentPending, pendingState, null, (byte) 8);
                    LaunchedJob launchedJob = AppUtils2.launchWithStartDefaults(coroutineScope, null, null, taskLambda, 3);
                    // Stays true if the new job was stored in the emptied slot. The body returns
                    // false when another job filled the slot first, and that job is then kept.
                    boolean swapped = true;
                    // Fails only when another job was stored in the meantime.
                    while (!transitionRef.compareAndSet(null, launchedJob)) {
                        if (transitionRef.get() != null) {
                            swapped = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(swapped);
                }
                case 14: {
                    BaseHolder activeHolder = (BaseHolder) this.receiver;
                    ResultKt.throwOnFailure(result);
                    BaseHolder comparisonHolder = (BaseHolder) this.captured;
                    // Returns true only when the active holder is a Payload whose index is at most
                    // the comparison holder's index. For example, indices 3 and 5 give true, 5 and
                    // 3 give false, and a non-Payload gives false. The comparison holder is cast
                    // to Payload only after the active one passed the check.
                    boolean isPayload = activeHolder instanceof Payload;
                    boolean indexMatch = false;
                    if (isPayload) {
                        indexMatch = ((Payload) activeHolder).index <= ((Payload) comparisonHolder).index;
                    }
                    return Boolean.valueOf(indexMatch);
                }
                case 15: {
                    DataWriter writer = (DataWriter) this.receiver;
                    ResultKt.throwOnFailure(result);
                    DeviceEvent event = (DeviceEvent) this.captured;
                    // Writes the event's data with the writer given as the call argument. The body
                    // returns Unit after write returns.
                    writer.write(event.data);
                    return KotlinUnit.INSTANCE;
                }
                case 16: {
                    Config2 config = (Config2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    DeleteAccountViewModel deleteVm = (DeleteAccountViewModel) this.captured;
                    int stability = DeleteAccountViewModel.STABILITY;
                    MutableStateFlow delState = deleteVm.stateFlow;
                    Object deleteUpdatedState;
                    DeleteAccountUiState newDeleteUi;
                    // Retries until the copy lands. A null config stores a null mode rather than
                    // failing.
                    do {
                        deleteUpdatedState = delState.getValue();
                        DeleteAccountUiState deleteUi = (DeleteAccountUiState) deleteUpdatedState;
                        newDeleteUi = DeleteAccountUiState.copy(deleteUi,
                            config != null ? config.mode : null, false, false, false, 14);
                    } while (!delState.compareAndSet(deleteUpdatedState, newDeleteUi));
                    return KotlinUnit.INSTANCE;
                }
                case 17: {
                    ResultKt.throwOnFailure(result);
                    File tempDir = (File) this.captured;
                    // Nothing happens when the directory is already gone. Otherwise the recursive
                    // delete is wrapped so that a throw becomes a ResultFailure instead of
                    // escaping the body.
                    if (tempDir.exists()) {
                        Object archiveResult;
                        try {
                            archiveResult = FileUtils.deleteRecursively(tempDir);
                        } catch (Throwable e) {
                            archiveResult = new ResultFailure(e);
                        }
                        // A thrown error is logged with its exception. A delete that returned
                        // false is logged separately with its own reason, so the two outcomes can
                        // be told apart in the log.
                        Throwable archiveException = Result2.exceptionOrNull(archiveResult);
                        if (archiveException != null) {
                            ErrorLogger.log(5, "upload cleanup generatedArchive failed,error=", "feature.scan", archiveException);
                        }
                        Object archiveValue = !(archiveResult instanceof ResultFailure) ? archiveResult : null;
                        if (Objects2.equal(archiveValue, Boolean.FALSE)) {
                            Logger2.log(5, "feature.scan", "upload cleanup generatedArchive failed reason=delete_returned_false");
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 18: {
                    ResultKt.throwOnFailure(result);
                    ExportJob exportJob = (ExportJob) this.receiver;
                    ExportRequest request = (ExportRequest) this.captured;
                    // The result lists one entry per collected file under the folder name chosen
                    // by format. For the ThreeDgs type, one extra archive entry with an empty
                    // folder name follows. For example, two files with format ordinal 0 give two
                    // "image" entries plus the archive entry.
                    boolean is3dgs = request.model.type == ScanType.ThreeDgs;
                    ArrayList processed = ColorScheme.collect(exportJob).files;
                    int formatOrd = exportJob.format.ordinal();
                    String zipName;
                    // Ordinal 0 maps to "image" and ordinal 1 to an empty name. Any other ordinal
                    // goes to Unreachable.fail, and the body returns null without building
                    // entries.
                    if (formatOrd == 0) {
                        zipName = "image";
                    } else if (formatOrd == 1) {
                        zipName = "";
                    } else {
                        Unreachable.fail();
                        return null;
                    }

                    File archiveFile = null;
                    if (is3dgs) {
                        // A LinkedHashSet drops duplicate absolute paths and keeps first-seen
                        // order before the archive is built from them.
                        Set pathSet = new LinkedHashSet();
                        Iterator fileIter = processed.iterator();
                        while (fileIter.hasNext()) {
                            File f = (File) fileIter.next();
                            pathSet.add(f.getAbsolutePath());
                        }
                        archiveFile = CoroutineSupport.createArchive(exportJob, pathSet);
                    }
                    ArrayList entries = new ArrayList(Lists.capacityFor(processed, 10));
                    Iterator processedIter = processed.iterator();
                    while (processedIter.hasNext()) {
                        File processedFileObj = (File) processedIter.next();
                        LocalUploadArchiveEntry entry = new LocalUploadArchiveEntry(processedFileObj, zipName);
                        entries.add(entry);
                    }

                    LocalUploadArchiveEntry archive = null;
                    if (archiveFile != null) {
                        archive = new LocalUploadArchiveEntry(archiveFile, "");
                    }
                    // listOfNotNull drops the archive entry when no archive was created, so the
                    // non-ThreeDgs result holds only the per-file entries.
                    return CollectionUtils2.plus(entries, Lists.listOfNotNull(archive));
                }
                case 19: {
                    ResultCheck check = (ResultCheck) this.receiver;
                    ResultKt.throwOnFailure(result);
                    ResultCheck expected = (ResultCheck) this.captured;
                    // Returns whether the result passed in equals the captured expected one, as
                    // decided by Objects2.equal.
                    boolean matches = Objects2.equal(check, expected);
                    return Boolean.valueOf(matches);
                }
                case 20: {
                    CoroutineScope2 scopeForRunBlocking = (CoroutineScope2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // Runs the captured action on the calling thread while an event loop built
                    // from the scope's context is started for the blocker. The action's return
                    // value becomes the body's result.
                    CoroutineContext context = scopeForRunBlocking.getCoroutineContext();
                    Action2 action = (Action2) this.captured;
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        Blocker newBlocker = new Blocker();
                        newBlocker.eventLoop = AppNavigator.startEventLoop(AppNavigator.newEventLoop(context), true, newBlocker);
                        // The blocker state is read with a volatile read. A state of 2 or 3 runs
                        // the action directly. A state of 0 runs the action after a
                        // compare-and-set that keeps it 0, and the loop re-reads if the state
                        // changed meanwhile. Any other state is passed to reportState, and the
                        // branch then throws.
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long stateOffset = Blocker.STATE_OFFSET;
                            int currentState = unsafe.getIntVolatile(newBlocker, stateOffset);
                            if (currentState != 0) {
                                if (currentState != 2 && currentState != 3) {
                                    Blocker.reportState(currentState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(newBlocker, stateOffset, currentState, 0)) {
                                continue;
                            }
                            // release runs in the finally block, so the blocker is released
                            // whether the action returns or throws.
                            try {
                                return action.invoke();
                            } finally {
                                newBlocker.release();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt becomes a CancellationException. The InterruptedException
                        // is kept as its cause, so coroutine code sees a cancellation rather than
                        // a checked exception.
                        CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        cancellationException.initCause(e);
                        throw cancellationException;
                    }
                }
                case 21: {
                    ResultKt.throwOnFailure(result);
                    LoginViewModel2 loginVm = (LoginViewModel2) this.receiver;
                    ActionEvent actionEvent = (ActionEvent) this.captured;
                    // Wraps the action of the captured event in a LoginEvent and dispatches it to
                    // the login view model.
                    LoginEvent loginEvent = new LoginEvent(actionEvent.action);
                    loginVm.dispatch(loginEvent);
                    return KotlinUnit.INSTANCE;
                }
                case 22: {
                    ResultKt.throwOnFailure(result);
                    List items = (List) this.captured;
                    Aggregator aggregator = new Aggregator();
                    // Every item's size info is added to the aggregator before the range is built.
                    for (MediaItem mediaItem : (Iterable<MediaItem>) items) {
                        aggregator.add(mediaItem.sizeInfo);
                    }
                    Object upper = aggregator.build().range.currentRange().getUpper();
                    int upperInt = ((Number) upper).intValue();
                    // The result is true only when the upper bound of the built range is above 30.
                    // For example, an upper bound of 31 gives true and 30 gives false.
                    boolean result1 = upperInt > 30;
                    return Boolean.valueOf(result1);
                }
                case 23: {
                    MeasureUnit measureUnit = (MeasureUnit) this.receiver;
                    ResultKt.throwOnFailure(result);
                    MeasureUnitRepository2 outerCaller = (MeasureUnitRepository2) this.captured;
                    // Stores the unit passed as the call argument in the repository's cachedUnit.
                    outerCaller.cachedUnit.set(measureUnit);
                    return KotlinUnit.INSTANCE;
                }
                case 24: {
                    ResultKt.throwOnFailure(result);
                    MediaQuery mediaQuery = (MediaQuery) this.receiver;
                    MediaStoreQuery queryExecutor = (MediaStoreQuery) this.captured;
                    BuildableList combinedList = Lists.newMediaList();

                    // Each flag adds one MediaStore query over external content. The video
                    // projection also asks for "duration". With both flags false, the combined
                    // list stays empty and the sorted result is empty.
                    if (mediaQuery.images) {
                        String[] projection = {"_id", "_display_name", "mime_type", "width", "height", "_size", "bucket_id",
                                "bucket_display_name", "datetaken", "date_modified"};
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        combinedList.addAll(queryExecutor.query("images", uri, projection, new MediaRowMapper((byte) 0)));
                    }
                    if (mediaQuery.videos) {
                        String[] projection = {"_id", "_display_name", "mime_type", "width", "height", "duration", "_size",
                                "bucket_id", "bucket_display_name", "datetaken", "date_modified"};
                        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        combinedList.addAll(queryExecutor.query("videos", uri, projection, new MediaRowMapper((byte) 1)));
                    }
                    // The merged rows are copied and then walked by a list iterator. Only records
                    // that isStaticImage accepts are kept, in their original order.
                    BuildableList builtList = Lists.copyOf(combinedList);
                    ArrayList listView = new ArrayList();
                    ListIterator listIter = builtList.listIterator(0);
                    while (true) {
                        ListCursor cursor = (ListCursor) listIter;
                        if (!cursor.hasNext()) {
                            break;
                        }
                        Object curElem = cursor.next();
                        TaskRecord taskRecord = (TaskRecord) curElem;
                        boolean isImage = ComposeUtils2.isStaticImage(taskRecord);
                        if (isImage) {
                            listView.add(curElem);
                        }
                    }

                    SortKeyExtractor createdDate = new SortKeyExtractor((byte) 19);
                    ComparatorAdapter adapter = new ComparatorAdapter(createdDate, (byte) 1);
                    // The filtered list is sorted with a comparator built from the key extractor
                    // and adapter above, and that sorted list is the body's result.
                    List sortedList = CollectionUtils2.sortedWith(listView, adapter);
                    return sortedList;
                }
                case 25: {
                    ResultKt.throwOnFailure(result);
                    FeatureModelViewModel featureModelVm = (FeatureModelViewModel) this.receiver;
                    DeleteSelection deleteSelection = (DeleteSelection) this.captured;
                    // Wraps the category of the captured selection in a DeleteSelectionEvent and
                    // dispatches it to the view model.
                    DeleteSelectionEvent deleteEvent = new DeleteSelectionEvent(deleteSelection.category);
                    featureModelVm.dispatch(deleteEvent);
                    return KotlinUnit.INSTANCE;
                }
                case 26: {
                    MutableStateFlow outerStateFlow = ((FeatureModelViewModel) this.captured).stateFlow;
                    LoadResult loadResult = (LoadResult) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // An Idle result leaves the state untouched and returns Unit at once.
                    boolean isNotIdle = !Objects2.equal(loadResult, Idle.INSTANCE);
                    if (!isNotIdle) {
                        return KotlinUnit.INSTANCE;
                    }
                    if (loadResult instanceof LoadSuccess) {
                        Iterable entryIterable = (Iterable) ((LoadSuccess) loadResult).items;
                        ArrayList mediaList = new ArrayList(Lists.capacityFor(entryIterable, 10));
                        for (ScanModel scanModel : (Iterable<ScanModel>) entryIterable) {
                            mediaList.add(AppHelpersKt.toScanUiModel(scanModel));
                        }
                        Logger2.log(4, "feature.model", "draft delete selection load succeeded:count=" + mediaList.size());
                        // The set holds the ids of all loaded cards. It is used below to drop
                        // selected ids that no longer appear in the list.
                        Collection selectedCollection = new LinkedHashSet();
                        Iterator selectedIter = mediaList.iterator();
                        while (selectedIter.hasNext()) {
                            ModelCardUiState modelCardUiState = (ModelCardUiState) selectedIter.next();
                            selectedCollection.add(modelCardUiState.id);
                        }
                        int stability = FeatureModelViewModel.STABILITY;

                        Object featureValue;
                        DraftState state;
                        // The copy is rebuilt from the state read on each retry. The selection
                        // becomes selectedIds minus (selectedIds minus loaded ids), which keeps
                        // only loaded ids. For example, selected {a,b,c} with loaded {b,c,d} gives
                        // {a} for the inner minus and {b,c} as the result.
                        do {
                            featureValue = outerStateFlow.getValue();
                            state = (DraftState) featureValue;
                        } while (!outerStateFlow.compareAndSet(featureValue,
                                DraftState.copy(state, mediaList, !mediaList.isEmpty() ? 1 : 0, mediaList.size(), false, false, false, null,
                                CollectionUtils2.minus((Iterable) state.selectedIds,
                                        CollectionUtils2.minus((Iterable) state.selectedIds, selectedCollection)), false, false, 14343)));
                    } else if (loadResult instanceof ErrorResult) {
                        DataError error = ((ErrorResult) loadResult).error;
                        Logger2.log(5, "feature.model", "draft delete selection load failed:error=".concat(SharedHelpers.describeError(error)));
                        int stability = FeatureModelViewModel.STABILITY;

                        Object visibilityUpdated;
                        // The empty while body retries the compare-and-set until it succeeds. Each
                        // attempt copies the freshest state with a null list, zero counts and the
                        // error's message.
                        while (!outerStateFlow.compareAndSet(visibilityUpdated = outerStateFlow.getValue(),
                                DraftState.copy((DraftState) visibilityUpdated, null, 0, 0, false, false, false, error.message(), null, false, false,
                                15423))) {
                        }
                    } else {
                        // Any load result other than Idle, LoadSuccess or ErrorResult goes to
                        // Unreachable.fail, and the body returns null.
                        Unreachable.fail();
                        return null;
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 27: {
                    Request2 reductedReq = (Request2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // A null request goes to Unreachable.fail. Otherwise the category and query
                    // are reduced into the selection state.
                    if (reductedReq != null) {
                        BaseStateStore featureStore = (ModelExploreViewModel) this.captured;
                        int stability = ModelExploreViewModel.STABILITY;
                        MutableStateFlow stateFlow = featureStore.stateFlow;
                        Object casState;
                        while (true) {
                            casState = stateFlow.getValue();
                            SelectionState selectionState = (SelectionState) casState;
                            ExploreCategory reductedCat = reductedReq.category;
                            String reductedQuery = reductedReq.query;
                            List selectedModels = SelectionReducer.DEFAULT_ITEMS;
                            // reduce runs again on each retry, so the stored state is always
                            // derived from the latest value read from the flow.
                            boolean swapped = stateFlow.compareAndSet(casState,
                                    SelectionReducer.reduce(selectionState, reductedCat, new LocalPhotoParamsQuery(reductedQuery)));
                            if (swapped) {
                                break;
                            }
                        }
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 28: {
                    ResultKt.throwOnFailure(result);
                    ModelFeaturePresenter errorPresenter = (ModelFeaturePresenter) this.receiver;
                    ErrorScope errorScope = (ErrorScope) this.captured;
                    // Wraps the scope's error in a LoadPageEvent and dispatches it to the
                    // presenter.
                    LoadPageEvent errorEvent = new LoadPageEvent(errorScope.error);
                    errorPresenter.dispatch(errorEvent);
                    return KotlinUnit.INSTANCE;
                }
                default: {
                    MutableStateFlow presentataModelStateFlow = ((ModelFeaturePresenter) this.captured).stateFlow;
                    Request2 presentataRequest = (Request2) this.receiver;
                    ResultKt.throwOnFailure(result);
                    // A null request goes to Unreachable.fail, and the body returns null instead
                    // of Unit.
                    if (presentataRequest != null) {
                        ExploreCategory presentataCategory = presentataRequest.category;
                        int stability = ModelFeaturePresenter.STABILITY;
                        OfficialModelsUiState modelsState = (OfficialModelsUiState) presentataModelStateFlow.getValue();
                        // The query is applied only when the request's category matches the state
                        // read just above. The loop below re-reads the state for each
                        // compare-and-set attempt. A different category leaves the state as it is.
                        if (presentataCategory == modelsState.category) {
                            while (true) {
                                Object updateState = presentataModelStateFlow.getValue();
                                OfficialModelsUiState state = (OfficialModelsUiState) updateState;
                                boolean casComplete = presentataModelStateFlow.compareAndSet(updateState,
                                        PageReducer.withQuery(state, presentataRequest.query));
                                if (casComplete) {
                                    break;
                                }
                            }
                        }
                        return KotlinUnit.INSTANCE;
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // The throwable is passed on as is, without wrapping, whether it is checked or
            // unchecked.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same object is thrown unchanged. The
        // declared RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
