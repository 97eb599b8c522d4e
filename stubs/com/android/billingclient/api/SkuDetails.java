// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api.SkuDetails): what the stand-in store lists
// for a SKU. Every SKU asked for is listed, priced 0 USD.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "$0.00";
    }

    public long getPriceAmountMicros() {
        return 0;
    }

    public long getOriginalPriceAmountMicros() {
        return 0;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }
}
