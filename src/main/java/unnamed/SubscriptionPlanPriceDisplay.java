/*
 * Value object holding three display strings for a plan's price: the currency, the price and the
 * monthly-equivalent price. equals compares all three by content, hashCode chains them with
 * multiplier 31, and toString prints them in declaration order.
 */
package unnamed;

public final class SubscriptionPlanPriceDisplay {
    public final String currency;
    public final String price;
    public final String monthlyEquivalentPrice;

    public SubscriptionPlanPriceDisplay(String currency, String price, String monthlyEquivalentPrice) {
        this.currency = currency;
        this.price = price;
        this.monthlyEquivalentPrice = monthlyEquivalentPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscriptionPlanPriceDisplay) {
                SubscriptionPlanPriceDisplay that = (SubscriptionPlanPriceDisplay) obj;
                // This object's three strings are dereferenced, so they must be non-null; a null
                // field on the other object just yields false.
                if (!this.currency.equals(that.currency)) {
                    return false;
                }
                if (!this.price.equals(that.price)) {
                    return false;
                }
                if (!this.monthlyEquivalentPrice.equals(that.monthlyEquivalentPrice)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.currency.hashCode();
        // The currency hash is scaled by 31 and combined with price through
        // ComposerErrors.hashString, and monthlyEquivalentPrice's hash is added last without
        // another multiply.
        return this.monthlyEquivalentPrice.hashCode() + ComposerErrors.hashString(hashCode * 31, 31, this.price);
    }

    @Override
    public final String toString() {
        // concat builds the text up to the last label, and appendAndFinish adds the final value
        // and the closing parenthesis.
        StringBuilder sb = DistanceUtils.concat("SubscriptionPlanPriceDisplay(currency=", this.currency, ", price=", this.price, ", monthlyEquivalentPrice=");
        return DistanceUtils.appendAndFinish(sb, this.monthlyEquivalentPrice, ")");
    }
}
