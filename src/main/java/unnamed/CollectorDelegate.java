/*
 * Collects an upstream flow through a StateCollector that shares a fresh value holder with the
 * downstream collector, one holder per collect call.
 */
package unnamed;

public final class CollectorDelegate implements Flow {
    public final Flow upstream;

    public CollectorDelegate(Flow flow) {
        this.upstream = flow;
    }@Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        ValueHolder valueHolder = new ValueHolder();
        // Each collection starts from the UNSET marker rather than from a value left by an earlier
        // one.
        valueHolder.value = AppNavigator.UNSET;
        StateCollector stateCollector = new StateCollector(this, valueHolder, flowCollector);
        Object collect = this.upstream.collect(stateCollector, continuation2);
        // The suspend marker is passed up unchanged; any other finished result is reported as
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : KotlinUnit.INSTANCE;
    }
}
