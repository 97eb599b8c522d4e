/*
 * Immutable pairing of an active purchase with its billing launch request, compared and hashed by
 * both fields.
 */
package unnamed;

public final class PreparedSubscriptionPurchase {

    public final ActiveSubscriptionPurchase purchase;
    public final SubscriptionBillingLaunchRequest request;

    public PreparedSubscriptionPurchase(ActiveSubscriptionPurchase purchase, SubscriptionBillingLaunchRequest request) {
        this.purchase = purchase;
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreparedSubscriptionPurchase) {
                PreparedSubscriptionPurchase that = (PreparedSubscriptionPurchase) other;
                // Both fields must match by equals; an instance compared with itself returns true
                // without reading any field.
                if (purchase.equals(that.purchase) && request.equals(that.request)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Purchase hash 5 and request hash 7 give 5·31+7 = 162.
        return (purchase.hashCode() * 31) + request.hashCode();
    }

    @Override
    public final String toString() {
        return "PreparedSubscriptionPurchase(purchase=" + purchase + ", request=" + request + ")";
    }
}
