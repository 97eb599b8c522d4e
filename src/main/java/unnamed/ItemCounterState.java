/*
 * Counter state bound to a CounterOwner that adds a mutable retryCount field.
 */
package unnamed;

public final class ItemCounterState extends BaseCounterState {
    public int retryCount;

    public ItemCounterState(CounterOwner owner) {
        super(owner);
    }
}
