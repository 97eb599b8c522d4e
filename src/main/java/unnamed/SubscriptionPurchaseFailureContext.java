/*
 * Immutable record of a failed subscription purchase: the stage, an optional error source, an
 * operation name, whether it was a subscription change, and a store code. Value equality covers
 * all five fields, and only stage must be non-null, because hashCode dereferences it.
 */
package unnamed;

public final class SubscriptionPurchaseFailureContext {
    public final Boolean isSubscriptionChange;
    public final String operation;
    public final ErrorSource purchaseStep;
    public final Integer storeCode;
    public final PurchaseStage stage;

    public SubscriptionPurchaseFailureContext(PurchaseStage purchaseStage, ErrorSource errorSource, String str, Boolean bool, Integer num) {
        this.stage = purchaseStage;
        this.purchaseStep = errorSource;
        this.operation = str;
        this.isSubscriptionChange = bool;
        this.storeCode = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPurchaseFailureContext)) {
            return false;
        }
        SubscriptionPurchaseFailureContext subscriptionPurchaseFailureContext = (SubscriptionPurchaseFailureContext) obj;
        // stage and purchaseStep are compared by reference, while the other three fields may be
        // null and go through Objects2.equal.
        if (this.stage != subscriptionPurchaseFailureContext.stage) {
            return false;
        }
        if (this.purchaseStep != subscriptionPurchaseFailureContext.purchaseStep) {
            return false;
        }
        if (!Objects2.equal(this.operation, subscriptionPurchaseFailureContext.operation)) {
            return false;
        }
        if (!Objects2.equal(this.isSubscriptionChange, subscriptionPurchaseFailureContext.isSubscriptionChange)) {
            return false;
        }
        return Objects2.equal(this.storeCode, subscriptionPurchaseFailureContext.storeCode);
    }

    @Override
    public final int hashCode() {
        // Uses a fold with multiplier 31 in field order: hash = (((stage*31 + step)*31 +
        // operation)*31 + change)*31 + code, with each null part counting as 0.
        int hashCode = this.stage.hashCode() * 31;
        ErrorSource errorSource = this.purchaseStep;
        int i = 0;
        int hashCode2 = (hashCode + (errorSource == null ? 0 : errorSource.hashCode())) * 31;
        String str = this.operation;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.isSubscriptionChange;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.storeCode;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        PurchaseStage purchaseStage = this.stage;
        ErrorSource errorSource = this.purchaseStep;
        String str = this.operation;
        Boolean bool = this.isSubscriptionChange;
        Integer num = this.storeCode;
        return "SubscriptionPurchaseFailureContext(stage=" + purchaseStage + ", purchaseStep=" + errorSource + ", operation=" + str + ", isSubscriptionChange=" + bool + ", storeCode=" + num + ")";
    }

    /**
     * Shorthand for a failure at PurchaseStage.Activation where only the operation is known; the
     * other three fields stay null.
     */
    public SubscriptionPurchaseFailureContext(String str) {
        this(PurchaseStage.Activation, null, str, null, null);
    }
}
