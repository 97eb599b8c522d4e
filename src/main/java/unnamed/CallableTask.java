/*
 * Task2 whose compute runs a ResultCallable and returns its result cast to String.
 */
package unnamed;

public final class CallableTask extends Task2 {
    public final ResultCallable callable;

    public CallableTask(ResultCallable callable) {
        super((byte) 0, null, null, false);
        this.callable = callable;
    }

    @Override
    public final String compute() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            ConsumerSlot.report(e);
            return null;
        }
    }
}
