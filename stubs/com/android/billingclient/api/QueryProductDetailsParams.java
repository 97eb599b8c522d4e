// Stand-in for Play Billing's QueryProductDetailsParams (com.android.billingclient.api); newBuilder() hands out
// the params object itself.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    List<Product> productList;

    public static QueryProductDetailsParams newBuilder() {
        return new QueryProductDetailsParams();
    }

    public QueryProductDetailsParams setProductList(List<Product> productList) {
        this.productList = productList;
        return this;
    }

    /**
     * build() checks nothing, where Play Billing throws IllegalArgumentException on an empty
     * product list or mixed product types.
     */
    public QueryProductDetailsParams build() {
        return this;
    }

    public static class Product {
        String productId, productType;

        public static Product newBuilder() {
            return new Product();
        }

        public Product setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Product setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Product build() {
            return this;
        }
    }
}
