/*
 * Suspendable two-argument callback that reacts to a LoadResult in one of two modes chosen by
 * kind. Mode 0 handles preparing an export download link, and mode 1 handles loading advanced
 * export availability. Each call to invoke builds a fresh copy through create, stores the
 * LoadResult in pendingValue and runs invokeSuspend on it. invokeSuspend acts only while the
 * repository key matches the value held by stateHolder. It turns idle, success and error results
 * into an update posted back to that same holder.
 */
package unnamed;

public final class ExportLinkCoroutine extends SuspendLambda2 implements BinaryFunction {
    /**
     * Selects the branch in create, invoke and invokeSuspend; 0 is the download-link mode and
     * every other value is the availability mode.
     */
    public final byte kind;
    public final ModelKey repository;
    public final CameraPresenceSource stateHolder;
    /**
     * The LoadResult being handled; create sets it before invokeSuspend reads it.
     */
    public Object pendingValue;
    
    public ExportLinkCoroutine(ModelKey repository, CameraPresenceSource stateHolder, Continuation2 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = repository;
        this.stateHolder = stateHolder;
    }
    
    /**
     * Builds a new instance with the same key, holder and mode, carrying the given value as
     * pendingValue; any kind other than 0 yields a kind 1 copy.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        byte kind = this.kind;
        CameraPresenceSource stateHolder = this.stateHolder;
        ModelKey repository = this.repository;
        switch (kind) {
            case 0:
                ExportLinkCoroutine coroutine = new ExportLinkCoroutine(repository, stateHolder, continuation, (byte) 0);
                coroutine.pendingValue = value;
                return coroutine;
            default:
                ExportLinkCoroutine otherCoroutine = new ExportLinkCoroutine(repository, stateHolder, continuation, (byte) 1);
                otherCoroutine.pendingValue = value;
                return otherCoroutine;
        }
    }
    
    /**
     * The first argument must be a LoadResult and the second a Continuation2; a fresh coroutine
     * from create handles the event, so this instance's own pendingValue is left untouched.
     */
    @Override
    public final Object invoke(Object invoke, Object o2) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LoadResult result = (LoadResult) invoke;
        Continuation2 continuation = (Continuation2) o2;
        switch (kind) {
            case 0:
                ExportLinkCoroutine completion = (ExportLinkCoroutine) this.create(result, continuation);
                completion.invokeSuspend(unit);
                return unit;
            default:
                completion = (ExportLinkCoroutine) this.create(result, continuation);
                completion.invokeSuspend(unit);
                return unit;
        }
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Idle idle = Idle.INSTANCE;
        CameraPresenceSource stateHolder = this.stateHolder;
        ModelKey repository = this.repository;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LoadResult pending = (LoadResult) this.pendingValue;
        switch (kind) {
            case 0: {
                // Checks the resume result before any state is touched.
                ResultUtils.checkResult(result);
                ModelCategory category = repository.category;
                TaggedHolder viewModel = (TaggedHolder) stateHolder.state;
                TaggedHolder items = (TaggedHolder) stateHolder.state;
                // A result for a key that no longer matches the holder's current value is dropped
                // without an update.
                if (repository.matches(viewModel.getValue())) {
                    // An idle result posts ModelItemRenameStart with code 2, where the
                    // availability mode uses 4.
                    if (Objects2.areEqual(pending, idle)) {
                        items.handleUpdate(new ModelItemRenameStart((byte) 2));
                    } else if (pending instanceof LoadSuccess) {
                        String downloadLink = (String) ((LoadSuccess) pending).value;
                        // Fails with NullPointerException on a null link; the suffix is then cut
                        // only when present, so ...?id=7&show_btn=0&show_name=0 loses its last 23
                        // characters and becomes ...?id=7.
                        downloadLink.getClass();
                        // Strip the trailing "&show_btn=0&show_name=0"
                        downloadLink = StringUtils.endsWith(downloadLink, "&show_btn=0&show_name=0") ?
                                downloadLink.substring(0, downloadLink.length() - 23) : downloadLink;
                        Logger2.log(4, "feature.model", "export download link prepare succeeded:category=" + category);
                        // The trimmed link reaches the holder wrapped in LocalPhotoParamsQuery
                        // with code 13.
                        items.handleUpdate(new LocalPhotoParamsQuery(downloadLink, (byte) 13));
                    } else if (pending instanceof ErrorResult) {
                        // The error is described for the log, and the holder receives
                        // ModelItemRenameStart with code 3.
                        String error = SharedHelpers.describe(((ErrorResult) pending).error);
                        Logger2.log(6, "feature.model", "export download link prepare failed:category=" + category + ",error=" + error);
                        items.handleUpdate(new ModelItemRenameStart((byte) 3));
                    } else {
                        Unreachable.raise();
                        unit = null;
                    }
                }
                break;
            }
            default: {
                ResultUtils.checkResult(result);
                TaggedHolder viewModel = (TaggedHolder) stateHolder.state;
                if (repository.matches(viewModel.getValue())) {
                    if (Objects2.areEqual(pending, idle)) {
                        viewModel.handleUpdate(new ModelItemRenameStart((byte) 4));
                    } else if (pending instanceof LoadSuccess) {
                        Object state = ((LoadSuccess) pending).value;
                        // Map the slot state to a processing restriction; the first state has none
                        var mappedState = ((ModelSlotState) state).ordinal();
                        ProcessingLimit restriction;
                        // Ordinal 1 gives ModelProcessing and 2 gives TaskLimit, so a state with
                        // ordinal 2 is logged as restriction=TaskLimit and ordinal 0 as
                        // restriction=none.
                        switch (mappedState) {
                            case 0:
                                restriction = null;
                                break;
                            case 1:
                                restriction = ProcessingLimit.ModelProcessing;
                                break;
                            case 2:
                                restriction = ProcessingLimit.TaskLimit;
                                break;
                            default:
                                Unreachable.raise();
                                return null;
                        }
                        Logger2.log(4, "feature.model", "advanced export availability load succeeded:restriction=" + (restriction != null ? restriction : "none"));
                        // The restriction, null when there is none, goes to the holder inside
                        // AvailabilityLoaded with code 1.
                        viewModel.handleUpdate(new AvailabilityLoaded(restriction, (byte) 1));
                    } else if (pending instanceof ErrorResult) {
                        // A failed availability load is logged and reported as
                        // ModelItemRenameStart with code 5.
                        Logger2.log(5, "feature.model", "advanced export availability load failed:error=".concat(SharedHelpers.describe(((ErrorResult) pending).error)));
                        viewModel.handleUpdate(new ModelItemRenameStart((byte) 5));
                    } else {
                        Unreachable.raise();
                        unit = null;
                    }
                }
                break;
            }
        }
        return unit;
    }
}
