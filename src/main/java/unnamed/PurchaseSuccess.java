/*
 * Result value for a successful purchase. It holds the product, offer and order ids, the store
 * order id, the purchase token, the purchase time in milliseconds and whether it changed a
 * subscription. Equality compares all seven fields, and hashing and text follow the same field
 * order.
 */
package unnamed;

public final class PurchaseSuccess implements Action2Result {
    public final String productId;
    public final String offerId;
    public final String orderId;
    public final String storeOrderId;
    public final String purchaseToken;
    public final long purchaseTimeMillis;
    public final boolean isSubscriptionChange;

    public PurchaseSuccess(String productId, String offerId, String orderId, String storeOrderId, String purchaseToken, long purchaseTimeMillis, boolean isSubscriptionChange) {
        // Only productId and orderId are null-checked here. hashCode treats offerId as nullable.
        productId.getClass();
        orderId.getClass();
        this.productId = productId;
        this.offerId = offerId;
        this.orderId = orderId;
        this.storeOrderId = storeOrderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTimeMillis = purchaseTimeMillis;
        this.isSubscriptionChange = isSubscriptionChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseSuccess) {
                PurchaseSuccess other = (PurchaseSuccess) obj;
                // The purchase time compares as an exact long and the change flag as a plain
                // boolean.
                if (Objects2.areEqual(productId, other.productId) && Objects2.areEqual(offerId, other.offerId) && Objects2.areEqual(orderId, other.orderId) && storeOrderId.equals(other.storeOrderId) && purchaseToken.equals(other.purchaseToken) && purchaseTimeMillis == other.purchaseTimeMillis && isSubscriptionChange == other.isSubscriptionChange) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = productId.hashCode() * 31;
        String offerId = this.offerId;
        // A 31-multiplier chain over the fields in declaration order. A null offerId contributes
        // 0, and the boolean's hash is added last without a further multiply.
        int hash1 = ErrorLogBuilder.mixLong(ComposerErrors.mixString(ComposerErrors.mixString(ComposerErrors.mixString((hash + (offerId == null ? 0 : offerId.hashCode())) * 31, 31, orderId), 31, storeOrderId), 31, purchaseToken), 31, this.purchaseTimeMillis);
        return Boolean.hashCode(isSubscriptionChange) + hash1;
    }

    @Override
    public final String toString() {
        // Helpers append label and value pairs in turn, so the text reads Success(productId=...,
        // offerId=..., ...) and ends with isSubscriptionChange.
        StringBuilder builder = DistanceUtils.startBuilder("Success(productId=", productId, ", offerId=", offerId, ", orderId=");
        BuilderUtils.appendPairs(builder, orderId, ", storeOrderId=", storeOrderId, ", purchaseToken=");
        return builder.append(purchaseToken).append(", purchaseTimeMillis=").append(purchaseTimeMillis).append(", isSubscriptionChange=").append(isSubscriptionChange)
                .append(")").toString();
    }
}
