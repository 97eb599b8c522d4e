/*
 * Immutable account state that carries one subscription snapshot; equals, hashCode and toString
 * all derive from that snapshot alone, with equality decided by Objects2.areEqual.
 */
package unnamed;

public final class ActivatedState implements AccountState {
    public final SubscriptionState snapshot;

    public ActivatedState(SubscriptionState subscriptionState) {
        // getClass dereferences the argument, so a null snapshot throws NullPointerException here
        // rather than later in hashCode.
        subscriptionState.getClass();
        this.snapshot = subscriptionState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActivatedState) && Objects2.areEqual(this.snapshot, ((ActivatedState) obj).snapshot);
    }

    @Override
    public final int hashCode() {
        return this.snapshot.hashCode();
    }

    @Override
    public final String toString() {
        return "Activated(accountSnapshot=" + this.snapshot + ")";
    }
}
