/*
 * Carries the details of a subscription purchase for analytics as an immutable value: product,
 * offer, price, currency, source, email and two flags. Equality, hashing and the string form cover
 * all nine fields, and a copy helper swaps one flag.
 */
package unnamed;

public final class SubscriptionPurchaseAnalyticsContext {
    public final String productId;
    public final String offerId;
    public final Double amount;
    public final String currencySymbol;
    public final String currencyCode;
    public final String source;
    public final String email;
    public final boolean isSubscriptionChange;
    public final boolean hasSevenDayFreeTrial;

    public SubscriptionPurchaseAnalyticsContext(final String productId, final String offerId, final Double amount, final String currencySymbol, final String currencyCode, final String source, final String email, final boolean isSubscriptionChange, final boolean hasSevenDayFreeTrial) {
        super();
        this.productId = productId;
        this.offerId = offerId;
        this.amount = amount;
        this.currencySymbol = currencySymbol;
        this.currencyCode = currencyCode;
        this.source = source;
        this.email = email;
        this.isSubscriptionChange = isSubscriptionChange;
        this.hasSevenDayFreeTrial = hasSevenDayFreeTrial;
    }

    /**
     * Copies every field from context except isSubscriptionChange, which takes the given value;
     * context itself is left unchanged since all fields are final.
     */
    public static SubscriptionPurchaseAnalyticsContext copyWithSubscriptionChange(final SubscriptionPurchaseAnalyticsContext context, final boolean isSubscriptionChange) {
        return new SubscriptionPurchaseAnalyticsContext(context.productId, context.offerId, context.amount, context.currencySymbol, context.currencyCode, context.source, context.email, isSubscriptionChange, context.hasSevenDayFreeTrial);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubscriptionPurchaseAnalyticsContext)) {
            return false;
        } else {
            SubscriptionPurchaseAnalyticsContext context = (SubscriptionPurchaseAnalyticsContext) other;
            // Most fields go through Objects2.equal, but email is compared by calling equals on
            // this instance's email, so a null email here throws NullPointerException.
            if (!Objects2.equal(this.productId, context.productId)) {
                return false;
            } else if (!Objects2.equal(this.offerId, context.offerId)) {
                return false;
            } else if (!Objects2.equal(this.amount, context.amount)) {
                return false;
            } else if (!Objects2.equal(this.currencySymbol, context.currencySymbol)) {
                return false;
            } else if (!Objects2.equal(this.currencyCode, context.currencyCode)) {
                return false;
            } else if (!Objects2.equal(this.source, context.source)) {
                return false;
            } else if (!this.email.equals(context.email)) {
                return false;
            } else if (this.isSubscriptionChange != context.isSubscriptionChange) {
                return false;
            } else {
                return this.hasSevenDayFreeTrial == context.hasSevenDayFreeTrial;
            }
        }
    }

    @Override
    public final int hashCode() {
        // productId is hashed directly, so a null productId throws, while a null offerId or amount
        // each contributes 0.
        int productHash = this.productId.hashCode();
        String offer = this.offerId;
        int offerHash;
        if (offer == null) {
            offerHash = 0;
        } else {
            offerHash = offer.hashCode();
        }

        // Example: with offerId null the running value is (productHash * 31 + 0) * 31, that is
        // productHash * 961, before amount is folded in.
        int result = (productHash * 31 + offerHash) * 31;
        Double amountValue = this.amount;
        int amountHash = 0;
        if (amountValue != null) {
            amountHash = amountValue.hashCode();
        }

        // The remaining strings and the change flag are folded in through ComposerErrors helpers,
        // each given 31, and the trial flag is added last, so all nine fields affect the hash just
        // as they affect equals.
        result = ComposerErrors.combine((result + amountHash) * 31, 31, this.currencySymbol);
        result = ComposerErrors.combine(result, 31, this.currencyCode);
        result = ComposerErrors.combine(result, 31, this.source);
        result = ComposerErrors.combine(result, 31, this.email);
        result = ComposerErrors.combineBoolean(result, 31, this.isSubscriptionChange);
        return result + Boolean.hashCode(this.hasSevenDayFreeTrial);
    }

    @Override
    public final String toString() {
        // Builds text like SubscriptionPurchaseAnalyticsContext(productId=..., offerId=..., ...,
        // hasSevenDayFreeTrial=...), in the same field order as the constructor.
        StringBuilder builder = StringBuilders.create("SubscriptionPurchaseAnalyticsContext(productId=", this.productId, ", offerId=", this.offerId, ", amount=");
        builder.append(this.amount);
        builder.append(", currencySymbol=");
        builder.append(this.currencySymbol);
        builder.append(", currencyCode=");
        StringAppender.appendAll(builder, this.currencyCode, ", source=", this.source, ", email=");
        return ErrorLogBuilder.finishWithBoolean(builder.append(this.email).append(", isSubscriptionChange=").append(this.isSubscriptionChange).append(", hasSevenDayFreeTrial="), this.hasSevenDayFreeTrial, ")");
    }
}
