/*
 * Builds every account and model operation the same way: a task object captures this repository
 * with the call's arguments, is wrapped in a CoroutineFlow, is bound to the default dispatcher
 * through SharedHelpers.runOn, and is passed through CoroutineSupport.transform with a
 * CopyDispatcher tag. The methods differ only in the task class, the task's mode byte and that
 * tag, so a new operation should follow the same four steps in the same order.
 */
package unnamed;

import java.util.List;

public final class AccountRepository {

    /**
     * The repository never calls these adapters itself; the tasks reach them only through the
     * repository reference each one is given.
     */
    public final AuthAdapter authAdapter;
    public final ApiAdapter apiAdapter;

    public AccountRepository(AuthAdapter authAdapter, ApiAdapter apiAdapter) {
        this.authAdapter = authAdapter;
        this.apiAdapter = apiAdapter;
    }

    public final Flow3 requestItems(List list) {
        // The first byte picks the ItemsTask branch, 0 here and 1 in updateItems, so both methods
        // share one task class and the same list argument.
        final ItemsTask task = new ItemsTask((byte) 0, null, this, list);
        // Every method passes byte 8 to CoroutineFlow, so all operations share that flow
        // behaviour.
        CoroutineFlow coroutineFlow = new CoroutineFlow(task, (byte) 8);
        // Read only so that lm2 is initialised before the dispatcher is used.
        te2 coroutineDispatcher = lm2.a;
        te2 dispatcher = DefaultDispatcher.INSTANCE;
        // The dispatcher is fixed here, not chosen by the caller.
        Flow4 flow = SharedHelpers.runOn(coroutineFlow, dispatcher);
        // Apart from the task, the CopyDispatcher tag is the only per-method difference: 5 here,
        // then 3, 6, 7, 10 and 4 in the later methods.
        return CoroutineSupport.transform(flow, new CopyDispatcher((byte) 5));
    }

    public final Flow3 updateItems(List list) {
        final ItemsTask task = new ItemsTask((byte) 1, null, this, list);
        CoroutineFlow coroutineFlow = new CoroutineFlow(task, (byte) 8);
        te2 coroutineDispatcher = lm2.a;
        te2 dispatcher = DefaultDispatcher.INSTANCE;
        Flow4 flow = SharedHelpers.runOn(coroutineFlow, dispatcher);
        return CoroutineSupport.transform(flow, new CopyDispatcher((byte) 3));
    }

    public final Flow3 requestByKey(String key, String value) {
        // getClass() throws NullPointerException on a null key at call time, before any flow is
        // built; value is not checked and may be null.
        key.getClass();
        // The last byte picks the StringPairTask branch, 0 for this request and 1 in updateByKey,
        // in the same way as ItemsTask.
        final StringPairTask task = new StringPairTask(this, key, value, null, (byte) 0);
        CoroutineFlow coroutineFlow = new CoroutineFlow(task, (byte) 8);
        te2 coroutineDispatcher = lm2.a;
        te2 dispatcher = DefaultDispatcher.INSTANCE;
        Flow4 flow = SharedHelpers.runOn(coroutineFlow, dispatcher);
        return CoroutineSupport.transform(flow, new CopyDispatcher((byte) 6));
    }

    public final Flow3 updateByKey(String key, String value) {
        key.getClass();
        final StringPairTask task = new StringPairTask(this, key, value, null, (byte) 1);
        CoroutineFlow coroutineFlow = new CoroutineFlow(task, (byte) 8);
        te2 coroutineDispatcher = lm2.a;
        te2 dispatcher = DefaultDispatcher.INSTANCE;
        Flow4 flow = SharedHelpers.runOn(coroutineFlow, dispatcher);
        return CoroutineSupport.transform(flow, new CopyDispatcher((byte) 7));
    }

    public final Flow3 loadModelList(int page, ModelCategory modelCategory, String query) {
        // Both objects are null-checked up front, but page goes through as it is, so this method
        // enforces no page range.
        modelCategory.getClass();
        query.getClass();
        final LoadModelListJob loadModelListJob = new LoadModelListJob(query, modelCategory, page, this, null);
        CoroutineFlow coroutineFlow = new CoroutineFlow(loadModelListJob, (byte) 8);
        te2 coroutineDispatcher = lm2.a;
        te2 dispatcher = DefaultDispatcher.INSTANCE;
        Flow4 flow = SharedHelpers.runOn(coroutineFlow, dispatcher);
        return CoroutineSupport.transform(flow, new CopyDispatcher((byte) 10));
    }

    public final Flow3 loadModel(ModelCategory modelCategory, String id) {
        modelCategory.getClass();
        id.getClass();
        // ModelLoader takes mode byte 2, unlike the 0 and 1 used for the item and key tasks.
        final ModelLoader modelLoader = new ModelLoader(modelCategory, this, id, null, (byte) 2);
        CoroutineFlow coroutineFlow = new CoroutineFlow(modelLoader, (byte) 8);
        te2 coroutineDispatcher = lm2.a;
        te2 dispatcher = DefaultDispatcher.INSTANCE;
        Flow4 flow = SharedHelpers.runOn(coroutineFlow, dispatcher);
        return CoroutineSupport.transform(flow, new CopyDispatcher((byte) 4));
    }
}
