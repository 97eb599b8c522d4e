// Stand-in for Play Billing's ProductDetails (com.android.billingclient.api.ProductDetails): what the stand-in
// store lists for a product id. Every product asked for is listed, priced 0 USD; a subscription has one base-plan
// offer (no offer id) renewing monthly.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        subscriptionOfferDetails = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer:" + productId)) : null;
    }

    public String getProductId() {
        return productId;
    }

    /** The subscription's offers; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    // Minified names the code also uses (here and in the nested classes), for the getters named beside them.

    /** getProductId */
    public String e() {
        return productId;
    }

    /** getSubscriptionOfferDetails */
    public List<SubscriptionOfferDetails> g() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getOfferId() {
            return null;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        /** getOfferId */
        public String c() {
            return null;
        }

        /** getPricingPhases */
        public PricingPhases f() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = Collections.singletonList(new PricingPhase());

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }

        /** getPricingPhaseList */
        public List<PricingPhase> a() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        public long getPriceAmountMicros() {
            return 0;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }

        /** getPriceCurrencyCode */
        public String e() {
            return "USD";
        }
    }
}
