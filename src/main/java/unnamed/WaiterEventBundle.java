/*
 * Immutable holder for one Waiter; toString prints it as "WaiterEB(...)" using the waiter's own
 * toString.
 */
package unnamed;

public final class WaiterEventBundle {
    public final Waiter waiter;

    public WaiterEventBundle(final Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
