/*
 * Packs seventeen separate coroutine bodies into one class and picks one by caseIndex. Indices 0
 * to 15 each have their own branch, and every other index takes the default branch, which create
 * rebuilds with index 16. A caller builds an instance as a template, then invoke(first, second)
 * calls create to get a fresh copy bound to first and second, and runs invokeSuspend on that copy
 * with the unit value. The bodies apply load outcomes for model delete, rename, score and
 * properties to view state, delete or update photo and video drafts, load asset fonts, finish an
 * AR photo capture, wire a scene view, launch a billing flow, and forward timestamps and upload
 * events. Only the bodies for indices 2, 3 and 15 hand a value back through invoke, and each body
 * rethrows a failed rawResult before any side effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.dao.VideoDraftDao;
import com.altetra.core.database.entity.PhotoDraftEntity;
import com.altetra.core.database.entity.VideoDraftEntity;

import io.github.sceneview.collision.CollisionSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance is one coroutine body, fixed by caseIndex. The runtime types of arg1, arg2, arg3
 * and receiver depend on that index, so the casts in create and invokeSuspend must agree for every
 * index.
 */
public final class ModelTaskCoroutine extends SuspendLambda2 implements Function2 {
    /**
     * First captured value, whose type varies with the index: a LaunchScope for 0, a Context for
     * 10, a ValueHolder for the default branch.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 to 15 have their own
     * branches, and any other value falls through to the default, which always copies itself with
     * 16.
     */
    public final byte caseIndex;
    /**
     * Not final because create assigns it after construction for the indices whose receiver is the
     * value passed to create. For the other indices it is the value copied from the old instance,
     * and the create argument is dropped.
     */
    public Object receiver;

    /**
     * Used for the indices that carry their receiver along (1, 2, 8, 10, 12, 13, 14, 15), so the
     * receiver is set here instead of after construction.
     */
    public ModelTaskCoroutine(Object receiver, Object arg1, Object arg2, Object arg3, Continuation2 completion,
            byte caseIndex) {
        // Passes 2 and the completion to the superclass, the same as the five-argument constructor
        // does.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Returns a new instance with the same caseIndex and captured values, so one template can be
     * run many times. For indices 0, 3, 4, 5, 6, 7, 9, 11 and the default, the new receiver is the
     * create argument. For the rest it is copied from this instance and the argument is ignored.
     */
    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        switch (caseIndex) {
            case 0: {
                ModelTaskCoroutine readiness = new ModelTaskCoroutine(
                    (LaunchScope) arg1,
                    (ModelConfig) arg2,
                    (Disposable2) arg3,
                    completion,
                    (byte) 0
                );
                // The five-argument constructor leaves receiver null, so it must be set here
                // before invokeSuspend reads it as the launching scope.
                readiness.receiver = receiver;
                return readiness;
            }

            case 1:
                // The receiver slot is filled from this.receiver, not from the create argument, so
                // the scope passed in is not kept.
                return new ModelTaskCoroutine(
                    (Sink2) this.receiver,
                    (ItemInfo) arg1,
                    (MutableState2) arg2,
                    (MutableState2) arg3,
                    completion,
                    (byte) 1
                );

            case 2:
                return new ModelTaskCoroutine(
                    (DraftRepoHolder) this.receiver,
                    (String) arg1,
                    (String) arg2,
                    (Set) arg3,
                    completion,
                    (byte) 2
                );

            case 3: {
                ModelTaskCoroutine draftBatch = new ModelTaskCoroutine(
                    (String) arg1,
                    (String) arg2,
                    (LocalUploadStore) arg3,
                    completion,
                    (byte) 3
                );
                draftBatch.receiver = receiver;
                return draftBatch;
            }

            case 4: {
                ModelTaskCoroutine batch = new ModelTaskCoroutine(
                    (FeatureModelViewModel) arg1,
                    (ModelCategory) arg2,
                    (Set) arg3,
                    completion,
                    (byte) 4
                );
                // Here receiver becomes the LoadResult handed to invoke, which the body reads as
                // the outcome of the batch delete.
                batch.receiver = receiver;
                return batch;
            }

            case 5: {
                ModelTaskCoroutine change = new ModelTaskCoroutine(
                    (ModelItemInfo) arg1,
                    (ModelItemPresenter) arg2,
                    (String) arg3,
                    completion,
                    (byte) 5
                );
                change.receiver = receiver;
                return change;
            }

            case 6: {
                ModelTaskCoroutine draftCoroutine = new ModelTaskCoroutine(
                    (ModelKey) arg1,
                    (PageSyncController) arg2,
                    (DeleteDialogState) arg3,
                    completion,
                    (byte) 6
                );
                draftCoroutine.receiver = receiver;
                return draftCoroutine;
            }

            case 7: {
                ModelTaskCoroutine update = new ModelTaskCoroutine(
                    (ModelKey) arg1,
                    (PageSyncController) arg2,
                    (ScoreLevel) arg3,
                    completion,
                    (byte) 7
                );
                update.receiver = receiver;
                return update;
            }

            case 8:
                return new ModelTaskCoroutine(
                    (Player) this.receiver,
                    (View) arg1,
                    (Function2) arg2,
                    (Function2) arg3,
                    completion,
                    (byte) 8
                );

            case 9: {
                ModelTaskCoroutine properties = new ModelTaskCoroutine(
                    (ModelFeatureController) arg1,
                    (ModelCategory) arg2,
                    (String) arg3,
                    completion,
                    (byte) 9
                );
                properties.receiver = receiver;
                return properties;
            }

            case 10:
                return new ModelTaskCoroutine(
                    (FontRegistry) this.receiver,
                    (Context) arg1,
                    (String) arg2,
                    (String) arg3,
                    completion,
                    (byte) 10
                );

            case 11: {
                ModelTaskCoroutine capture = new ModelTaskCoroutine(
                    (SceneCaptureRequest) arg1,
                    (ArPhotoCapturer) arg2,
                    (ClosableImageFrame) arg3,
                    completion,
                    (byte) 11
                );
                capture.receiver = receiver;
                return capture;
            }

            case 12:
                return new ModelTaskCoroutine(
                    (com.google.android.filament.View) this.receiver,
                    (SceneController) arg1,
                    (CollisionSystem) arg2,
                    (Subscriber) arg3,
                    completion,
                    (byte) 12
                );

            case 13:
                return new ModelTaskCoroutine(
                    (LifecycleOwner3) this.receiver,
                    (MutableState2) arg1,
                    (ItemSelector) arg2,
                    (Activity) arg3,
                    completion,
                    (byte) 13
                );

            case 14:
                return new ModelTaskCoroutine(
                    (TimestampHolder) this.receiver,
                    (MutableState2) arg1,
                    (MutableState2) arg2,
                    (CameraViewModel) arg3,
                    completion,
                    (byte) 14
                );

            case 15:
                return new ModelTaskCoroutine(
                    (AppSessionManager) this.receiver,
                    (String) arg1,
                    (String) arg2,
                    (DraftUpdate) arg3,
                    completion,
                    (byte) 15
                );

            // Any index not matched above lands here, and the copy is built with 16, so every
            // later call on the copy also takes the default branch.
            default: {
                ModelTaskCoroutine upload = new ModelTaskCoroutine(
                    (ValueHolder) arg1,
                    (ValueHolder) arg2,
                    (ScanUploadController) arg3,
                    completion,
                    (byte) 16
                );
                upload.receiver = receiver;
                return upload;
            }
        }
    }

