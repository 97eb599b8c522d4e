package com.android.billingclient.api;

import java.lang.reflect.Field;
import java.util.List;

/** Test-only switch of the billing stand-in: store purchase flows end paid while on; off forgets what was bought. */
public final class StorePayments {
    private StorePayments() {}

    public static void paid(boolean on) throws Exception {
        BillingClient.purchasesPaid = on;
        if (on) return;
        for (String name : new String[]{"owned", "history"}) {
            Field f = BillingClient.class.getDeclaredField(name);
            f.setAccessible(true);
            ((List<?>) f.get(null)).clear();
        }
    }
}
