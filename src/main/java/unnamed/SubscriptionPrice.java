/*
 * Price value made of an amount, a currency code and an optional currency symbol, with equality,
 * hashing and text built from all three.
 */
package unnamed;

public final class SubscriptionPrice {
    public final Double amount;
    public final String currencyCode;
    public final String currencySymbol;

    public SubscriptionPrice(Double amount, String currencyCode, String currencySymbol) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.currencySymbol = currencySymbol;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscriptionPrice) {
                SubscriptionPrice subscriptionPrice = (SubscriptionPrice) obj;
                // amount and currencyCode are compared by calling equals on this object's values,
                // so a null in either throws here. Only currencySymbol may be null.
                if (this.amount.equals(subscriptionPrice.amount) && this.currencyCode.equals(subscriptionPrice.currencyCode) && Objects2.areEqual(this.currencySymbol, subscriptionPrice.currencySymbol))
                    return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // amount and currencyCode are mixed via ComposerErrors.mixHash, then the symbol's hash is
        // added, or 0 when it is null. This keeps prices that compare equal at equal hashes.
        int hash = ComposerErrors.mixHash((this.amount.hashCode() + 0) * 31, 31, this.currencyCode);
        String symbol = this.currencySymbol;
        return hash + (symbol == null ? 0 : symbol.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionPrice(amount=");
        sb.append(this.amount);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", currencySymbol=");
        return DistanceUtils.appendAndBuild(sb, this.currencySymbol, ")");
    }
}
