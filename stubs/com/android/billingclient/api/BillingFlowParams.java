// Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api): what to buy. The subscription
// update, account and profile ids are accepted and not used by the stand-in store.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    public interface ProrationMode {
        int DEFERRED = 4;
    }

    SkuDetails skuDetails;
    List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            params.productDetailsParamsList = list;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams updateParams) {
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            return this;
        }

        /**
         * Hands out the same object with no checks; the library's build throws when no product
         * details are given.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    /** newBuilder() hands out the params object itself. */
    public static class ProductDetailsParams {
        ProductDetails productDetails;

        public static ProductDetailsParams newBuilder() {
            return new ProductDetailsParams();
        }

        public ProductDetailsParams setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
            return this;
        }

        /**
         * The offer token is dropped, so the offer chosen never reaches the stub store.
         */
        public ProductDetailsParams setOfferToken(String offerToken) {
            return this;
        }

        public ProductDetailsParams build() {
            return this;
        }
    }

    /** newBuilder() hands out the params object itself. */
    public static class SubscriptionUpdateParams {
        public static SubscriptionUpdateParams newBuilder() {
            return new SubscriptionUpdateParams();
        }

        public SubscriptionUpdateParams setOldPurchaseToken(String token) {
            return this;
        }

        public SubscriptionUpdateParams setOldSkuPurchaseToken(String token) {
            return this;
        }

        public SubscriptionUpdateParams setReplaceSkusProrationMode(int mode) {
            return this;
        }

        public SubscriptionUpdateParams setReplaceProrationMode(int mode) {
            return this;
        }

        public SubscriptionUpdateParams setSubscriptionReplacementMode(int mode) {
            return this;
        }

        public SubscriptionUpdateParams build() {
            return this;
        }
    }
}
