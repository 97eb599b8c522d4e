// Stand-in for the app's HTTP API server (not the real server): premium and offers. Goods lists, activity goods and
// popups, orders and their pages, subscription records, redeem codes, model prices. A purchase or subscription
// verifies as paid only after test code set ApiStubServer.paid; otherwise every verification answers unpaid.
package stubserver;

import static stubserver.ApiStubServer.*;
import static stubserver.Store.map;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShopRoutes {
    private ShopRoutes() {}

    static void register(ApiStubServer s) {
        Store st = s.store;
        s.on("GET", "v1/app/order/getGoodsList", r -> map("monthProduct", product(st.productOfType(2)),
                "yearProduct", product(st.productOfType(3)), "originalMonthProduct", product(st.productOfType(2)),
                "originalYearProduct", product(st.productOfType(3))));
        s.on("GET", "v1/app/order/getSubscriptionGoods", r -> {
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> p : st.products) if (!p.get("type").equals(1)) goods.add(goods(p, null, st));
            return goods;
        });
        s.on("GET", "v1/goods/getActivityGoodsInfo", r -> {
            List<Object> goods = new ArrayList<>();
            long now = System.currentTimeMillis();
            if (now >= st.activityStart && now < st.activityEnd)
                for (Map<String, Object> o : st.offers) goods.add(goods(st.product((String) o.get("projectId")), o, st));
            // then the plans on sale without an activity (the premium screen builds all its cards from this list)
            for (Map<String, Object> p : st.products) if (!p.get("type").equals(1)) goods.add(goods(p, null, st));
            return goods;
        });
        s.on("GET", "v1/app/order/getOfferGoods", r -> {
            for (Map<String, Object> o : st.offers)
                if (o.get("code").equals(r.need("code"))) {
                    Map<String, Object> g = map();
                    g.putAll(o);
                    g.remove("code");
                    return g;
                }
            throw err(REDEEM_INVALID, "offer code not found");
        });
        s.on("POST", "v1/app/order/create", r -> {
            Map<String, Object> p = st.product(r.need("projectId"));
            if (p == null) throw err(ORDER_ERROR, "unknown product");
            Store.Order o = new Store.Order();
            o.type = (Integer) p.get("type");
            o.serialize = r.s("serialize", "");
            Store.Model m = st.models.get(o.serialize);
            if (o.type == 1 && (m == null || m.owner != r.user.id)) throw err(ORDER_ERROR, "model not found");
            o.orderId = "O" + st.nextId();
            o.userId = r.user.id;
            o.projectId = (String) p.get("projectId");
            o.payType = r.i("payType", 1);
            o.currencyCode = r.s("currencyCode", "USD");
            o.currency = r.s("currency", "$");
            o.price = r.d("paymentPrice", (Double) p.get("price"));
            o.remarks = (String) p.get("remark");
            st.orders.add(o);
            return o.orderId;
        });
        Route verify = r -> {
            Store.Order o = order(st, r);
            if (!paid()) return false;
            if (o.status != 1) {
                o.status = 1;
                o.purchaseToken = r.s("purchaseToken", "");
                o.transactionId = r.s("transactionId", "");
                o.updated = System.currentTimeMillis();
                if (o.type == 2 || o.type == 3) grantPremium(r.user, o.type, o.type == 2 ? 30 : 365, map("projectId", o.projectId, "offerId", o.offerId));
            }
            return true;
        };
        s.on("POST", "v1/app/pay/verifyInAppOrderStatus", verify);
        s.on("POST", "v1/app/pay/verifyInAppConsumeStatus", verify);
        s.on("POST", "v1/app/pay/verifySubOrderStatus", verify);
        s.on("POST", "v1/app/order/checkPurchased", r -> st.paidExport(r.user.id, r.need("serialize")));
        s.on("GET", "v1/app/order/checkOldAppUserPayment", r -> !paidOrders(st, r.user, false).isEmpty());
        Route orderPage = r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : st.orders) if (o.userId == r.user.id) rows.add(0, orderInfo(st, r.user, o));
            return page(rows, r);
        };
        s.on("GET", "v1/app/order/page", orderPage);
        s.on("GET", "v1/app/order/pageList", orderPage);
        s.on("GET", "v1/app/order/getSubscriptionRecord", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : paidOrders(st, r.user, true))
                rows.add(0, map("orderId", o.orderId, "createTime", o.created, "type", o.type, "projectId", o.projectId,
                        "offerId", o.offerId, "remarks", o.remarks));
            return page(rows, r);
        });
        s.on("GET", "v1/app/order/getLastOrderInfo", r -> {
            List<Store.Order> subs = paidOrders(st, r.user, true);
            Store.Order o = subs.isEmpty() ? null : subs.get(subs.size() - 1);
            return o == null ? null : map("type", o.type, "purchaseToken", o.purchaseToken);
        });
        s.on("POST", "v1/app/order/saveNextSubRecord", r -> {
            order(st, r);
            r.user.nextSub = map("projectId", r.need("projectId"), "offerId", r.s("offerId", ""));
            return r.s("orderId");
        });
        s.on("POST", "v1/goods/saveActivityBuyRecord", r -> {
            order(st, r).remarks = "activity " + r.s("goodsActivityId", "");
            return r.s("orderId");
        });
        s.on("POST", "v1/app/order/saveOfferCodeBuyRecord", r -> {
            Store.Order o = order(st, r);
            o.offerId = r.s("offerId", r.s("offerCode", o.offerId));
            return o.orderId;
        });
        s.on("POST", "v1/app/boundary/activationCode", r -> {
            Integer days = st.redeemCodes.remove(r.need("code"));
            if (days == null) throw err(REDEEM_INVALID, "redeem code invalid or used");
            grantPremium(r.user, 4, days, null);
            return map("expiredTime", r.user.vipEnd, "exchangeDays", days);
        });
        Route price = r -> {
            Store.Model m = st.models.get(r.need("serialize"));
            if (m == null || m.owner != r.user.id) throw err(MODEL_NOT_FOUND, "model not found");
            return product(st.productOfType(1));
        };
        s.on("POST", "v1/app/order/getModelPrice", price);
        s.on("POST", "v1/app/calculate/getIdentifyingCode", price);
        s.on("GET", "v1/app/order/getActivityTime", r -> map("endTimestamp", st.activityEnd,
                "currentTimestamp", System.currentTimeMillis(), "startTimestamp", st.activityStart));
        s.on("GET", "v1/app/page/getActivityPopupStatus", r -> {
            long left = st.activityEnd - System.currentTimeMillis();
            return map("endHouse", left > 0 ? (int) (left / 3_600_000L) : -1, "popupStatus", r.user.popups.getOrDefault(1, 0));
        });
        s.on("POST", "v1/app/page/saveActivityPopupStatus", r -> {
            r.user.popups.put(r.i("popupType", 1), r.i("popupStatus", 0));
            return String.valueOf(r.i("popupStatus", 0));
        });
        // The app shows the returning-user offer only on "false" (no reason to hold it back).
        s.on("GET", "v1/app/page/checkOldUserActivityPopup", r -> r.user.vip()
                || paidOrders(st, r.user, true).isEmpty() || r.user.popups.containsKey(2) ? "true" : "false");
    }

    private static Map<String, Object> product(Map<String, Object> p) {
        return map("id", p.get("id"), "projectId", p.get("projectId"), "offerId", null, "price", p.get("price"),
                "remark", p.get("remark"));
    }

    private static Map<String, Object> goods(Map<String, Object> p, Map<String, Object> offer, Store st) {
        boolean a = offer != null;
        return map("type", p.get("type"), "projectId", p.get("projectId"), "offerId", a ? offer.get("offerId") : "",
                "relationId", "", "activityName", a ? "Offer " + offer.get("code") : "", "styleType", a ? offer.get("styleType") : NULL,
                "activityId", a ? offer.get("code") : "", "startTime", a ? st.activityStart : NULL,
                "endTime", a ? st.activityEnd : NULL, "activityType", a ? "1" : "",
                "originGoods", map("offerId", "", "price", p.get("price"), "projectId", p.get("projectId"), "type", p.get("type")));
    }

    /** An explicit JSON null: the server's Gson leaves null fields out, and the app reads a left-out field as its default. */
    private static final Object NULL = new ExplicitNull();

    @JsonAdapter(ExplicitNull.Writer.class)
    static final class ExplicitNull {
        static final class Writer extends TypeAdapter<ExplicitNull> {
            @Override public void write(JsonWriter out, ExplicitNull value) throws IOException { out.jsonValue("null"); }
            @Override public ExplicitNull read(JsonReader in) { throw new UnsupportedOperationException(); }
        }
    }

    private static Store.Order order(Store st, Req r) {
        String id = r.need("orderId");
        for (Store.Order o : st.orders) if (o.orderId.equals(id) && o.userId == r.user.id) return o;
        throw err(ORDER_ERROR, "order not found");
    }

    private static List<Store.Order> paidOrders(Store st, Store.User u, boolean subscriptionsOnly) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : st.orders)
            if (o.userId == u.id && o.status == 1 && (!subscriptionsOnly || o.type != 1)) out.add(o);
        return out;
    }

    private static void grantPremium(Store.User u, int vipType, int days, Map<String, Object> sub) {
        u.vipEnd = Math.max(System.currentTimeMillis(), u.vipEnd) + days * 86_400_000L;
        u.vipType = vipType;
        u.lastPayType = sub != null ? 1 : u.lastPayType;
        if (sub != null) u.nowSub = sub;
    }

    private static Map<String, Object> orderInfo(Store st, Store.User u, Store.Order o) {
        Store.Model m = st.models.get(o.serialize);
        return map("userId", o.userId, "currencyCode", o.currencyCode, "type", o.type, "remarks", o.remarks,
                "transactionId", o.transactionId, "isUse", o.type == 1 && m != null && m.isExport == 3 ? 1 : 0,
                "purchaseToken", o.purchaseToken, "id", Integer.parseInt(o.orderId.substring(1)), "orderId", o.orderId,
                "status", o.status, "isDel", 0, "calculateName", m == null ? "" : m.name, "coverPath", "",
                "userEmail", u.email, "payType", o.payType, "price", o.price, "priceDiscount", 0.0,
                "currency", o.currency, "paymentPrice", o.price, "serialize", o.serialize, "createTime", o.created,
                "updateTime", o.updated);
    }
}
