/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 serializes a user record and writes it
 * through a DataWriter under a key built from the user id. Kind 1 takes a draft list load result
 * and, while it still matches the data source's current user and cached string, writes it into the
 * view model's "draft" section, either as mapped UI items or as the error result. create copies
 * this instance with a new continuation and receiver; invoke calls create and then invokeSuspend
 * directly and always returns Unit.
 */
package unnamed;

import java.util.ArrayList;

public final class DraftListLoadCoroutine extends SuspendLambda2 implements BinaryFunction {
    /**
     * Set by create from the first argument of invoke: the DataWriter for kind 0, the LoadResult
     * otherwise.
     */
    public Object receiver;
    /**
     * 0 selects the record write; any other value selects the list-load handling, both in create
     * and in invokeSuspend.
     */
    public final byte kind;
    public final Object payload;
    public final long userId;
    public final Object argument;

    public DraftListLoadCoroutine(byte b, long j, Continuation2 continuation, Object obj, Object obj2) {
        super(2, continuation);
        this.kind = b;
        this.payload = obj;
        this.userId = j;
        this.argument = obj2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        byte b = this.kind;
        Object obj2 = this.argument;
        Object obj3 = this.payload;
        switch (b) {
            case 0: {
                PreferencesStore preferencesStore = (PreferencesStore) obj3;
                // The copy keeps kind, user id and casts of the payload and argument; only the
                // receiver and continuation are new.
                DraftListLoadCoroutine draftListLoadCoroutine = new DraftListLoadCoroutine((byte) 0, this.userId, continuation, preferencesStore, (UserRecord) obj2);
                draftListLoadCoroutine.receiver = obj;
                return draftListLoadCoroutine;
            }
            default: {
                ModelListDataSource modelListDataSource = (ModelListDataSource) obj3;
                DraftListLoadCoroutine draftListLoadCoroutine2 = new DraftListLoadCoroutine((byte) 1, this.userId, continuation, modelListDataSource, (String) obj2);
                draftListLoadCoroutine2.receiver = obj;
                return draftListLoadCoroutine2;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (b) {
            case 0:
                ((DraftListLoadCoroutine) create((DataWriter) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
            default:
                ((DraftListLoadCoroutine) create((LoadResult) obj, (Continuation2) obj2)).invokeSuspend(kotlinUnit);
                return kotlinUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Object obj2 = this.argument;
        long value = this.userId;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (b) {
            case 0: {
                DataWriter dataWriter2 = (DataWriter) this.receiver;
                // The resume value is checked first, so a failure passed in is rethrown before
                // anything is written.
                ResultUtils.throwOnFailure(obj);
                ModelDataSource modelDataSource = new ModelDataSource(ProtocolUtils.appendLong(value, "user_"));
                HttpClientHolder holder = HttpClientHolder.DEFAULT;
                UserRecord userRecord = (UserRecord) obj2;
                holder.getClass();
                // The record is encoded with the UserRecord serializer from its companion, and the
                // text is stored under the "user_" key built above.
                String encoded = holder.encodeToString((ValueSerializer) UserRecord.Companion.serializer(), userRecord);
                dataWriter2.getClass();
                dataWriter2.put(modelDataSource, encoded);
                return kotlinUnit;
            }
            default: {
                LoadResult loadResult2 = (LoadResult) this.receiver;
                ResultUtils.throwOnFailure(obj);
                ModelListDataSource modelListDataSource = (ModelListDataSource) this.payload;
                DelegatingWrapper delegatingWrapper = (DelegatingWrapper) modelListDataSource.source;
                Long l = (Long) modelListDataSource.userId;
                // Stale results are dropped: if the source now holds user 42 while this ran for
                // 41, or its cached string differs from the argument, or the result is Idle,
                // nothing changes and Unit is returned.
                if (l != null && l.longValue() == value && Objects2.areEqual(delegatingWrapper.getCachedString(), (String) obj2) && !Objects2.areEqual(loadResult2, Idle.INSTANCE)) {
                    if (loadResult2 instanceof LoadSuccess) {
                        Iterable iterable = (Iterable) ((LoadSuccess) loadResult2).data;
                        // The list is presized from the iterable, with 10 as the default size.
                        ArrayList arrayList = new ArrayList<>(Lists.sizeOrDefault(iterable, 10));
                        for (DraftRecord record : (Iterable<DraftRecord>) iterable) {
                            arrayList.add(AppHelpersKt.toUiItem(record));
                        }
                        Logger2.log(4, "feature.model", "draft list load succeeded:count=" + arrayList.size());
                        ModelListViewModel modelListViewModel = (ModelListViewModel) delegatingWrapper.delegate;
                        int i = ModelListViewModel.$stable;
                        StateStore stateStore = modelListViewModel.stateFlow;
                        // Compare-and-set retry: the state is read, a new one derived, and the
                        // swap repeated until no other writer changed it in between.
                        while (true) {
                            Object value2 = stateStore.getValue();
                            if (stateStore.compareAndSet(value2, UiStates.withSection((ModelMainUiState) value2, "draft", new SectionUpdate(arrayList, (byte) 2)))) {
                                break;
                            }
                        }
                    } else if (loadResult2 instanceof ErrorResult) {
                        // Failures are logged at level 5 and successes at level 4, both under the
                        // "feature.model" tag.
                        Logger2.log(5, "feature.model", "draft list load failed:error=".concat(SharedHelpers.describeError(((ErrorResult) loadResult2).error)));
                        ModelListViewModel modelListViewModel2 = (ModelListViewModel) delegatingWrapper.delegate;
                        int i2 = ModelListViewModel.$stable;
                        StateStore stateStore2 = modelListViewModel2.stateFlow;
                        while (true) {
                            Object value3 = stateStore2.getValue();
                            if (stateStore2.compareAndSet(value3, UiStates.withSection((ModelMainUiState) value3, "draft", new ResultUpdate(loadResult2, (byte) 1)))) {
                                break;
                            }
                        }
                    } else {
                        // Any result type other than Idle, LoadSuccess or ErrorResult is treated
                        // as impossible and fails.
                        Unreachable.fail();
                        return null;
                    }
                }
                return kotlinUnit;
            }
        }
    }
}
