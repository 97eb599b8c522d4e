/*
 * Value-type purchase state that wraps one PlanChangeResult; equality, hashing and the
 * Activating(...) text all delegate to that result.
 */
package unnamed;

public final class ActivatingPurchaseState implements PurchaseStateBase {
    public final PlanChangeResult purchase;

    public ActivatingPurchaseState(PlanChangeResult purchase) {
        this.purchase = purchase;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivatingPurchaseState)) return false;
        ActivatingPurchaseState o = (ActivatingPurchaseState) other;

        // Two states are equal exactly when their purchases are equal, which keeps equals
        // consistent with hashCode below.
        if (!purchase.equals(o.purchase)) return false;
        return true;
    }

    public int hashCode() {
        return this.purchase.hashCode();
    }

    public String toString() {
        return "Activating(purchase=" + this.purchase + ")";
    }
}
