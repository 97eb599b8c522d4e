/*
 * Packs many unrelated coroutine bodies into one suspend-lambda type: the byte kind chooses which
 * body runs, and scope, secondArg and firstArg hold the values that body captured. A call through
 * invoke casts its two arguments, asks create for a fresh instance of the same kind bound to the
 * new completion, and runs that instance's invokeSuspend with Unit, so the instance receiving
 * invoke acts as a template. For some kinds create stores the incoming receiver in scope; for the
 * rest it copies all three captured values and drops the receiver. invokeSuspend first rethrows
 * any failure carried by the resumed result, then runs the chosen branch, and a throwable from any
 * branch leaves the method unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.android.filament.Scene;
import com.google.android.filament.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Suspend lambda whose body is chosen by {@code kind}; the captured values are held in
 * {@code scope}, {@code secondArg} and {@code firstArg}.
 */
public final class SuspendBlock extends SuspendLambda2 implements Function2 {
    /**
     * Third captured value; create copies it into every new instance for every kind, so it must
     * already have the type the selected branch casts it to.
     */
    public final Object firstArg;
    /**
     * Selects the body in create, invoke and invokeSuspend; values above 25 all fall to the
     * default arms, and create turns them into kind 26.
     */
    public final byte kind;
    /**
     * Second captured value, copied by create like firstArg and cast per kind.
     */
    public final Object secondArg;
    /**
     * Not final because create assigns it after construction for kinds 0, 1, 6, 7 and 9 to 15 and
     * the default; there it holds the receiver passed to invoke, and for the other kinds it is a
     * captured value set by the three-value constructor.
     */
    public Object scope;

    /**
     * Builds instances for kinds that capture three values; arity 2 passed to the base matches the
     * receiver plus continuation that invoke receives.
     */
    public SuspendBlock(Object scope, Object secondArg, Object firstArg, Continuation2 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.scope = scope;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Builds instances for kinds whose scope is the invocation receiver; scope stays null here
     * until create assigns it, so invokeSuspend must not run on an instance built only through
     * this constructor.
     */
    public SuspendBlock(Object secondArg, Object firstArg, Continuation2 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Returns a new instance of the same kind bound to completion, casting each captured value to
     * the type its branch expects, so a wrong capture fails here with a ClassCastException rather
     * than later in the body. Kinds 2, 3, 4, 5, 8 and 16 to 25 ignore value entirely and copy
     * scope from this instance; the remaining kinds put value into the new scope.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                SuspendBlock result = new SuspendBlock((ValueHolder) this.secondArg, (KeyProvider) this.firstArg, completion, (byte) 0);
                result.scope = value;
                return result;
            case 1:
                SuspendBlock result2 = new SuspendBlock((SessionManager2) this.secondArg, (ProviderType) this.firstArg, completion, (byte) 1);
                result2.scope = value;
                return result2;
            case 2:
                return new SuspendBlock((DocumentStore) this.scope, (HomeTopBarScope) this.secondArg, (String) this.firstArg, completion, (byte) 2);
            case 3:
                return new SuspendBlock((Action2) this.scope, (EffectSink) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 3);
            case 4:
                return new SuspendBlock((DraftRepoHolder) this.scope, (String) this.secondArg, (String) this.firstArg, completion, (byte) 4);
            case 5:
                return new SuspendBlock((String) this.scope, (String) this.secondArg, (LocalUploadStore) this.firstArg, completion, (byte) 5);
            case 6:
                SuspendBlock result3 = new SuspendBlock((ExportJob) this.secondArg, (LocalUploadStore) this.firstArg, completion, (byte) 6);
                result3.scope = value;
                return result3;
            case 7:
                SuspendBlock result4 = new SuspendBlock((LaunchScope) this.secondArg, (ModelConfig2) this.firstArg, completion, (byte) 7);
                result4.scope = value;
                return result4;
            case 8:
                return new SuspendBlock((PanelState) this.scope, (MutableState2) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 8);
            case 9:
                SuspendBlock result5 = new SuspendBlock((List) this.secondArg, (MediaProcessor) this.firstArg, completion, (byte) 9);
                result5.scope = value;
                return result5;
            case 10:
                SuspendBlock result6 = new SuspendBlock((ModelExploreViewModel) this.secondArg, (Integer) this.firstArg, completion, (byte) 10);
                result6.scope = value;
                return result6;
            case 11:
                SuspendBlock result7 = new SuspendBlock((List) this.secondArg, (ModelStore) this.firstArg, completion, (byte) 11);
                result7.scope = value;
                return result7;
            case 12:
                SuspendBlock result8 = new SuspendBlock((DeleteDialogState) this.secondArg, (ModelItemPresenter) this.firstArg, completion, (byte) 12);
                result8.scope = value;
                return result8;
            case 13:
                SuspendBlock result9 = new SuspendBlock((ModelKey) this.secondArg, (ModelEditPresenter) this.firstArg, completion, (byte) 13);
                result9.scope = value;
                return result9;
            case 14:
                SuspendBlock result10 = new SuspendBlock((ModelCardUiState) this.secondArg, (CallbackHolder) this.firstArg, completion, (byte) 14);
                result10.scope = value;
                return result10;
            case 15:
                SuspendBlock result11 = new SuspendBlock((ProgressSource) this.secondArg, (CallbackHolder) this.firstArg, completion, (byte) 15);
                result11.scope = value;
                return result11;
            case 16:
                return new SuspendBlock((ModelPreviewViewModel) this.scope, (ToolbarScope) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 16);
            case 17:
                return new SuspendBlock((FontRegistry) this.scope, (Context) this.secondArg, (String) this.firstArg, completion, (byte) 17);
            case 18:
                return new SuspendBlock((View) this.scope, (RenderMode) this.secondArg, (Subscriber) this.firstArg, completion, (byte) 18);
            case 19:
                return new SuspendBlock((View) this.scope, (Scene) this.secondArg, (Subscriber) this.firstArg, completion, (byte) 19);
            case 20:
                return new SuspendBlock((ModifierScope) this.scope, (ItemSelector) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 20);
            case 21:
                return new SuspendBlock((CameraViewModel) this.scope, (MutableState2) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 21);
            case 22:
                return new SuspendBlock((String) this.scope, (MutableState2) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 22);
            case 23:
                return new SuspendBlock((Animatable3) this.scope, (ContinuationHolder) this.secondArg, (MutableState2) this.firstArg, completion, (byte) 23);
            case 24:
                return new SuspendBlock((AppSessionManager) this.scope, (String) this.secondArg, (String) this.firstArg, completion, (byte) 24);
            case 25:
                return new SuspendBlock((DraftOwner) this.scope, (String) this.secondArg, (String) this.firstArg, completion, (byte) 25);
            // Reached by kind 26 and by any unlisted kind, and always produces kind 26 with value
            // as its scope, so an out-of-range kind is normalised to the upload-cleanup body
            // rather than rejected.
            default:
                SuspendBlock result12 = new SuspendBlock((UploadCleanupCoordinator) this.secondArg, (UploadSetupLoadKey) this.firstArg, completion, (byte) 26);
                result12.scope = value;
                return result12;
        }
    }

