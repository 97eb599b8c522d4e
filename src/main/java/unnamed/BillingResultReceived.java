/*
 * Wraps a PurchaseResult as a BillingEvent value. Equality, hash code and string form all defer to
 * that result, so two events are equal exactly when their results are equal.
 */
package unnamed;

public final class BillingResultReceived implements BillingEvent {
    public final PurchaseResult result;

    public BillingResultReceived(PurchaseResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object object) {
        boolean continuation;
        if(this != object) {
            if(object instanceof BillingResultReceived) {
                PurchaseResult otherResult = ((BillingResultReceived)object).result;
                // A different instance is equal only when its result matches by equals. If it
                // matches, control falls through to the shared true return.
                if(!(this.result.equals(otherResult))) {
                    continuation = false;
                    return continuation;
                }
            } else {
                continuation = false;
                return continuation;
            }

        }

        continuation = true;
        return continuation;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both depend on result alone.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BillingResultReceived(result=");
        builder.append(this.result);
        builder.append(')');
        return builder.toString();
    }
}
