/*
 * Turns an input value into a ResultFuture in one of two ways, chosen by the mode byte fixed at
 * construction, and casts the payload to the type that mode expects.
 */
package unnamed;

/**
 * Function whose behaviour is selected by {@link #mode}.
 */
public final class ModeFunction implements ResultFunction {
    public final byte mode;

    public final Object payload;

    public ModeFunction(final Object payload, final byte mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final ResultFuture apply(final Object value) {
        final byte mode = this.mode;
        final Object payload = this.payload;
        switch (mode) {
            // Mode 0 wraps a new ClientTask in a TaskFuture, passes it to the executor from the
            // holder's provider, and returns that same future.
            case 0x00: {
                final ClientHolder holder = (ClientHolder) payload;
                final ProtoMessage2 request = (ProtoMessage2) value;

                final ClientTask task = new ClientTask(holder, request);

                final TaskExecutor executor = ((ExecutorProvider) holder.executorProvider).get();

                final TaskFuture future = new TaskFuture(task);
                executor.execute(future);

                return future;
            }
            default: {
                final ResponseHolder holder = (ResponseHolder) payload;
                // Void has no instances, so this cast succeeds only when value is null.
                final Void response = (Void) value;

                final ResultFuture future = (ResultFuture) holder.supplier.get();
                return AppUtil2.wrapFuture(future);
            }
        }
    }
}
