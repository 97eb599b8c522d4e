/*
 * Coroutine dispatcher singleton that hands every task to the shared default scheduler with the
 * second enqueue flag set to true. dispatchYield differs only in setting the third flag to true as
 * well.
 */
package unnamed;

public final class IoDispatcher extends CoroutineContext2 {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerHolder.DEFAULT.scheduler.enqueue(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerHolder.DEFAULT.scheduler.enqueue(runnable, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final CoroutineContext2 limitedParallelism(int parallelism) {
        Parallelism.check(parallelism);
        // After Parallelism.check validates the argument, a request of POOL_SIZE or more returns
        // this dispatcher itself. Smaller values go to the base class's limited view.
        return parallelism >= SchedulerLimits.POOL_SIZE ? this : super.limitedParallelism(parallelism);
    }
}
