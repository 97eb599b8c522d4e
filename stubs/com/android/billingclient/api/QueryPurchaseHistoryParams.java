// Stand-in for Play Billing's QueryPurchaseHistoryParams (com.android.billingclient.api); newBuilder() hands out the params
// object itself.
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {
    String productType;

    public static QueryPurchaseHistoryParams newBuilder() {
        return new QueryPurchaseHistoryParams();
    }

    public QueryPurchaseHistoryParams setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public QueryPurchaseHistoryParams build() {
        return this;
    }
}