    /**
     * Casts first to the type the branch expects (a scope, a LoadResult or an ActionEvent4),
     * builds a fresh copy through create and runs it at once. A first argument of another type
     * fails at the cast.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (caseIndex) {
            case 0:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 1:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            // Index 2 returns the DraftResult from invokeSuspend instead of unit, so the caller
            // sees the outcome of the file deletion.
            case 2:
                return ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

            // Index 3 returns the Boolean from the directory removal.
            case 3:
                return ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

            case 4:
                ((ModelTaskCoroutine) create(
                    (LoadResult) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 5:
                ((ModelTaskCoroutine) create(
                    (LoadResult) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 6:
                ((ModelTaskCoroutine) create(
                    (LoadResult) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 7:
                ((ModelTaskCoroutine) create(
                    (LoadResult) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 8:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 9:
                ((ModelTaskCoroutine) create(
                    (LoadResult) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 10:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 11:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 12:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 13:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 14:
                ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;

            case 15:
                // Index 15 returns the Boolean from the draft settings update.
                return ((ModelTaskCoroutine) create(
                    (CoroutineScope2) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

            default:
                ((ModelTaskCoroutine) create(
                    (ActionEvent4) first,
                    (Continuation2) second
                )).invokeSuspend(KotlinUnit.INSTANCE);

                return KotlinUnit.INSTANCE;
        }
    }

    /**
     * Runs the body for caseIndex with the values captured by create. rawResult is only passed to
     * throwOnFailure, which each branch calls before it touches any state.
     */
    @Override
    public final Object invokeSuspend(Object rawResult) {
        switch (caseIndex) {
            case 0: {
                ResultUtils.throwOnFailure(rawResult);
                CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                LaunchScope scope1 = (LaunchScope) this.arg1;
                TaskLauncher coroutine = new TaskLauncher(
                    scope1,
                    (ModelConfig) this.arg2,
                    null,
                    (byte) 0
                );

                // UNDISPATCHED runs each launched coroutine in the current thread up to its first
                // suspension, so the TaskLauncher starts before the ModelSyncUpdate is even built.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                AppUtils2.launchWithStartDefaults(scope, null, start, coroutine, 1);

                // Both children get the same scope1 from arg1; the second one carries the
                // Disposable2 from arg3.
                ModelSyncUpdate sync = new ModelSyncUpdate(
                    scope1,
                    (Disposable2) this.arg3,
                    null,
                    (byte) 8
                );

                AppUtils2.launchWithStartDefaults(scope, null, start, sync, 1);
                return KotlinUnit.INSTANCE;
            }

            case 1: {
                ResultUtils.throwOnFailure(rawResult);

                String title =
                    (String) ((Sink2) receiver)
                        .flow
                        .getValue();

                // A null or blank title leaves both the draft state and the callbacks untouched.
                if (title != null
                    && !StringUtils.isBlank(title)) {

                    ItemInfo item =
                        (ItemInfo) arg1;

                    MutableState2 draftId =
                        (MutableState2) arg2;

                    CallbackState callbacks =
                        (MutableState2) arg3;

                    // Fills the draft state only when the item has no text of its own. With title
                    // Chair and empty item text the state becomes Chair; with item text Desk the
                    // state is left alone. The callback below receives Chair in both cases.
                    if (StringUtils.isBlank(item.text)) {

                        draftId.setValue(title);
                    }

                    KiriWebViewCallbacks value =
                        (KiriWebViewCallbacks) callbacks.getValue();

                    value.onTitleChanged
                        .invoke(title);
                }

                return KotlinUnit.INSTANCE;
            }

            case 2: {
                ResultUtils.throwOnFailure(rawResult);

                DraftRepository r =
                    (DraftRepository) ((DraftRepoHolder) receiver)
                        .repository;

                String book =
                    (String) arg1;

                String newDraft =
                    (String) arg2;

                Set<String> previous =
                    (Set<String>) arg3;

                // Starts as NoOpResult and is only replaced at the end of the full chain of
                // checks, so every early exit below returns NoOpResult.
                DraftResult errorResult =
                    NoOpResult.INSTANCE;

                // Nothing is deleted without requested paths. The rest also requires a key of kind
                // LegacyPhoto whose id parses as a long.
                if (!previous.isEmpty()) {

                    DraftKey bookInfo =
                        InternalUtils.parseKeyValueTag(book);

                    if (bookInfo != null
                        && bookInfo.kind == DraftType.LegacyPhoto) {

                        String id =
                            bookInfo.id;

                        Long photoId =
                            IntParser.parseLongOrNull(id);

                        if (photoId != null) {

                            long aLong = photoId;

                            PhotoDraftDao dao =
                                r.photoDao;

                            PhotoDraftEntity photoDraft =
                                dao.queryByRoomId(aLong);

                            // The draft must belong to the user passed as arg2. A missing row or
                            // another owner ends with NoOpResult.
                            if (photoDraft != null
                                && Objects2.equal(photoDraft.getUsername(), newDraft)) {

                                String folder =
                                    photoDraft.getLocalSaveFolder();

                                // A null folder becomes empty and then fails the blank check, so
                                // drafts without a local folder are left alone.
                                if (folder == null) {

                                    folder = "";
                                }

                                String folder2 =
                                    folder;

                                if (!StringUtils.isBlank(folder2)) {

                                    Iterable repeat =
                                        previous;

                                    // Each requested path is resolved against the draft folder.
                                    // The LinkedHashSet drops duplicates, so two requests that
                                    // resolve to the same file give one entry.
                                    Collection deletePaths =
                                        new LinkedHashSet();

                                    for (Object item : repeat) {

                                        String path =
                                            (String) item;

                                        String result =
                                            CoreUtils.resolveAbsolutePath(path, folder2);

                                        deletePaths.add(result);
                                    }

                                    // Only a source that resolves to a DraftFileListResult has
                                    // files to match; any other result ends with NoOpResult.
                                    DraftFileResult source =
                                        DraftRepository.resolveDraftSource(photoDraft);

                                    DraftFileListResult list =
                                        source instanceof DraftFileListResult ? (DraftFileListResult) source : null;

                                    if (list != null) {

                                        Iterable bookPages =
                                            list.files;

                                        Collection files =
                                            new ArrayList();

                                        for (Object item : bookPages) {

                                            DraftFile file =
                                                (DraftFile) item;

                                            // Matching compares the resolved request path with the
                                            // stored file path. Stored paths must be in the same
                                            // resolved form to be picked.
                                            if (deletePaths.contains(file.path)) {

                                                files.add(
                                                    file
                                                );
                                            }
                                        }

                                        List targets =
                                            (List) files;

                                        // If none of the draft's files were requested, nothing is
                                        // deleted or saved.
                                        if (!targets
                                            .isEmpty()) {

                                            Object value2;

                                            try {
                                                Set deletedPafields =
                                                    new LinkedHashSet();

                                                boolean failed =
                                                    false;

                                                Iterable deletedPageCount =
                                                    targets;

                                                // stop at the first file that could not be removed
                                                for (Object item : deletedPageCount) {

                                                    DraftFile file =
                                                        (DraftFile) item;

                                                    File p =
                                                        new File(file.path);

                                                    Object value;

                                                    try {

                                                        // A file already missing from disk counts as
                                                        // removed, so its entry is still dropped from the
                                                        // draft.
                                                        if (p.exists()) {

                                                            value = Boolean.valueOf(
                                                                p.delete()
                                                            );

                                                        } else {

                                                            value = Boolean.valueOf(
                                                                true
                                                            );
                                                        }

                                                    } catch (Throwable t) {

                                                        // A delete that throws is turned into false below,
                                                        // the same as delete returning false.
                                                        value = new Failure(t);
                                                    }

                                                    Boolean result =
                                                        Boolean.valueOf(false);

                                                    if (value instanceof Failure) {

                                                        value = result;
                                                    }

                                                    boolean ok =
                                                        ((Boolean) value).booleanValue();

                                                    if (!ok) {

                                                        failed = true;

                                                        break;
                                                    }

                                                    // Only files before the first failure are recorded.
                                                    // With requests a and b and b failing, just a ends
                                                    // up here.
                                                    deletedPafields.add(file.path);
                                                }
                                                // If the very first file failed, nothing was removed
                                                // and the entity is not touched or saved.
                                                if (!deletedPafields.isEmpty()) {

                                                    // The file list and the MD5 list are pruned with the
                                                    // same folder and the same set, so they stay in
                                                    // step.
                                                    photoDraft.setFileList(
                                                        CoreUtils.excludeDraftFiles(
                                                            photoDraft.getFileList(),
                                                            folder2,
                                                            deletedPafields
                                                        )
                                                    );

                                                    photoDraft.setPathMD5(
                                                        CoreUtils.removeDraftFilesInSet(
                                                            photoDraft.getPathMD5(),
                                                            folder2,
                                                            deletedPafields
                                                        )
                                                    );

                                                    // The draft source is resolved again from the edited
                                                    // entity to see which files remain.
                                                    DraftFileResult source2 =
                                                        DraftRepository.resolveDraftSource(photoDraft);

                                                    DraftFileListResult list2 =
                                                        source2 instanceof DraftFileListResult ?
                                                            (DraftFileListResult) source2
                                                            : null;

                                                    List remainingFiles =
                                                        list2 != null ? list2.files : null;

                                                    if (remainingFiles == null) {

                                                        remainingFiles =
                                                            EmptyItemList.INSTANCE;
                                                    }

                                                    // With no files left, the whole draft is removed
                                                    // through the repository instead of being saved. The
                                                    // result is SuccessResult only if that removal
                                                    // reports true.
                                                    if (remainingFiles.isEmpty()) {

                                                        boolean deleteDraft =
                                                            r.deletePhotoDraft(id, newDraft);

                                                        if (deleteDraft) {

                                                            value2 =
                                                                SuccessResult.INSTANCE;

                                                        } else {

                                                            value2 =
                                                                NoOpResult.INSTANCE;
                                                        }

                                                    } else {

                                                        // The pruned entity is saved even when a later file
                                                        // failed; the result then reports NoOp instead of
                                                        // the remaining list. With draft files a, b, c and
                                                        // a, b requested, removing both returns
                                                        // PartialResult([c]), while b failing saves [b, c]
                                                        // and returns NoOpResult.
                                                        dao.saveData(photoDraft);

                                                        if (!failed) {

                                                            value2 =
                                                                new PartialResult(
                                                                    remainingFiles
                                                                );

                                                        } else {

                                                            value2 =
                                                                NoOpResult.INSTANCE;
                                                        }
                                                    }

                                                } else {

                                                    value2 =
                                                        NoOpResult.INSTANCE;
                                                }

                                            } catch (Throwable t) {

                                                value2 = new Failure(t);
                                            }

                                            // A throw anywhere in the block falls back to the
                                            // value held before, which is still NoOpResult at this
                                            // point.
                                            if (value2 instanceof Failure) {

                                                value2 = errorResult;
                                            }

                                            DraftResult resultValue =
                                                (DraftResult) value2;

                                            errorResult = resultValue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return errorResult;
            }

            case 3: {
                String draft = (String) arg2;
                CoroutineScope2 scope3 = (CoroutineScope2) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                String draftId3 = (String) arg1;
                Object deleteDraft;
                // Both names must pass their checks before any path is built. Otherwise the result
                // is FALSE and the disk is not touched.
                if (ColorScheme.isSafeName(draftId3)
                        && ColorScheme.isSafeUserId(draft)) {
                    File dir = new File(
                            ((LocalUploadStore) arg3).getUserDir(draft),
                            draftId3
                    );
                    Object tryResult;
                    try {
                        boolean removed = dir.isDirectory();
                        // TRUE only when the path is an existing directory and the recursive
                        // delete reports success. A missing directory gives FALSE, and any throw
                        // becomes FALSE below.
                        tryResult = removed && FileUtils.deleteRecursively(dir)
                                ? Boolean.TRUE : Boolean.FALSE;
                    } catch (Throwable t) {
                        tryResult = new Failure(t);
                    }
                    deleteDraft = tryResult instanceof Failure ? Boolean.FALSE : tryResult;
                } else {
                    deleteDraft = Boolean.FALSE;
                }
                return deleteDraft;
            }

            case 4: {
                Set ids = (Set) this.arg3;
                ModelCategory category = (ModelCategory) this.arg2;
                FeatureModelViewModel viewModel = (FeatureModelViewModel) this.arg1;
                StateFlowRef stateFlow = viewModel.state;
                LoadResult outcome = (LoadResult) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                // The outcome is expected to be Idle, LoadSuccess or ErrorResult; any other type
                // goes to Unreachable.fail.
                if (Objects2.equal(outcome, Idle.INSTANCE)) {
                    // Read, copy and compareAndSet run in a loop, so a concurrent write to the
                    // state flow is not overwritten. The copy is rebuilt from the fresh value
                    // until the swap succeeds. Every state write in this class uses the same
                    // pattern.
                    while (true) {
                        Object currentValue = stateFlow.getValue();
                        DraftState state = (DraftState) currentValue;
                        DraftState updatedState = DraftState.copy(
                            state,
                            null,
                            0,
                            0,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false,
                            true,
                            12287
                        );
                        if (stateFlow.compareAndSet(currentValue, updatedState)) {
                            break;
                        }
                    }
                } else if (outcome instanceof LoadSuccess) {
                    int count = ids.size();
                    // Logs the category and how many ids were requested before changing state.
                    Logger2.log(
                        4,
                        "feature.model",
                        "batch model delete succeeded:category=" + category + ",count=" + count
                    );
                    while (true) {
                        Object currentValue = stateFlow.getValue();
                        DraftState state = (DraftState) currentValue;
                        // The copied state is then stripped of the deleted ids, so the state no
                        // longer holds them before the event and toast go out.
                        DraftState updatedState = ComposeHelpersKt.withoutExcludedItems(
                            DraftState.copy(
                                state,
                                null,
                                0,
                                0,
                                false,
                                false,
                                false,
                                null,
                                EmptyFilter.INSTANCE,
                                false,
                                false,
                                9215
                            ),
                            ids
                        );
                        if (stateFlow.compareAndSet(currentValue, updatedState)) {
                            break;
                        }
                    }
                    // After the state update, the deletion is announced on the settings bus, a
                    // toast is dispatched and processing restarts with true.
                    EventChannel eventChannel = viewModel.settings;
                    ModelDeletedEvent deletedMessage = new ModelDeletedEvent(category);
                    eventChannel.bus.emit(deletedMessage);
                    ShowToastByRes toastEffect = new ShowToastByRes();
                    viewModel.dispatch(toastEffect);
                    viewModel.startProcessing(true);
                } else {
                    if (!(outcome instanceof ErrorResult)) {
                        Unreachable.fail();
                        return null;
                    }
                    int count = ids.size();
                    RequestError code = ((ErrorResult) outcome).error;
                    String detail = SharedHelpers.describeError(code);
                    Logger2.log(
                        6,
                        "feature.model",
                        "batch model delete failed:category=" + category + ",count=" + count + ",error=" + detail
                    );
                    while (true) {
                        Object currentValue = stateFlow.getValue();
                        DraftState state = (DraftState) currentValue;
                        DraftState updatedState = DraftState.copy(
                            state,
                            null,
                            0,
                            0,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            10239
                        );
                        if (stateFlow.compareAndSet(currentValue, updatedState)) {
                            break;
                        }
                    }
                    // The dispatched error carries the request error's detail, while the log line
                    // carries describeError's text.
                    ModelListError error = new ModelListError(code.detail());
                    viewModel.dispatch(error);
                }
                return KotlinUnit.INSTANCE;
            }

            case 5: {
                String newName = (String) arg3;
                LoadResult value3 = (LoadResult) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                ModelItemInfo modelItemInfo = (ModelItemInfo) arg1;
                ModelItemPresenter itemPresenter = (ModelItemPresenter) arg2;
                ModelItemViewModel vm1 = itemPresenter.viewModel;
                ModelItemViewModel vm2 = itemPresenter.viewModel;
                ModelItemInfo state3 = vm1.getState().selected;
                String selId = state3 != null ? state3.modelId : null;
                String itemId = modelItemInfo.modelId;
                String oldName = modelItemInfo.modelId;
                ModelCategory itemCategory = modelItemInfo.category;
                // The outcome is applied only if the item is still the selected one, matched by
                // modelId and category; otherwise the result is dropped.
                if (!Objects2.equal(selId, itemId) || state3.category != itemCategory) {
                    return KotlinUnit.INSTANCE;
                }
                // Idle dispatches the rename action with tag 0 and failure dispatches it with tag
                // 1, both for the same item.
                if (Objects2.equal(value3, Idle.INSTANCE)) {
                    ModelItemRenameAction renameReset = new ModelItemRenameAction(
                        modelItemInfo,
                        (byte) 0
                    );
                    vm2.dispatch(renameReset);
                } else if (value3 instanceof LoadSuccess) {
                    Logger2.log(
                        4,
                        "feature.model",
                        "model item rename succeeded:category=" + itemCategory
                    );
                    ModelItemRenameStart start = new ModelItemRenameStart((byte) 26);
                    vm2.dispatch(start);
                    // The item's modelId is passed as the old value, both here and in the renamed
                    // event, with newName taken from arg3. After the event, the category is
                    // unsubscribed on the view model.
                    vm2.updateValue(itemCategory, oldName, newName);
                    ModelHandleGroup group = itemPresenter.handles;
                    EventChannel channel = group.channel;
                    channel.bus.emit(new ModelRenamedEvent(itemCategory, oldName, newName));
                    vm2.unsubscribe(itemCategory);
                } else {
                    if (!(value3 instanceof ErrorResult)) {
                        Unreachable.fail();
                        return null;
                    }
                    RequestError cause = ((ErrorResult) value3).error;
                    String message3 = SharedHelpers.describeError(cause);
                    Logger2.log(
                        6,
                        "feature.model",
                        "model item rename failed:category=" + itemCategory + ",error=" + message3
                    );
                    ModelItemRenameAction renameReset = new ModelItemRenameAction(
                        modelItemInfo,
                        (byte) 1
                    );
                    vm2.dispatch(renameReset);
                    ModelRenameError effect = new ModelRenameError(cause.detail());
                    // The error detail is posted to the view model after the reset action is
                    // dispatched.
                    vm2.postError(effect);
                }
                return KotlinUnit.INSTANCE;
            }

            case 6: {
                ModelKey key = (ModelKey) arg1;
                DeleteDialogState dialogState = (DeleteDialogState) arg3;
                LoadResult result2 = (LoadResult) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                PageSyncController controller = (PageSyncController) arg2;
                TaggedHolder holder = controller.host;
                TaggedHolder sameHolder = controller.host;
                // Compares the key with the host's current value. If the preview now shows another
                // model, the result is ignored.
                boolean sameModel = key.matches(holder.getCurrentValue());
                if (!sameModel) {
                    return KotlinUnit.INSTANCE;
                }
                if (Objects2.equal(result2, Idle.INSTANCE)) {
                    PreviewDeleteAction action1 = new PreviewDeleteAction(dialogState, (byte) 2);
                    sameHolder.dispatch(action1);
                } else if (result2 instanceof LoadSuccess) {
                    Logger2.log(
                        4,
                        "feature.model",
                        "preview model delete succeeded:category=" + dialogState.category
                    );
                    // On success, the host is updated, the deletion is emitted on the handle's
                    // channel, and the preview is closed through the host's delegate. That
                    // delegate must be a ModelPreviewViewModel or the cast fails.
                    SimpleAction action1 = new SimpleAction((byte) 7);
                    sameHolder.dispatch(action1);
                    KeyHandle handle2 = controller.handle;
                    ModelCategory eventCategory = dialogState.category;
                    EventChannel eventChannel1 = (EventChannel) handle2.events;
                    ModelDeletedEvent deletedEvent = new ModelDeletedEvent(eventCategory);
                    eventChannel1.bus.emit(deletedEvent);
                    ModelPreviewViewModel viewModel3 = (ModelPreviewViewModel) sameHolder.delegate;
                    PreviewClosed closed = PreviewClosed.INSTANCE;
                    viewModel3.dispatchAsync(closed);
                } else {
                    if (!(result2 instanceof ErrorResult)) {
                        Unreachable.fail();
                        return null;
                    }
                    ModelCategory category2 = dialogState.category;
                    RequestError error2 = ((ErrorResult) result2).error;
                    String message4 = SharedHelpers.describeError(error2);
                    Logger2.log(
                        6,
                        "feature.model",
                        "preview model delete failed:category=" + category2 + ",error=" + message4
                    );
                    // Failure dispatches the delete action with tag 3 for the same dialog state,
                    // where Idle used tag 2.
                    PreviewDeleteAction action2 = new PreviewDeleteAction(dialogState, (byte) 3);
                    sameHolder.dispatch(action2);
                }
                return KotlinUnit.INSTANCE;
            }

            case 7: {
                ScoreLevel score = (ScoreLevel) this.arg3;
                LoadResult updateResult = (LoadResult) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                ModelKey previewKey = (ModelKey) this.arg1;
                ModelCategory detailCategory = previewKey.category;
                PageSyncController syncController = (PageSyncController) this.arg2;
                TaggedHolder ownerHolder = syncController.host;
                // Same guard as the delete branch: a score result for a model no longer shown is
                // ignored.
                boolean scoreMatchesPreview = previewKey.matches(ownerHolder.getCurrentValue());
                if (!scoreMatchesPreview) {
                    return KotlinUnit.INSTANCE;
                }
                if (Objects2.equal(updateResult, Idle.INSTANCE)) {
                    SimpleAction action3 = new SimpleAction((byte) 13);
                    ownerHolder.dispatch(action3);
                } else if (updateResult instanceof LoadSuccess) {
                    Logger2.log(
                        4,
                        "feature.model",
                        "model score update succeeded:category=" + detailCategory + ",score=" + score
                    );
                    ScoreUpdateAction action4 = new ScoreUpdateAction(score, (byte) 22);
                    ownerHolder.dispatch(action4);
                    // The new score is pushed to the store only on success; Idle and failure just
                    // dispatch the actions tagged 13 and 14.
                    syncController.store.invoke(score);
                } else {
                    if (!(updateResult instanceof ErrorResult)) {
                        Unreachable.fail();
                        return null;
                    }
                    RequestError error3 = ((ErrorResult) updateResult).error;
                    String message5 = SharedHelpers.describeError(error3);
                    Logger2.log(
                        6,
                        "feature.model",
                        "model score update failed:category=" + detailCategory + ",score=" + score + ",error=" + message5
                    );
                    SimpleAction action3 = new SimpleAction((byte) 14);
                    ownerHolder.dispatch(action3);
                }
                return KotlinUnit.INSTANCE;
            }

            case 8: {
                Function2 onHovered = (Function2) this.arg3;
                View view = (View) this.arg1;
                Player host1 = (Player) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                // The view's tag holds the Player seen last; a tag of any other type is treated as
                // none.
                Object tag = view.getTag();
                Object tagResult;
                Player previousHost;
                if (tag instanceof Player) {
                    Player p = (Player) tag;
                    tagResult = p;
                    previousHost = p;
                } else {
                    tagResult = null;
                    previousHost = null;
                }
                if (tagResult != null) {
                    // The earlier Player is passed to arg3 only if it differs from the current one
                    // and has flag 27. With tag A and current B, both flagged, arg3 is called with
                    // A, then arg2 with B, and the tag becomes B.
                    if (!tagResult.equals(host1) && previousHost.hasFlag(27)) {
                        onHovered.invoke(tagResult, view);
                    }
                }
                // If the current Player lacks flag 27, arg2 is not called and the tag keeps the
                // earlier Player.
                if (host1.hasFlag(27)) {
                    Function2 onFocused = (Function2) this.arg2;
                    onFocused.invoke(host1, view);
                    view.setTag(host1);
                }
                return KotlinUnit.INSTANCE;
            }

            case 9: {
                String draftName = (String) this.arg3;
                ModelCategory category3 = (ModelCategory) this.arg2;
                StateFlowRef stateFlow = ((ModelFeatureController) this.arg1).state;
                LoadResult outcome = (LoadResult) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                if (Objects2.equal(outcome, Idle.INSTANCE)) {
                    while (true) {
                        Object currentValue = stateFlow.getValue();
                        PropertiesState state = (PropertiesState) currentValue;
                        // Idle keeps the requested name and category. The flag in the fourth slot
                        // is true only while no detail is loaded, so a reload over existing detail
                        // passes false.
                        PropertiesState updatedState = PropertiesState.copy(
                            state,
                            draftName,
                            category3,
                            null,
                            state.detail == null,
                            null,
                            false,
                            false,
                            100
                        );
                        if (stateFlow.compareAndSet(currentValue, updatedState)) {
                            break;
                        }
                    }
                } else if (outcome instanceof LoadSuccess) {
                    Logger2.log(
                        4,
                        "feature.model",
                        "properties load succeeded:category=" + category3
                    );
                    while (true) {
                        Object currentValue = stateFlow.getValue();
                        PropertiesState state = (PropertiesState) currentValue;
                        // Success stores the loaded ModelPropertiesDetail from the outcome and
                        // passes false for the flag.
                        PropertiesState updatedState = PropertiesState.copy(
                            state,
                            draftName,
                            category3,
                            (ModelPropertiesDetail) ((LoadSuccess) outcome).value,
                            false,
                            null,
                            false,
                            false,
                            96
                        );
                        if (stateFlow.compareAndSet(currentValue, updatedState)) {
                            break;
                        }
                    }
                } else {
                    if (!(outcome instanceof ErrorResult)) {
                        Unreachable.fail();
                        return null;
                    }
                    RequestError code2 = ((ErrorResult) outcome).error;
                    String detail2 = SharedHelpers.describeError(code2);
                    // Failures here are logged at level 5, not the 6 the other failure branches
                    // use.
                    Logger2.log(
                        5,
                        "feature.model",
                        "properties load failed:category=" + category3 + ",error=" + detail2
                    );
                    while (true) {
                        Object currentValue = stateFlow.getValue();
                        PropertiesState state = (PropertiesState) currentValue;
                        // The error text is passed only when no detail is loaded yet, so a failed
                        // refresh over loaded detail passes null for the error.
                        PropertiesState updatedState = PropertiesState.copy(
                            state,
                            null,
                            null,
                            null,
                            false,
                            state.detail == null ? code2.detail() : null,
                            false,
                            false,
                            103
                        );
                        if (stateFlow.compareAndSet(currentValue, updatedState)) {
                            break;
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            }

            case 10: {
                ResultUtils.throwOnFailure(rawResult);

                // Walks every registered font and fills in its typeface. Entries that fail are
                // skipped, not removed.
                Collection<FontEntry> fonts =
                    (Collection<FontEntry>) ((FontRegistry) receiver)
                        .fonts
                        .values();

                for (FontEntry font : fonts) {

                    Context context =
                        (Context) arg1;

                    String fam =
                        font.baseName;

                    String dir =
                        (String) arg2;

                    String ext =
                        (String) arg3;

                    String styleName =
                        font.styleName;

                    // Plain concatenation with no separator added, so dir must end with its own
                    // slash. For example, dir fonts/, base Roboto and ext .ttf give
                    // fonts/Roboto.ttf.
                    String fontPath =
                        dir + fam + ext;

                    Typeface assetTf;

                    try {
                        assetTf =
                            Typeface.createFromAsset(context.getAssets(), fontPath);

                    } catch (Exception e) {

                        // A font that cannot be loaded keeps its previous typeface, and the loop
                        // moves on to the next entry.
                        LottieLogger.messageCache.getClass();
                        continue;
                    }

                    try {
                        boolean italic =
                            StringUtils.containsIgnoreCase(styleName, "Italic", false);

                        boolean bold =
                            StringUtils.containsIgnoreCase(styleName, "Bold", false);

                        int style;

                        // Maps the style name onto the Typeface constants: 3 is BOLD_ITALIC, 2
                        // ITALIC, 1 BOLD, 0 NORMAL. A name of Bold Italic gives 3 and Regular
                        // gives 0.
                        if (italic && bold) {

                            style = 3;

                        } else if (italic) {

                            style = 2;

                        } else if (bold) {

                            style = 1;

                        } else {

                            style = 0;
                        }

                        // A new face is derived only when the loaded file's own style differs, so
                        // a file already in the wanted style is used as is.
                        if (assetTf.getStyle() != style) {

                            assetTf = Typeface.create(assetTf, style);
                        }

                        font.typeface = assetTf;

                    } catch (Exception e) {

                        // A failure while deriving the style leaves the entry's typeface as it
                        // was.
                        LottieLogger.messageCache.getClass();
                    }
                }

                return KotlinUnit.INSTANCE;
            }

            case 11: {
                CoroutineScope2 scope6 = (CoroutineScope2) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                ArPhotoCapturer saver = (ArPhotoCapturer) arg2;
                ClosableImageFrame frame = (ClosableImageFrame) arg3;
                SceneCaptureRequest request = (SceneCaptureRequest) arg1;
                // The request's scenePreviewFile and outputFile are held as photoFile and
                // previewFile. Both are passed to saveCaptureJpeg, and previewFile becomes the
                // photo source of the result.
                File photoFile = request.scenePreviewFile;
                File previewFile = request.outputFile;

                Object result3;

                try {
                    Bitmap fullBitmap;
                    try {
                        fullBitmap = saver.saveCaptureJpeg(frame.image, previewFile, photoFile);
                    } finally {
                        // The frame is closed as soon as the JPEG call returns or throws, so its
                        // image is freed even on failure.
                        frame.close();
                    }
                    ArrayList metadata;
                    try {
                        metadata = frame.metadataReader.convert(fullBitmap);
                    } finally {
                        // The bitmap is recycled after metadata conversion, whether or not the
                        // conversion succeeds.
                        fullBitmap.recycle();
                    }

                    FileSource2 photo = new FileSource2(previewFile);

                    File scenePreview;
                    // The scene preview is reported only if the file exists and is non-empty;
                    // otherwise the result carries null.
                    if (photoFile != null
                            && photoFile.isFile()
                            && photoFile.length() > 0L) {
                        scenePreview = photoFile;
                    } else {
                        scenePreview = null;
                    }

                    ImageMetadata imageMetadata = frame.imageMetadata;
                    CaptureMetadata captureMetadata = frame.captureMetadata;

                    result3 = new ArCaptureResult(
                        photo,
                        scenePreview,
                        imageMetadata,
                        captureMetadata,
                        metadata
                    );
                } catch (Throwable t) {
                    // Any throw in saving, converting or building the result becomes a Failure
                    // that is sent to onFailure.
                    result3 = new Failure(t);
                }
                Listener listener = request.completion;
                Throwable failure = FailureKt.exceptionOrNull(result3);

                boolean delivered;
                if (failure == null) {
                    // The listener's return value says whether it kept the result.
                    delivered = listener.onSuccess((ArCaptureResult) result3);
                } else {
                    delivered = listener.onFailure(failure);
                }

                // nobody took the result, so the written files are not needed
                if (!delivered) {
                    // This also runs on the failure path when onFailure returns false; a null
                    // photoFile is skipped.
                    previewFile.delete();
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                }

                return KotlinUnit.INSTANCE;
            }

            case 12: {
                ResultUtils.throwOnFailure(rawResult);
                com.google.android.filament.View view6 = (com.google.android.filament.View) this.receiver;
                SceneController controller2 = (SceneController) this.arg1;
                CollisionSystem collisions = (CollisionSystem) this.arg2;
                Subscriber sub = (Subscriber) this.arg3;
                // The filament view is pointed at the controller's camera, and the collision
                // system and view are set before initialize runs.
                view6.setCamera(controller2.getCamera());
                controller2.setCollisionSystem(collisions);
                controller2.view = view6;
                SceneController.initialize(controller2);
                // The subscriber is disposed only after setup completes; if any step above throws,
                // it is not reached.
                sub.dispose();
                return KotlinUnit.INSTANCE;
            }

            case 13: {
                ResultUtils.throwOnFailure(rawResult);
                LifecycleOwner3 lifecycleOwner3 =
                    (LifecycleOwner3) receiver;

                // Does nothing unless the lifecycle is RESUMED, and each check that follows
                // returns early in the same way.
                boolean isResumed =
                    ((LifecycleOwner2) lifecycleOwner3.getLifecycle())
                        .currentState == LifecycleState.RESUMED;

                if (!isResumed) {

                    return KotlinUnit.INSTANCE;
                }

                String selectedItemId =
                    ((SelectedItemState) ((MutableState2) arg1).getValue()).itemId;

                if (selectedItemId == null) {

                    return KotlinUnit.INSTANCE;
                }

                ItemSelector itemSelector =
                    (ItemSelector) arg2;

                Activity activity =
                    (Activity) arg3;

                boolean selectorActive =
                    itemSelector.isActive();

                if (!selectorActive) {

                    return KotlinUnit.INSTANCE;
                }

                String tokenGuardId =
                    ((SelectedItemState) itemSelector.state.getValue()).itemId;

                // The selector's own selected id must match the observed one, and below the
                // pending request's orderId must match too, so the flow launches only for the item
                // all three agree on.
                boolean sameSelectedItem =
                    Objects2.equal(tokenGuardId, selectedItemId);

                if (!sameSelectedItem) {

                    return KotlinUnit.INSTANCE;
                }

                ItemNavigator itemNavigator =
                    itemSelector.navigator;

                NavigationRecord pendingRecord =
                    itemNavigator.record;

                if (pendingRecord == null) {

                    return KotlinUnit.INSTANCE;
                }

                boolean active =
                    pendingRecord.active;

                if (!active) {

                    return KotlinUnit.INSTANCE;
                }

                boolean handled =
                    pendingRecord.handled;

                if (handled) {

                    return KotlinUnit.INSTANCE;
                }

                SubscriptionBillingLaunchRequest launchRequest =
                    (SubscriptionBillingLaunchRequest) pendingRecord.request;

                String recordOrderId =
                    launchRequest.orderId;

                boolean sameOrder =
                    Objects2.equal(recordOrderId, selectedItemId);

                if (!sameOrder) {

                    return KotlinUnit.INSTANCE;
                }

                // Marked handled before the callback and the launch, so a later run returns early
                // at the handled check even if the launch throws.
                pendingRecord.handled = true;

                LoginEventHandler onCancel =
                    (LoginEventHandler) pendingRecord.callback;

                // The callback receives null before billing starts on the given activity.
                onCancel.invoke(null);

                BillingAvailability holder =
                    (BillingAvailability) pendingRecord.holder;

                BillingManager billingManager =
                    (BillingManager) holder.delegate;

                billingManager.launchBillingFlow(activity);

                return KotlinUnit.INSTANCE;
            }

            case 14: {
                ResultUtils.throwOnFailure(rawResult);
                MutableState2 hasFocusFColumn = (MutableState2) this.arg1;
                // Sends nothing unless the view has focus and the lifecycle is RESUMED. A null
                // timestamp also sends nothing.
                boolean hasFocus = (Boolean) hasFocusFColumn.getValue();
                if (!hasFocus) {
                    return KotlinUnit.INSTANCE;
                }
                MutableState2 lifecycleStateFColumn = (MutableState2) this.arg2;
                LifecycleState lifecycleState = (LifecycleState) lifecycleStateFColumn.getValue();
                boolean resumed = lifecycleState == LifecycleState.RESUMED;
                if (!resumed) {
                    return KotlinUnit.INSTANCE;
                }
                TimestampHolder source = (TimestampHolder) this.receiver;
                Number nullability = source.timestamp;
                if (nullability != null) {
                    CameraViewModel cameraSk = (CameraViewModel) this.arg3;
                    long time = nullability.longValue();
                    // The stored number is unboxed to a long and sent to the camera view model as
                    // one event.
                    TimestampEvent event = new TimestampEvent(time);
                    cameraSk.onEvent(event);
                }
                return KotlinUnit.INSTANCE;
            }

            case 15: {
                ResultUtils.throwOnFailure(rawResult);
                DraftRepository repository =
                    (DraftRepository) ((AppSessionManager) receiver)
                        .dao;

                String draftId =
                    (String) arg1;

                String bookId =
                    (String) arg2;

                DraftUpdate update =
                    (DraftUpdate) arg3;

                boolean mask =
                    update.mask;

                boolean removeBack =
                    update.removeBack;

                boolean visible =
                    update.visible;

                boolean switchAi =
                    update.switchAi;

                int textureQualityIndex =
                    update.textureQualityIndex;

                int qualityIndex =
                    update.qualityIndex;

                int fileFormat =
                    update.fileFormat;

                String modelName =
                    update.modelName;

                // A key that does not parse gives false without touching either DAO.
                DraftKey draftRow =
                    InternalUtils.parseKeyValueTag(draftId);

                boolean value;

                if (draftRow != null) {

                    String id =
                        draftRow.id;

                    // Branches on the ordinal of the key's kind: 2 is rejected, 1 updates a video
                    // draft, 0 a photo draft, and any other value goes to Unreachable.fail.
                    switch (draftRow.kind.ordinal()) {

                        case 2:
                            value = false;
                            break;

                        case 1: {
                            Long videoId =
                                IntParser.parseLongOrNull(id);

                            if (videoId != null) {

                                long aLong = videoId;

                                VideoDraftDao videoDao =
                                    repository.videoDao;

                                VideoDraftEntity videoDraft =
                                    videoDao.queryByRoomId(aLong);

                                // Only video drafts whose current status is 3 are updated. Any
                                // other status, a missing row or an id that is not a long gives
                                // false.
                                if (videoDraft != null
                                    && videoDraft.getCurrentStatus() == 3) {

                                    boolean blank =
                                        StringUtils.isBlank(videoDraft.getEmail());

                                    // A video draft with a blank email accepts any caller;
                                    // otherwise the email must equal arg2.
                                    if (!blank
                                        && !Objects2.equal(videoDraft.getEmail(), bookId)) {

                                        value =
                                            false;

                                    } else {

                                        Object result;

                                        try {
                                            videoDraft.setModelName(modelName);
                                            videoDraft.setFileFormat(fileFormat);
                                            videoDraft.setQualityIndex(qualityIndex);
                                            videoDraft.setTextureQualityIndex(textureQualityIndex);
                                            videoDraft.setTrainAi(switchAi);
                                            videoDraft.setVisibility(visible);

                                            ModelKind modelKind;

                                            // Model type 3 maps to ThreeDgs, 2 to Featureless, and
                                            // every other value to Photo.
                                            switch (videoDraft.getModelType()) {

                                                case 3:

                                                    modelKind =
                                                        ModelKind.ThreeDgs;

                                                    break;

                                                case 2:

                                                    modelKind =
                                                        ModelKind.Featureless;

                                                    break;

                                                default:

                                                    modelKind =
                                                        ModelKind.Photo;
                                            }

                                            boolean maskingValue;

                                            // Featureless models take removeBack as masking, the
                                            // others take mask. Type 2 with mask true and
                                            // removeBack false stores false.
                                            switch (modelKind) {

                                                case Featureless:

                                                    maskingValue =
                                                        removeBack;

                                                    break;

                                                default:

                                                    maskingValue =
                                                        mask;
                                            }

                                            videoDraft.setMasking(maskingValue);
                                            // Any throw in the setters or the update becomes false
                                            // below, so the caller only sees true after a
                                            // completed write.
                                            videoDao.update(videoDraft);

                                            result =
                                                Boolean.TRUE;

                                        } catch (Throwable t) {

                                            result = new Failure(t);
                                        }

                                        Boolean safeValue =
                                            Boolean.valueOf(false);

                                        if (result instanceof Failure) {

                                            result = safeValue;
                                        }

                                        value =
                                            ((Boolean) result).booleanValue();
                                    }

                                } else {

                                    value =
                                        false;
                                }

                            } else {

                                value =
                                    false;
                            }

                            break;
                        }
                        case 0: {
                            Long photoId =
                                IntParser.parseLongOrNull(id);

                            if (photoId != null) {

                                long aLong = photoId;

                                PhotoDraftDao photoDao =
                                    repository.photoDao;

                                PhotoDraftEntity photoDraft =
                                    photoDao.queryByRoomId(aLong);

                                // Photo drafts must belong to arg2 by username; the blank-email
                                // allowance for video drafts does not apply here.
                                if (photoDraft != null
                                    && Objects2.equal(photoDraft.getUsername(), bookId)) {

                                    Object result2;

                                    try {
                                        photoDraft.setModelName(modelName);
                                        photoDraft.setMask(mask);
                                        // The mask flag is stored twice: once as a boolean and
                                        // once as the text true or false.
                                        photoDraft.setThree(String.valueOf(mask));
                                        photoDraft.setRemoveBack(removeBack);
                                        photoDraft.setSwitchAi(switchAi);
                                        photoDraft.setVisible(visible);
                                        // The quality indices are stored as decimal text, so index
                                        // 2 becomes the string 2.
                                        photoDraft.setModelQualitySelectedName(String.valueOf(qualityIndex));
                                        photoDraft.setModelTextureQualitySelectedName(String.valueOf(textureQualityIndex));
                                        photoDraft.setFileFormatSelectedId(fileFormat);
                                        photoDao.saveData(photoDraft);

                                        result2 = Boolean.TRUE;

                                    } catch (Throwable t) {

                                        result2 = new Failure(t);
                                    }

                                    Boolean safeValue2 =
                                        Boolean.valueOf(false);

                                    if (result2 instanceof Failure) {

                                        result2 = safeValue2;
                                    }

                                    value =
                                        ((Boolean) result2).booleanValue();

                                } else {

                                    value =
                                        false;
                                }

                            } else {

                                value =
                                    false;
                            }

                            break;
                        }
                        default:
                            Unreachable.fail();
                            return null;
                    }

                } else {

                    value =
                        false;
                }

                return value;
            }

            default: {
                ActionEvent4 event = (ActionEvent4) this.receiver;
                ResultUtils.throwOnFailure(rawResult);
                // Added events store their value in arg1, and updated events store the nested
                // value in arg2; other events change neither holder.
                if (event instanceof ItemAddedEvent) {
                    ValueHolder addedFileIndex = (ValueHolder) arg1;
                    addedFileIndex.value = ((ItemAddedEvent) event).value;
                } else if (event instanceof ItemUpdatedEvent) {
                    ValueHolder updatedFileIndex = (ValueHolder) arg2;
                    updatedFileIndex.value = ((ItemUpdatedEvent) event).value.value;
                }
                ScanUploadController controller3 = (ScanUploadController) arg3;
                DelegatingWrapper ownerHolder3 = (DelegatingWrapper) controller3.owner;
                // The effect is sent for every event type, including ones that set no holder.
                TaggedInvoker2 fileEffect = new TaggedInvoker2(event, (byte) 22);
                UploadViewModel viewModel4 = (UploadViewModel) ownerHolder3.delegate;
                viewModel4.sendEffect(fileEffect);
                return KotlinUnit.INSTANCE;
            }
        }
    }

    /**
     * Used for the indices whose receiver comes from create; receiver stays null here until create
     * assigns it.
     */
    public ModelTaskCoroutine(Object arg1, Object arg2, Object arg3, Continuation2 completion, byte caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
