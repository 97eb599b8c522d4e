// Stand-in for Play Billing's PendingPurchasesParams (com.android.billingclient.api); the stand-in store has no
// pending purchases. newBuilder() hands out the params object itself.
package com.android.billingclient.api;

public class PendingPurchasesParams {
    public static PendingPurchasesParams newBuilder() {
        return new PendingPurchasesParams();
    }

    public PendingPurchasesParams enableOneTimeProducts() {
        return this;
    }

    public PendingPurchasesParams enablePrepaidPlans() {
        return this;
    }

    public PendingPurchasesParams build() {
        return this;
    }
}
