/*
 * Immutable billing action that carries one subscription launch request; equality, hashing and
 * text all come from that request.
 */
package unnamed;

public final class LaunchBilling implements BillingAction {
    public final SubscriptionBillingLaunchRequest request;

    public LaunchBilling(SubscriptionBillingLaunchRequest request) {
        this.request = request;
    }

    @Override
    public final int hashCode() {
        // The request must be non-null, since both hashCode and equals dereference it.
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "LaunchBilling(request=" + this.request + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LaunchBilling) && this.request.equals(((LaunchBilling) obj).request);
    }
}