    /**
     * Entry point used when the lambda is called with a receiver and continuation: x0 is cast to
     * the receiver type that kind expects before create sees it. Kinds 1, 4, 5, 6, 7, 24 and 25
     * hand back whatever invokeSuspend returns; every other kind discards that value and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object x0, Object x1) {
        switch (this.kind) {
            case 0:
                ((SuspendBlock) create((DataWriter) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 1:
                // The value returned here is the auth result chosen by branch 1, or null when no
                // code matched.
                return ((SuspendBlock) create((AuthResponse) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            case 2:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 3:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 4:
                return ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            case 5:
                return ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            case 6:
                return ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            case 7:
                return ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            case 8:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 9:
                ((SuspendBlock) create((ProducerScope) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 10:
                ((SuspendBlock) create((LoadResult) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 11:
                ((SuspendBlock) create((ProducerScope) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 12:
                ((SuspendBlock) create((LoadResult) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 13:
                ((SuspendBlock) create((LoadResult) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 14:
                ((SuspendBlock) create((LoadResult) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 15:
                ((SuspendBlock) create((LoadResult) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 16:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 17:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 18:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 19:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 20:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 21:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 22:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 23:
                ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 24:
                return ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            case 25:
                return ((SuspendBlock) create((CoroutineScope2) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
            default:
                ((SuspendBlock) create((LoadResult) x0, (Continuation2) x1)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * Runs the body selected by kind. Each branch calls throwOnFailure on result before doing its
     * work, so a failed resume surfaces as that failure instead of running the body on stale
     * state.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    DataWriter preferences = (DataWriter) this.scope;
                    ResultUtils.throwOnFailure(result);
                    ValueHolder valueHolder = (ValueHolder) this.secondArg;
                    KeyProvider keyProvider = (KeyProvider) this.firstArg;
                    // Reads the stored Long under the key's id; a missing entry and the value -1
                    // both yield null in the holder, so -1 acts as an explicit empty marker. For a
                    // stored 42 the holder gets 42; for a stored -1 it gets null.
                    Long storedValue = (Long) preferences.read(keyProvider.getKey().id);
                    valueHolder.value = (storedValue == null || storedValue.longValue() == -1) ? null : storedValue;
                    // The entry is removed after reading, so a second run of this kind for the
                    // same key finds nothing and yields null.
                    preferences.remove(keyProvider.getKey().id);
                    return KotlinUnit.INSTANCE;
                }
                case 1: {
                    AuthResponse response = (AuthResponse) this.scope;
                    ResultUtils.throwOnFailure(result);
                    ProviderType providerType = (ProviderType) this.firstArg;
                    int code = response.code;
                    AuthProvider google = AuthProvider.Google;
                    AuthProvider apple = AuthProvider.Apple;
                    AuthProvider provider;
                    // Maps the response code to a provider: 1014 gives Google, 1015 gives Apple,
                    // any other code gives no provider.
                    if (code == 1014) {
                        provider = google;
                    } else if (code == 1015) {
                        provider = apple;
                    } else {
                        provider = null;
                    }
                    int ordinal = providerType.ordinal();
                    // For the first provider type, 1016 means success and an Apple-mapped code
                    // (1015) means cancelled; any other code returns null, meaning no result. For
                    // example code 1014 here returns null.
                    if (ordinal == 0) {
                        if (code == 1016) {
                            return AuthResultSuccess.INSTANCE;
                        }
                        return provider == apple ? AuthResultCancelled.INSTANCE : null;
                    }
                    // Any ordinal beyond 1 is treated as impossible and reported through
                    // Unreachable.fail.
                    if (ordinal != 1) {
                        Unreachable.fail();
                        return null;
                    }
                    // For the second provider type the roles swap: 1016 still means success, but a
                    // Google-mapped code (1014) means retry, and 1015 falls through to null.
                    if (code == 1016) {
                        return AuthResultSuccess.INSTANCE;
                    }
                    return provider == google ? AuthResultRetry.INSTANCE : null;
                }
                case 2: {
                    ResultUtils.throwOnFailure(result);
                    DocumentStore documentStore = (DocumentStore) this.scope;
                    LegalDocument language = ((HomeTopBarScope) this.secondArg).document;
                    String url = (String) this.firstArg;
                    // getClass on url throws NullPointerException when the captured url is null,
                    // so a null url fails here before any event is dispatched.
                    url.getClass();
                    documentStore.dispatch(new LegalDocumentEvent(language, url));
                    return KotlinUnit.INSTANCE;
                }
                case 3:
                    ResultUtils.throwOnFailure(result);
                    // Runs only when the current toggle state is enabled; the action is invoked
                    // before the effect is sent, so observers of the effect see the action's side
                    // effects already applied.
                    if (((ToggleState) ((MutableState2) this.firstArg).getValue()).enabled) {
                        ((Action2) this.scope).invoke();
                        ((EffectSink) this.secondArg).send(ToggleEffect.INSTANCE);
                    }
                    return KotlinUnit.INSTANCE;
                case 4: {
                    ResultUtils.throwOnFailure(result);
                    DraftRepository repository = (DraftRepository) ((DraftRepoHolder) this.scope).repository;
                    String draftId = (String) this.secondArg;
                    String typeSlug = (String) this.firstArg;
                    // Returns the draft's file list only when the lookup exists and its payload is
                    // a DraftFileListResult; a missing draft and any other payload type both give
                    // null.
                    DraftLookup lookup = repository.findDraft(draftId, typeSlug);
                    DraftPayload payload = lookup != null ? lookup.payload : null;
                    DraftFileListResult fileList = payload instanceof DraftFileListResult ? (DraftFileListResult) payload : null;
                    return fileList != null ? fileList.files : null;
                }
                case 5: {
                    String sessionId = (String) this.secondArg;
                    ResultUtils.throwOnFailure(result);
                    String id = (String) this.scope;
                    ImportResult importResult;
                    // A blank id or a session id rejected by isPathSafe short-circuits to
                    // ImportEmpty without touching the file system, so neither value reaches a
                    // File path unchecked.
                    if (!ColorScheme.isNotBlank(id) || !ColorScheme.isPathSafe(sessionId)) {
                        importResult = ImportEmpty.INSTANCE;
                    } else {
                        LocalUploadStore store = (LocalUploadStore) this.firstArg;
                        File userDir = store.getUserDir(sessionId);
                        // The manifest is read from the entry named by id inside the session's
                        // user directory.
                        importResult = store.readManifest(id, new File(userDir, id), true);
                    }
                    return importResult;
                }
                case 6: {
                    CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
                    ResultUtils.throwOnFailure(result);
                    ExportJob job = (ExportJob) this.secondArg;
                    File dir = new File(job.directory);
                    ResultBox outcome;
                    // When the directory is absent and cannot be created, the branch logs a
                    // warning and returns null, so invoke hands back null instead of a ResultBox.
                    if (!dir.exists() && !dir.mkdirs()) {
                        ConsumerSlot.warn(DistanceUtils.format("Cannot create upload session dir: ", dir.getAbsolutePath()));
                        outcome = null;
                    } else {
                        File target = new File(dir, "manifest.json");
                        File tmp = new File(dir, ".manifest.json.tmp");
                        // The manifest is written to a temporary file first and then renamed over the target.
                        try {
                            // Encoding happens inside the try, so an encode or write failure still
                            // deletes the temporary file, and the exception propagates out of
                            // invokeSuspend, skipping the attach step.
                            FileUtils.writeFile(tmp, ((LocalUploadStore) this.firstArg).json.encode(ExportJob.Companion.serializer(), job));
                            // A failed rename throws, leaving the previous manifest.json in place;
                            // a successful one moves the file, so the delete in finally then has
                            // nothing left to remove.
                            if (!tmp.renameTo(target)) {
                                throw new IOException("Cannot commit local upload manifest");
                            }
                        } finally {
                            tmp.delete();
                        }
                        Object attached;
                        try {
                            Iterable entries = job.entries;
                            // Collects entry ids in first-seen order and drops duplicates; ids a,
                            // b, a become the set a, b before attachEntries sees them.
                            LinkedHashSet entryIds = new LinkedHashSet<>();
                            for (Entry entry : (Iterable<Entry>) entries) {
                                entryIds.add(entry.id);
                            }
                            attached = UploadEntries.attachEntries(job, entryIds);
                        } catch (Throwable e) {
                            attached = new Failure(e);
                        }
                        // A failed attach only logs at level 5; the branch still returns a
                        // ResultBox wrapping the failure, so callers must inspect it to notice.
                        if (ResultBox.exceptionOrNull(attached) != null) {
                            Logger2.log(5, "feature.scan", "scene transforms deferred until upload");
                        }
                        outcome = new ResultBox(attached);
                    }
                    return outcome;
                }
                case 7: {
                    ResultUtils.throwOnFailure(result);
                    CoroutineScope2 modelScope = (CoroutineScope2) this.scope;
                    LaunchScope launchScope = (LaunchScope) this.secondArg;
                    ModelConfig2 config = (ModelConfig2) this.firstArg;
                    // Launches two TaskLaunchers, tagged 1 and 2, in the receiver scope, both
                    // passing CoroutineStart.UNDISPATCHED; only the second launch's return value
                    // is handed back to the caller.
                    TaskLauncher firstTask = new TaskLauncher(launchScope, config, null, (byte) 1);
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    AppUtils2.launchWithStartDefaults(modelScope, null, start, firstTask, 1);
                    return AppUtils2.launchWithStartDefaults(modelScope, null, start, new TaskLauncher(launchScope, config, null, (byte) 2), 1);
                }
                case 8: {
                    PanelState panelState = (PanelState) this.scope;
                    ResultUtils.throwOnFailure(result);
                    MutableState2 enabledState = (MutableState2) this.secondArg;
                    // The stored action runs only when the enabled flag is true, the panel is
                    // visible, and it has not been dismissed; any one failing leaves it uninvoked.
                    if (((Boolean) enabledState.getValue()).booleanValue() && panelState.isVisible() && !((Boolean) panelState.dismissed.getValue()).booleanValue()) {
                        ((Action2) ((MutableState2) this.firstArg).getValue()).invoke();
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 9: {
                    ProducerScope flowScope = (ProducerScope) this.scope;
                    ResultUtils.throwOnFailure(result);
                    List videoItems = (List) this.secondArg;
                    // One slot per input item keeps output positions aligned with input positions;
                    // images fill their slot at once, while video slots stay empty here.
                    ModelExploreMediaItem[] thumbnails = new ModelExploreMediaItem[videoItems.size()];
                    // A single mutex is shared by every upload block launched below, serialising
                    // their writes into the shared thumbnails array.
                    Mutex thumbnailMutex = new Mutex();
                    int index = 0;
                    for (Object element : videoItems) {
                        int nextIndex = index + 1;
                        // The counter only goes negative if it wraps past Integer.MAX_VALUE, which
                        // would break the index-to-slot mapping, so counting stops with an error
                        // instead.
                        if (index < 0) {
                            Lists.throwCountOverflow();
                            throw null;
                        }
                        ModelExploreMediaItem item = (ModelExploreMediaItem) element;
                        if (item.mediaType == MediaKind.Image) {
                            thumbnails[index] = item;
                        }
                        index = nextIndex;
                    }
                    // The first emission carries the array as it stands now, images in place; for
                    // the items image, video, image slots 0 and 2 are filled and slot 1 is still
                    // empty.
                    flowScope.emit(CollectionUtils.toList(thumbnails));
                    MediaProcessor mediaProcessor = (MediaProcessor) this.firstArg;
                    int index2 = 0;
                    for (Object element : videoItems) {
                        int nextIndex = index2 + 1;
                        if (index2 < 0) {
                            Lists.throwCountOverflow();
                            throw null;
                        }
                        ModelExploreMediaItem item = (ModelExploreMediaItem) element;
                        // Each video gets its own launched block holding its original index, so
                        // its result lands in the matching slot of the same array emitted above.
                        if (item.mediaType == MediaKind.Video) {
                            AppUtils2.launchWithStartDefaults(flowScope, null, null, new MediaUploadBlock(mediaProcessor, item, thumbnailMutex, thumbnails, index2, flowScope, null), 3);
                        }
                        index2 = nextIndex;
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 10: {
                    Integer requestToken = (Integer) this.firstArg;
                    ModelExploreViewModel viewModel = (ModelExploreViewModel) this.secondArg;
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    LoadResult loadResult = (LoadResult) this.scope;
                    ResultUtils.throwOnFailure(result);
                    // Idle marks the state as loading by copying it with the flag set to true; the
                    // loop re-reads and retries until compareAndSet wins, so a concurrent update
                    // between read and write is not overwritten.
                    if (Objects2.areEqual(loadResult, Idle.INSTANCE)) {
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, SelectionState.copy((SelectionState) value, null, true, null, null, 27)));
                    } else if (loadResult instanceof LoadSuccess) {
                        List items = (List) ((LoadSuccess) loadResult).data;
                        Logger2.log(4, "feature.model", "explore media load succeeded:count=" + items.size());
                        // Any earlier collection job is cancelled first, so at most one pipeline
                        // started here writes into the view model at a time.
                        Cancellable cancellable = viewModel.secondaryJob;
                        if (cancellable != null) {
                            cancellable.cancel(null);
                        }
                        ExportToggle completed = new ExportToggle();
                        // allItems and completed are shared by the loader, the sync step and the
                        // collector built below, letting each stage see what earlier stages
                        // recorded for this request.
                        ValueHolder allItems = new ValueHolder();
                        allItems.value = CollectionsUtil.INSTANCE;
                        MediaProcessor processor = viewModel.modelRepository;
                        processor.getClass();
                        items.getClass();
                        // Wraps a kind-9 block over the loaded items and the view model's
                        // repository; its scope is filled by create with the producer scope when
                        // the flow starts, and the flow runs on the default dispatcher.
                        SuspendLambdaBlock prefetchScope = AppNavigator.createBlock(new SuspendBlock(items, processor, null, (byte) 9));
                        FlowSource prefetchFlow = SharedHelpers.withFlowContext(prefetchScope, DefaultDispatcher.DEFAULT);
                        ModelExploreLoader loader = new ModelExploreLoader(viewModel, allItems, completed, requestToken, null);
                        Flow3 lastSyncFlow = new Flow3(prefetchFlow, loader, (byte) 1);
                        PhotoDraftCoroutine syncStep = new PhotoDraftCoroutine(allItems, viewModel, completed, requestToken, null, (byte) 2);
                        MergedFlow syncedFlow = new MergedFlow(lastSyncFlow, syncStep, (byte) 2);
                        ResultCollector collector = new ResultCollector(viewModel, completed, requestToken, null);
                        // The chain is prefetch, then loader, then sync step, then collector,
                        // collected in the view model's own scope; the returned job is kept so the
                        // next load can cancel it.
                        viewModel.secondaryJob = PageReducer.collectIn(new Flow3(syncedFlow, collector, (byte) 0), ScopeFactory.create(viewModel));
                    } else if (loadResult instanceof ErrorResult) {
                        Error error = ((ErrorResult) loadResult).error;
                        Logger2.log(5, "feature.model", "explore media load failed:error=".concat(SharedHelpers.describeError(error)));
                        Cancellable cancellable2 = viewModel.secondaryJob;
                        if (cancellable2 != null) {
                            cancellable2.cancel(null);
                        }
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, SelectionState.copy((SelectionState) value, null, false, null, null, 27)));
                        viewModel.onLoadComplete(requestToken, error.message());
                    } else {
                        // A load result that is neither idle, success nor error is treated as
                        // impossible.
                        Unreachable.fail();
                        return null;
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 11: {
                    ProducerScope meshFlowScope = (ProducerScope) this.scope;
                    ResultUtils.throwOnFailure(result);
                    // An empty list is emitted before any upload starts, so collectors receive a
                    // value at once even when the mesh list is empty.
                    meshFlowScope.emit(CollectionsUtil.INSTANCE);
                    List meshItems = (List) this.secondArg;
                    MeshHandle[] previewBitmaps = new MeshHandle[meshItems.size()];
                    Mutex previewMutex = new Mutex();
                    ModelStore meshProcessor = (ModelStore) this.firstArg;
                    int index = 0;
                    for (Object element : meshItems) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            Lists.throwCountOverflow();
                            throw null;
                        }
                        MeshHandle mesh = (MeshHandle) element;
                        // Every mesh, regardless of type, gets a launched block with its index,
                        // the shared result array and the shared mutex; unlike kind 9 nothing is
                        // placed into the array up front.
                        AppUtils2.launchWithStartDefaults(meshFlowScope, null, null, new MeshUploadBlock(meshProcessor, mesh, previewMutex, previewBitmaps, index, meshFlowScope, null), 3);
                        index = nextIndex;
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 12: {
                    LoadResult afterLoad = (LoadResult) this.scope;
                    ResultUtils.throwOnFailure(result);
                    DeleteDialogState currentDialog = (DeleteDialogState) this.secondArg;
                    ModelItemPresenter presenter = (ModelItemPresenter) this.firstArg;
                    ModelItemViewModel itemViewModel = presenter.viewModel;
                    DeleteDialogState dialogState = itemViewModel.getState().deleteDialog;
                    String openDialogId = dialogState != null ? dialogState.id : null;
                    String modelId = currentDialog.id;
                    ModelCategory modelType = currentDialog.category;
                    // Acts only when the dialog open now has the same id and category as the one
                    // captured when the delete began; a result for a dialog that has since changed
                    // or closed is dropped.
                    if (Objects2.areEqual(openDialogId, modelId) && dialogState.category == modelType) {
                        if (Objects2.areEqual(afterLoad, Idle.INSTANCE)) {
                            itemViewModel.dispatch(new PreviewDeleteAction(currentDialog, (byte) 1));
                        } else if (afterLoad instanceof LoadSuccess) {
                            Logger2.log(4, "feature.model", "model item delete succeeded:category=" + modelType);
                            itemViewModel.dispatch(new ModelItemRenameStart((byte) 23));
                            itemViewModel.setDeleting(modelType, currentDialog.id, false);
                            AppViewModel appViewModel = presenter.appViewModel;
                            appViewModel.getClass();
                            modelType.getClass();
                            EventChannel events = appViewModel.events;
                            events.getClass();
                            events.updates.post(new ModelDeletedEvent(modelType));
                            itemViewModel.removeModel(modelType);
                        } else if (afterLoad instanceof ErrorResult) {
                            Error error = ((ErrorResult) afterLoad).error;
                            String errorDescription = SharedHelpers.describeError(error);
                            Logger2.log(6, "feature.model", "model item delete failed:category=" + modelType + ",error=" + errorDescription);
                            itemViewModel.dispatch(new ModelItemRenameStart((byte) 24));
                            itemViewModel.showError(new ModelRenameError(error.message()));
                        } else {
                            Unreachable.fail();
                            return null;
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 13: {
                    LoadResult loadResult = (LoadResult) this.scope;
                    ResultUtils.throwOnFailure(result);
                    ModelKey key = (ModelKey) this.secondArg;
                    ModelEditPresenter editPresenter = (ModelEditPresenter) this.firstArg;
                    KeyHandle dependencies = editPresenter.services;
                    TaggedHolder holder = editPresenter.store;
                    // Results are applied only while the store's current value still matches the
                    // captured key, so a save finishing after the user moved elsewhere has no
                    // effect.
                    if (key.matches(holder.getCurrentValue())) {
                        // Idle dispatches tag 24, success dispatches tag 25, and an error
                        // dispatches tag 26.
                        if (Objects2.areEqual(loadResult, Idle.INSTANCE)) {
                            holder.dispatch(new CopyDispatcher((byte) 24));
                        } else if (loadResult instanceof LoadSuccess) {
                            Logger2.log(4, "feature.model", "Mesh edit save succeeded");
                            holder.dispatch(new CopyDispatcher((byte) 25));
                            ((EventChannel) dependencies.channel).publish(ModelCategory.Scans);
                            MutableStateFlow pendingCount = ((SessionManager) dependencies.sessionManager).pendingCount;
                            // Increments the pending counter by one, for example from 3 to 4; the
                            // read and the update are separate calls.
                            pendingCount.updateState(null, ((Number) pendingCount.getValue()).longValue() + 1L);
                            ((ModelPreviewViewModel) holder.payload).dispatchAsync(PreviewClosed.INSTANCE);
                        } else {
                            if (!(loadResult instanceof ErrorResult)) {
                                Unreachable.fail();
                                return null;
                            }
                            Logger2.log(6, "feature.model", "Mesh edit save failed:error=".concat(SharedHelpers.describeError(((ErrorResult) loadResult).error)));
                            holder.dispatch(new CopyDispatcher((byte) 26));
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 14: {
                    CallbackHolder callbacks = (CallbackHolder) this.firstArg;
                    ModelCategory modelType = ((ModelCardUiState) this.secondArg).category;
                    LoadResult loadResult = (LoadResult) this.scope;
                    ResultUtils.throwOnFailure(result);
                    // Idle results are ignored; only success or error reach the callbacks.
                    if (!Objects2.areEqual(loadResult, Idle.INSTANCE)) {
                        if (loadResult instanceof LoadSuccess) {
                            String string = (String) ((LoadSuccess) loadResult).data;
                            string.getClass();
                            // Trimming happens before matching, so surrounding whitespace does not
                            // force a fallback: a value of 7002 followed by a newline is kept as
                            // 7002, while an unlisted code such as 9 becomes 7000.
                            String failureCode = StringUtils.trim(string).toString();
                            // Unknown codes fall back to the generic failure code.
                            switch (failureCode) {
                                case "7000":
                                    break;
                                case "7001":
                                    break;
                                case "7002":
                                    break;
                                case "7003":
                                    break;
                                default:
                                    failureCode = "7000";
                                    break;
                            }
                            Logger2.log(4, "feature.model", "model failure code load succeeded:category=" + modelType + ",failureCode=" + failureCode);
                            ScoreUpdateAction onSuccess = (ScoreUpdateAction) callbacks.successCallback;
                            FailureKind failureKind = FailureKind.FailureCode;
                            // The normalised code is reported through the success callback paired
                            // with the failure-code kind.
                            onSuccess.invoke(new FailureCodeEvent(failureKind, failureCode));
                        } else {
                            if (!(loadResult instanceof ErrorResult)) {
                                Unreachable.fail();
                                return null;
                            }
                            String errorDescription = SharedHelpers.describeError(((ErrorResult) loadResult).error);
                            Logger2.log(5, "feature.model", "model failure code load failed:category=" + modelType + ",error=" + errorDescription);
                            ((ReceiverDispatchFunction) callbacks.failureCallback).invoke(new UnknownFailure());
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 15: {
                    CallbackHolder callbacks = (CallbackHolder) this.firstArg;
                    ScoreUpdateAction onSuccess = (ScoreUpdateAction) callbacks.successCallback;
                    ProgressProvider getCurrentState = (ProgressProvider) callbacks.progressProvider;
                    ProgressSource source = (ProgressSource) this.secondArg;
                    ModelCategory modelType = source.category;
                    LoadResult loadResult = (LoadResult) this.scope;
                    ResultUtils.throwOnFailure(result);
                    if (!Objects2.areEqual(loadResult, Idle.INSTANCE)) {
                        if (loadResult instanceof LoadSuccess) {
                            ProgressValue progressValue = (ProgressValue) ((LoadSuccess) loadResult).data;
                            Logger2.log(4, "feature.model", "model queue progress load succeeded:category=" + modelType + ",percent=" + progressValue.percent);
                            // The current state is re-read after the load, and the progress is
                            // applied only when it is still a ModelProgressState for the same
                            // source; otherwise the percent is discarded.
                            Object currentState = getCurrentState.invoke();
                            ModelProgressState progressState = currentState instanceof ModelProgressState ? (ModelProgressState) currentState : null;
                            if (progressState != null && progressState.key.equals(source)) {
                                // Copies the state with the loaded percent; for example a load of
                                // 40 replaces the stored percent with 40 while the key stays
                                // unchanged.
                                onSuccess.invoke(ModelProgressState.copy(progressState, progressValue.percent, false, 1));
                            }
                        } else {
                            if (!(loadResult instanceof ErrorResult)) {
                                Unreachable.fail();
                                return null;
                            }
                            String errorDescription = SharedHelpers.describeError(((ErrorResult) loadResult).error);
                            Logger2.log(5, "feature.model", "model queue progress load failed:category=" + modelType + ",error=" + errorDescription);
                            Object currentState = getCurrentState.invoke();
                            ModelProgressState progressState = currentState instanceof ModelProgressState ? (ModelProgressState) currentState : null;
                            if (progressState != null && progressState.key.equals(source)) {
                                // On error a matching state is copied with its percent cleared,
                                // and the failure callback fires whether or not the state matched.
                                onSuccess.invoke(ModelProgressState.copy(progressState, null, false, 3));
                            }
                            ((ReceiverDispatchFunction) callbacks.failureCallback).invoke(new UnknownFailure());
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 16: {
                    ResultUtils.throwOnFailure(result);
                    ((MutableState2) this.firstArg).setValue(CollectionsUtil.INSTANCE);
                    ModelPreviewViewModel previewViewModel = (ModelPreviewViewModel) this.scope;
                    ToolbarScope toolbarScope = (ToolbarScope) this.secondArg;
                    String id = toolbarScope.id;
                    String title = toolbarScope.title;
                    String creatorId = toolbarScope.creatorId;
                    String description = toolbarScope.description;
                    long createdAtMillis = toolbarScope.createdAtMillis;
                    String modelUrl = toolbarScope.modelUrl;
                    ModelSource modelSource = toolbarScope.modelSource;
                    ScanType3 modelType = toolbarScope.modelType;
                    // The event carries a snapshot of the toolbar scope's fields taken at this
                    // moment, not the scope itself.
                    previewViewModel.dispatch(new ModelPreviewEvent(id, title, creatorId, description, createdAtMillis, modelUrl, modelSource, modelType));
                    return KotlinUnit.INSTANCE;
                }
                case 17:
                    ResultUtils.throwOnFailure(result);
                    // Fills missing bitmaps for every asset in the registry; assets that already
                    // have a bitmap are left untouched.
                    for (AssetImage liveAsset : (Collection<AssetImage>) ((HashMap) ((FontRegistry) this.scope).getEntries()).values()) {
                        liveAsset.getClass();
                        String filename = liveAsset.url;
                        // Inline data is tried first: the url must start with data: ignoring case
                        // and contain base64, at a position after index 0.
                        if (liveAsset.bitmap == null && IntParser.startsWith(filename, "data:", false) && StringUtils.indexOf(filename, "base64,", 0, false, 6) > 0) {
                            try {
                                // Everything after the first comma is decoded with default Base64
                                // flags; the decoded image is marked as 160 dpi with scaling
                                // allowed.
                                byte[] decode = Base64.decode(filename.substring(StringUtils.indexOfChar(filename, ',', 0, 6) + 1), 0);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inScaled = true;
                                options.inDensity = 160;
                                liveAsset.bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length, options);
                            } catch (IllegalArgumentException e) {
                                LottieLogger.logOnceWithThrowable("data URL did not have correct base64 format.", e);
                            }
                        }
                        Context context = (Context) this.secondArg;
                        String name = (String) this.firstArg;
                        // Assets still without a bitmap are loaded from the app's assets only when
                        // a name prefix was captured; the prefix and url are joined with no
                        // separator added.
                        if (liveAsset.bitmap == null && name != null) {
                            InputStream is;
                            try {
                                is = context.getAssets().open(name + filename);
                            } catch (IOException e) {
                                // An asset that cannot be opened is logged and skipped, moving
                                // straight to the next entry.
                                LottieLogger.logOnceWithThrowable("Unable to open asset.", e);
                                continue;
                            }
                            is.getClass();
                            Bitmap bmp;
                            try {
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inScaled = true;
                                options2.inDensity = 160;
                                bmp = BitmapFactory.decodeStream(is, null, options2);
                            } catch (IllegalArgumentException e) {
                                LottieLogger.logOnceWithThrowable("Unable to decode image.", e);
                                bmp = null;
                            } finally {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (bmp != null) {
                                // Only a successfully decoded bitmap is resized to the asset's
                                // declared width and height; a null decode leaves the asset
                                // without a bitmap.
                                liveAsset.bitmap = ImageResizer.resize(bmp, liveAsset.width, liveAsset.height);
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 18: {
                    ResultUtils.throwOnFailure(result);
                    // Applies a rendering preset chosen by the mode's ordinal; each option block
                    // is fetched from the view, edited, and passed back to its setter, so the edit
                    // reaches the view through that setter call.
                    View view = (View) this.scope;
                    RenderMode renderMode = (RenderMode) this.secondArg;
                    view.getClass();
                    renderMode.getClass();
                    int ordinal = renderMode.ordinal();
                    // Ordinal 0 is the heaviest preset: high-quality colour buffer, fixed
                    // resolution, 4x MSAA plus FXAA, ambient occlusion at high quality, bloom at
                    // 0.15, and shadows on.
                    if (ordinal == 0) {
                        View.RenderQuality rq = view.getRenderQuality();
                        View.QualityLevel level = View.QualityLevel.HIGH;
                        rq.hdrColorBuffer = level;
                        view.setRenderQuality(rq);
                        View.DynamicResolutionOptions dr = view.getDynamicResolutionOptions();
                        dr.enabled = false;
                        view.setDynamicResolutionOptions(dr);
                        View.MultiSampleAntiAliasingOptions msaa = view.getMultiSampleAntiAliasingOptions();
                        msaa.enabled = true;
                        msaa.sampleCount = 4;
                        view.setMultiSampleAntiAliasingOptions(msaa);
                        view.setAntiAliasing(View.AntiAliasing.FXAA);
                        View.AmbientOcclusionOptions ao2 = view.getAmbientOcclusionOptions();
                        ao2.enabled = true;
                        ao2.upsampling = level;
                        ao2.quality = level;
                        view.setAmbientOcclusionOptions(ao2);
                        View.BloomOptions bloom = view.getBloomOptions();
                        bloom.enabled = true;
                        bloom.strength = 0.15f;
                        view.setBloomOptions(bloom);
                        view.setShadowingEnabled(true);
                    } else if (ordinal == 1) {
                        View.RenderQuality rq2 = view.getRenderQuality();
                        rq2.hdrColorBuffer = View.QualityLevel.MEDIUM;
                        view.setRenderQuality(rq2);
                        View.DynamicResolutionOptions dr2 = view.getDynamicResolutionOptions();
                        dr2.enabled = false;
                        view.setDynamicResolutionOptions(dr2);
                        View.MultiSampleAntiAliasingOptions msaa2 = view.getMultiSampleAntiAliasingOptions();
                        msaa2.enabled = false;
                        view.setMultiSampleAntiAliasingOptions(msaa2);
                        view.setAntiAliasing(View.AntiAliasing.FXAA);
                        View.AmbientOcclusionOptions ao3 = view.getAmbientOcclusionOptions();
                        ao3.enabled = true;
                        view.setAmbientOcclusionOptions(ao3);
                        View.BloomOptions bloom2 = view.getBloomOptions();
                        bloom2.enabled = true;
                        bloom2.strength = 0.1f;
                        view.setBloomOptions(bloom2);
                        view.setShadowingEnabled(true);
                    } else if (ordinal == 2) {
                        View.RenderQuality rq3 = view.getRenderQuality();
                        rq3.hdrColorBuffer = View.QualityLevel.LOW;
                        view.setRenderQuality(rq3);
                        View.DynamicResolutionOptions dr3 = view.getDynamicResolutionOptions();
                        dr3.enabled = true;
                        dr3.homogeneousScaling = true;
                        dr3.quality = View.QualityLevel.MEDIUM;
                        view.setDynamicResolutionOptions(dr3);
                        View.MultiSampleAntiAliasingOptions msaa3 = view.getMultiSampleAntiAliasingOptions();
                        msaa3.enabled = false;
                        view.setMultiSampleAntiAliasingOptions(msaa3);
                        view.setAntiAliasing(View.AntiAliasing.FXAA);
                        View.AmbientOcclusionOptions ao4 = view.getAmbientOcclusionOptions();
                        ao4.enabled = false;
                        view.setAmbientOcclusionOptions(ao4);
                        View.BloomOptions bloom3 = view.getBloomOptions();
                        bloom3.enabled = false;
                        view.setBloomOptions(bloom3);
                        view.setShadowingEnabled(false);
                    } else {
                        Unreachable.fail();
                    }
                    ((Subscriber) this.firstArg).notifyReady();
                    return KotlinUnit.INSTANCE;
                }
                case 19:
                    ResultUtils.throwOnFailure(result);
                    ((View) this.scope).setScene((Scene) this.secondArg);
                    ((Subscriber) this.firstArg).notifyReady();
                    return KotlinUnit.INSTANCE;
                case 20: {
                    ResultUtils.throwOnFailure(result);
                    ModifierScope modifierScope = (ModifierScope) this.scope;
                    // Select-all fires only when the modifier is visible with alpha above zero and
                    // the lifecycle is RESUMED; any other lifecycle state skips it.
                    if (modifierScope.visible && modifierScope.alpha > 0.0f && ((LifecycleState) ((MutableState2) this.firstArg).getValue()) == LifecycleState.RESUMED) {
                        ((ItemSelector) this.secondArg).select(SelectAllAction.INSTANCE);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 21:
                    ResultUtils.throwOnFailure(result);
                    // The camera event is sent only when the first flag is true and the second is
                    // false.
                    if (((Boolean) ((MutableState2) this.secondArg).getValue()).booleanValue() && !((Boolean) ((MutableState2) this.firstArg).getValue()).booleanValue()) {
                        ((CameraViewModel) this.scope).onEvent(CameraEvent.INSTANCE);
                    }
                    return KotlinUnit.INSTANCE;
                case 22: {
                    ResultUtils.throwOnFailure(result);
                    String text = (String) this.scope;
                    MutableState2 mutableState = (MutableState2) this.secondArg;
                    // The field is rewritten only when its text differs from the captured text, so
                    // an equal value leaves the selection untouched.
                    if (!Objects2.areEqual(text, ((TextInputValue) mutableState.getValue()).annotatedText.text)) {
                        long selection;
                        // With the flag set the caret moves to the end; for text of length 5 the
                        // selection becomes the packed range 5 to 5.
                        if (((Boolean) ((MutableState2) this.firstArg).getValue()).booleanValue()) {
                            int textLength = text.length();
                            selection = PositionMath.packRange(textLength, textLength);
                        } else {
                            // The old selection holds its start in the high and its end in the low 32 bits.
                            long oldSelection = ((TextInputValue) mutableState.getValue()).selection;
                            // Each bound is clamped into 0 to the new text length, so a shrinking
                            // text cannot leave the selection out of range: old bounds 3 to 9 with
                            // new length 6 become 3 to 6.
                            int oldStart = CoreUtils.coerceIntBetween((int) (oldSelection >> 32), 0, text.length());
                            int oldEnd = CoreUtils.coerceIntBetween((int) (oldSelection & 4294967295L), 0, text.length());
                            selection = PositionMath.packRange(oldStart, oldEnd);
                        }
                        mutableState.setValue(new TextInputValue(text, selection, 4));
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 23: {
                    Animatable3 animatable = (Animatable3) this.scope;
                    ResultUtils.throwOnFailure(result);
                    // The waiting continuation is resumed only when the flag is false, the
                    // animator is not running, and the animatable has not stopped.
                    if (!((Boolean) ((MutableState2) this.firstArg).getValue()).booleanValue() && !((Boolean) animatable.animator.isRunning()).booleanValue() && !animatable.isStopped()) {
                        CancellableJob continuation = ((ContinuationHolder) this.secondArg).continuation;
                        // The state check ensures only a still-active continuation is resumed, so
                        // a cancelled or already-resumed one is left alone.
                        if (continuation.getState() instanceof ActiveJob) {
                            continuation.resumeWith(KotlinUnit.INSTANCE);
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 24: {
                    ResultUtils.throwOnFailure(result);
                    DraftRepository delegate = (DraftRepository) ((AppSessionManager) this.scope).dao;
                    // Returns the repository's delete result directly, and invoke passes it on to
                    // the caller.
                    return delegate.deleteDraft((String) this.secondArg, (String) this.firstArg);
                }
                case 25: {
                    ResultUtils.throwOnFailure(result);
                    DraftOwner draftOwner = (DraftOwner) this.scope;
                    String draftId = (String) this.secondArg;
                    String typeSlug = (String) this.firstArg;
                    // Returns the raw lookup, unlike kind 4, which unwraps only a file-list
                    // payload.
                    return ((DraftRepository) draftOwner.repository).findDraft(draftId, typeSlug);
                }
                default: {
                    UploadCleanupCoordinator coordinator = (UploadCleanupCoordinator) this.secondArg;
                    LoadResult loadResult = (LoadResult) this.scope;
                    ResultUtils.throwOnFailure(result);
                    // Applies only a successful result whose captured key still equals the
                    // coordinator's current session; idle results, errors and results for a
                    // replaced session are ignored.
                    if ((loadResult instanceof LoadSuccess) && Objects2.areEqual(coordinator.sessionHolder, (UploadSetupLoadKey) this.firstArg)) {
                        // The success result is wrapped in a cleanup action tagged 4 and handed to
                        // the cleanup state store.
                        CleanupAction action = new CleanupAction(loadResult, (byte) 4);
                        ((CleanupStateStore) coordinator.stateStore.store).updateState(action);
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, neither wrapped nor swallowed, so checked
            // exceptions such as the IOException from kind 6 reach the caller unchanged;
            // sneakyThrow always throws, so the throw statement itself never completes.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased to Throwable, so it cannot fail and the original
        // throwable is thrown unaltered.
        throw (T) thrown;
    }
}
