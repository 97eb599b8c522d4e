/*
 * Keeps at most one active collection job. refreshIfIdle builds a flow from the repository's
 * stream, runs it under SharedHelpers.withFlowContext, and attaches a PhotoDraftCoroutine
 * collector holding the launch input, this launcher, the callback and the content action.
 * PageReducer.G then starts it in the scope owner's scope and the result is stored in job.
 */
package unnamed;

public final class JobLauncher {
    public final TaggedHolder scopeHost;
    public final KeyHandle repository;
    public final AppConfig dispatcher;
    public final AnalyticsTracker store;
    public Cancellable job;
    public Cancellable collectJob;

    public JobLauncher(TaggedHolder scopeHost, KeyHandle repository, AppConfig dispatcher, AnalyticsTracker store) {
        dispatcher.getClass();
        store.getClass();
        this.scopeHost = scopeHost;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.store = store;
    }

    public final void refreshIfIdle(ContentAction contentAction, SuspendFunction1 callback) {
        Activatable job;
        Flow3 launchIds;
        TaggedHolder scopeHost;
        job = this.job;
        // 上一次任务仍在运行时不重复启动
        if(job != null && (job.isActive())) {
            return;
        }

        scopeHost = this.scopeHost;
        // The launch input is read once per start and captured by the collector, so later changes
        // to it are not seen by a running job.
        ModelKey launchIdInput = scopeHost.I().f();
        StreamAdapter repoFlow = (StreamAdapter)this.repository.b;
        repoFlow.getClass();
        InviteRetrySuspendLambda launchIdFlow = new InviteRetrySuspendLambda(repoFlow, null, (byte)1);
        CoroutineFlow launchIdSource = new CoroutineFlow(launchIdFlow, (byte)8);
        DispatcherValue dispatcherValue = DispatcherHolder.a;
        // The source is wrapped with withFlowContext on qd2.c, and the result is then passed
        // through CoroutineSupport.k with a SimpleAction of kind 23.
        launchIds = CoroutineSupport.k(SharedHelpers.withFlowContext(launchIdSource, qd2.c), new SimpleAction((byte)23));
        PhotoDraftCoroutine collector = new PhotoDraftCoroutine(launchIdInput, this, callback, contentAction, null, (byte)5);
        this.job = PageReducer.G(new MappedFlow(launchIds, collector, (byte)2), ScopeFactory.C(((ScopeOwner)scopeHost.b)));
    }
}
