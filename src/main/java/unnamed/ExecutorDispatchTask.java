/*
 * Runnable that, when run, submits the stored task and holder to the task executor's executor,
 * wrapped in a CallbackTask, and does none of the task's work itself.
 */
package unnamed;

public final class ExecutorDispatchTask implements Runnable {
    public final byte mode;
    public final TaskExecutor dispatcher;
    public final Runnable task;
    public final CrashlyticsHolder callback;

    public ExecutorDispatchTask(TaskExecutor taskExecutor, Runnable runnable, CrashlyticsHolder crashlyticsHolder, byte b) {
        this.mode = b;
        this.dispatcher = taskExecutor;
        this.task = runnable;
        this.callback = crashlyticsHolder;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        CrashlyticsHolder crashlyticsHolder = this.callback;
        Runnable runnable = this.task;
        TaskExecutor taskExecutor = this.dispatcher;
        // The mode is not passed through unchanged: mode 0 gives CallbackTask tag 0, mode 1 gives
        // tag 2, and any other mode gives tag 1.
        switch (b) {
            case 0:
                taskExecutor.executor.execute(new CallbackTask(runnable, crashlyticsHolder, (byte) 0));
                return;
            case 1:
                taskExecutor.executor.execute(new CallbackTask(runnable, crashlyticsHolder, (byte) 2));
                return;
            default:
                taskExecutor.executor.execute(new CallbackTask(runnable, crashlyticsHolder, (byte) 1));
                return;
        }
    }
}
