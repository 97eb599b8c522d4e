/*
 * Suspend lambda that reacts to one LoadResult for a model, where kind 0 handles a share-link load
 * and kind 1 a preview-properties load. invoke calls create, which copies repository, listener and
 * kind into a fresh instance holding the result in payload, and then runs invokeSuspend on that
 * instance. A result is acted on only while the repository still matches the store's current
 * value. Each outcome becomes a logged store action, and for previews a listener callback as well.
 */
package unnamed;

public final class ModelLoadContinuation extends SuspendLambda2 implements Function2 {
    /**
     * Set by create to the LoadResult; invokeSuspend reads it back with a cast.
     */
    public Object payload;
    public final byte kind;
    public final ModelKey repository;
    public final PageSyncController listener;

    public ModelLoadContinuation(ModelKey repository, PageSyncController listener, Continuation2 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        ModelLoadContinuation repositoryModule2;
        byte i = this.kind;
        PageSyncController listener = this.listener;
        ModelKey repository = this.repository;
        switch (i) {
            case 0:
                repositoryModule2 = new ModelLoadContinuation(repository, listener, continuation, (byte) 0);
                repositoryModule2.payload = object;
                return repositoryModule2;
            default:
                repositoryModule2 = new ModelLoadContinuation(repository, listener, continuation, (byte) 1);
                repositoryModule2.payload = object;
                return repositoryModule2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte i = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LoadResult loadResult = (LoadResult) p1;
        Continuation2 continuation = (Continuation2) p2;
        // The value returned by invokeSuspend is discarded, and invoke returns unit in both
        // branches.
        switch (i) {
            case 0:
                ((ModelLoadContinuation) this.create(loadResult, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ModelLoadContinuation) this.create(loadResult, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        byte kind = this.kind;
        Idle idle = Idle.INSTANCE;
        PageSyncController listener = this.listener;
        ModelKey repository = this.repository;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LoadResult result = (LoadResult) this.payload;
        switch (kind) {
            case 0: {
                // resultValue goes to throwOnFailure before any store state is read.
                ResultUtils.throwOnFailure(resultValue);
                TaggedHolder store = listener.store;
                // A result for a model that is no longer the store's current value is ignored, and
                // unit is returned.
                if (repository.matches(store.getCurrentValue())) {
                    // Idle dispatches action 8 only when the user requested the link.
                    if (Objects2.isEqual(result, idle)) {
                        if (listener.requestedByUser) {
                            store.dispatchAction(new SimpleAction((byte) 8));
                        }
                    } else if (result instanceof AuthSuccess) {
                        boolean requested = listener.requestedByUser;
                        String link = (String) ((AuthSuccess) result).value;
                        link.getClass();
                        // The suffix "&show_btn=0&show_name=0" is 23 characters long, so the
                        // substring removes exactly that suffix. For example,
                        // "x?id=1&show_btn=0&show_name=0" becomes "x?id=1".
                        String shareLink = StringUtils.endsWith(link, "&show_btn=0&show_name=0")
                                ? link.substring(0, link.length() - 23)
                                : link;
                        // The flag is read into requested before it is cleared, so the dispatched
                        // action still carries whether the user asked.
                        listener.requestedByUser = false;
                        store.dispatchAction(new SharedLinkLoaded((byte) 0, shareLink, requested));
                    } else if (result instanceof AuthFailure) {
                        boolean requested = listener.requestedByUser;
                        ModelCategory category = repository.category;
                        // Failure logs at level 5 with the category, the request flag and the
                        // error description, then clears the flag and dispatches action 9.
                        String error = SharedHelpers.describeError(((AuthFailure) result).error);
                        Logger.log(5, "feature.model",
                                "share link load failed:category=" + category + ",requestedByUser=" + requested + ",error=" + error);
                        listener.requestedByUser = false;
                        store.dispatchAction(new SimpleAction((byte) 9));
                    } else {
                        // Any other result type goes to Unreachable.fail, and null is returned if
                        // that call returns.
                        Unreachable.fail();
                        unit = null;
                    }
                }
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(resultValue);
                ModelCategory category = repository.category;
                TaggedHolder store = listener.store;
                if (repository.matches(store.getCurrentValue())) {
                    if (Objects2.isEqual(result, idle)) {
                        // In this branch Idle dispatches action 10 with no user-request check.
                        store.dispatchAction(new SimpleAction((byte) 10));
                    } else {
                        unmatched: {
                            if (result instanceof AuthSuccess) {
                                PreviewProperties properties = (PreviewProperties) ((AuthSuccess) result).value;
                                ScanMode scanMode = properties.scanMode;
                                Integer calculateId = properties.calculateId;
                                ScanType3 modelType;
                                // Maps the ScanMode ordinal onto ScanType3; for example, ordinal 3
                                // gives ThreeDGSToMesh. An ordinal above 6 calls Unreachable.fail
                                // and breaks out to the null return.
                                switch (scanMode.ordinal()) {
                                    case 0:
                                        modelType = ScanType3.PhotoScan;
                                        break;
                                    case 1:
                                        modelType = ScanType3.FeaturelessObjectScan;
                                        break;
                                    case 2:
                                        modelType = ScanType3.ObjectCaptureCloud;
                                        break;
                                    case 3:
                                        modelType = ScanType3.ThreeDGSToMesh;
                                        break;
                                    case 4:
                                        modelType = ScanType3.SceneScan;
                                        break;
                                    case 5:
                                        modelType = ScanType3.ThreeDGS;
                                        break;
                                    case 6:
                                        modelType = ScanType3.Unknown;
                                        break;
                                    default:
                                        Unreachable.fail();
                                        break unmatched;
                                }

                                // Only the presence of calculateId is logged. The value itself,
                                // which may be null, is what onPreviewLoaded receives.
                                boolean hasCalculateId = false;
                                if (calculateId != null) {
                                    hasCalculateId = true;
                                }

                                Logger.log(4, "feature.model",
                                        "preview properties load succeeded:category=" + category + ",modelType=" + modelType
                                        + ",hasCalculateId=" + hasCalculateId);
                                // The store action with the properties and mapped type is
                                // dispatched before the listener is notified.
                                store.dispatchAction(new TaskDispatchFunction(properties, modelType, (byte) 18));
                                listener.onPreviewLoaded.invoke(calculateId);
                                return unit;
                            }
                            if (result instanceof AuthFailure) {
                                String error = SharedHelpers.describeError(((AuthFailure) result).error);
                                Logger.log(6, "feature.model",
                                        "preview properties load failed:category=" + category + ",error=" + error);
                                // Failure dispatches a LoadFailedAction carrying the whole result,
                                // then calls onPreviewFailed with no argument.
                                store.dispatchAction(new LoadFailedAction(result, (byte) 3));
                                listener.onPreviewFailed.invoke();
                                return unit;
                            }
                            Unreachable.fail();
                        }
                        unit = null;
                    }
                }
                return unit;
            }
        }
    }
}
