/*
 * Tests GetProActivity, the premium screen, against the stub server with a fresh database and a
 * newly signed-up account for each test. The static helpers call the server's JSON API directly
 * over HttpURLConnection, outside the app, so tests can set up users and read back orders;
 * ProCenterActivityTest reuses them. Purchase tests tap the buy button and then poll the server's
 * order list, since the order and the store's answer arrive asynchronously. The StorePayments
 * switch and the local DropOrderCheck table cover a purchase the store took but the server never
 * confirmed.
 */
package com.altetra.vipmodule.ui;

import com.belnovik.libcore.room.AppDatabaseTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetra.vipmodule.R;
import com.altetra.vipmodule.adapter.CardAdapter;
import com.belnovik.libcore.bean.CardInfo;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.helper.pay.manager.DropManager;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.android.billingclient.api.StorePayments;
import com.belnovik.libcore.network.bean.UserInfo;
import com.belnovik.libcore.room.AppDatabase;
import com.belnovik.libcore.room.bean.DropOrderCheck;
import com.belnovik.libcore.room.dao.DropOrderCheckDao;
import com.belnovik.libcore.util.SafeSPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The premium screen: the goods list loads from the server and shows as cards; a purchase stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GetProActivityTest {
    private ApiStubServer server;

    @Before
    public void signIn() throws Exception {
        // The fresh database comes before sign-in, so no DropOrderCheck rows or other local data
        // carry over from an earlier test.
        AppDatabaseTest.useFreshDatabase();
        server = ApiStubServer.start(18089);
        signIn(server, "buyer@example.com");
    }

    @After
    public void stopServer() {
        // Without this wait, a guard still running from this test could swallow the next test's
        // first tap.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS); // the buy button's app-wide 8 s tap guard runs out
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** Registers (with an optional invitation code), verifies and signs in an account on the API stand-in; its token. */
    public static String account(ApiStubServer server, String email, String inviteCode) throws Exception {
        // The steps depend on each other: verifyEmailCode needs the uuid returned by sendEmail and
        // the code the server recorded for the address, and login's data is the token itself.
        call(server, "v1/app/user/open/register", "{\"email\":\"" + email + "\",\"password\":\"secret123\",\"inviteCode\":\""
                + inviteCode + "\"}", null);
        String uuid = call(server, "v1/app/user/open/sendEmail", "{\"email\":\"" + email + "\",\"type\":1}", null).getAsString();
        call(server, "v1/app/user/open/verifyEmailCode", "{\"email\":\"" + email + "\",\"type\":1,\"uuid\":\"" + uuid
                + "\",\"code\":\"" + server.lastEmailCode(email) + "\"}", null);
        return call(server, "v1/app/auth/open/login", "{\"email\":\"" + email + "\",\"password\":\"secret123\"}", null).getAsString();
    }

    /** Signs in a new account and keeps its session as the app does. */
    public static void signIn(ApiStubServer server, String email) throws Exception {
        // The token goes under the preferences key the app reads, and the profile fetched with it
        // goes into UserInfoHelper, so the screens see a logged-in user.
        String token = account(server, email, "");
        SafeSPUtils.INSTANCE.putValue("token", token);
        UserInfoHelper.Companion.loginOrRefresh(new Gson().fromJson(call(server, "v1/app/user/info", null, token), UserInfo.class));
    }

    public static com.google.gson.JsonElement call(ApiStubServer server, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The header is sent only when a token is given, as the open sign-up endpoints are called
        // without one.
        if (token != null) c.setRequestProperty("token", token);
        // With no body the request carries no output; a body turns on output, which makes
        // HttpURLConnection send a POST, and is written as UTF-8 JSON.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any code other than 200 fails the test here, with the whole answer as the message, so
        // callers only ever receive the data of a successful answer.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** The caller's orders on the server, newest first. */
    public static JsonArray orders(ApiStubServer server, String token) throws Exception {
        return call(server, "v1/app/order/page", null, token).getAsJsonObject().getAsJsonArray("records");
    }

    /** Opens the premium screen and waits until its cards carry the store's prices. */
    private static GetProActivity openScreen() throws InterruptedException {
        GetProActivity screen = Robolectric.buildActivity(GetProActivity.class).setup().get();
        // Polls for up to about five seconds until the product details list is set, since the
        // store's prices arrive after the screen is created.
        for (int i = 0; i < 200 && screen.getMViewModel().getProductDetailsList().getValue() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        return screen;
    }

    @Test
    public void goodsListLoadsAndShowsAsCards() throws Exception {
        GetProActivity screen = openScreen();
        RecyclerView cards = screen.findViewById(R.id.premium_cards);
        List<String> shown = new ArrayList<>();
        for (CardInfo c : ((CardAdapter) cards.getAdapter()).getData())
            shown.add(c.getCardType() + " " + c.getProductId() + " " + c.getOfferId() + " " + c.getLoading() + " " + c.getCurrency());
        assertEquals("the running offers (new user, returning user), then the monthly and yearly plans", List.of(
                "4 premium_yearly welcome50 false USD", "7 premium_yearly return30 false USD",
                "2 premium_monthly  false USD", "3 premium_yearly  false USD"), shown);
        assertEquals("1/4", ((TextView) screen.findViewById(R.id.tv_card_indicator)).getText().toString());
        View first = cards.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_price_are).getVisibility());
        assertEquals("0.0", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertTrue("a non-VIP user may buy", screen.findViewById(R.id.btn_start_now).isEnabled());
    }

    /** The caller's orders on the server, newest first, once there are n of them (or after about five seconds). */
    private JsonArray awaitOrders(int n) throws Exception {
        String token = SafeSPUtils.INSTANCE.getString("token", "");
        JsonArray orders = new JsonArray();
        // Polls the server until n orders exist or about five seconds pass; the second loop then
        // idles so the store's answer is handled before the final read.
        for (int i = 0; i < 200 && orders.size() < n; i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
            orders = orders(server, token);
        }
        for (int i = 0; i < 40; i++) { // the store's answer (unpaid) comes back on the main looper
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        return orders(server, token);
    }

    @Test
    public void purchasesStayUnpaidAndASecondOneMakesItsOwnOrder() throws Exception {
        GetProActivity screen = openScreen();
        assertTrue(screen.findViewById(R.id.btn_start_now).performClick());
        JsonArray orders = awaitOrders(1);
        assertEquals("one order was created", 1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("for the card shown first: the yearly plan", 3, order.get("type").getAsInt());
        assertEquals("the order stays unpaid", 0, order.get("status").getAsInt());
        String token = SafeSPUtils.INSTANCE.getString("token", "");
        assertFalse("the server keeps the user non-VIP", call(server, "v1/app/user/info", null, token).getAsJsonObject().get("isVip").getAsBoolean());
        assertFalse(UserInfoHelper.Companion.getUserInfo().isVip());

        // Without idling past the guard, the second click would be ignored and no second order
        // would be made.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS); // the buy button's tap guard
        assertTrue(screen.findViewById(R.id.btn_start_now).performClick());
        orders = awaitOrders(2);
        assertEquals("the second purchase in the page makes its own order", 2, orders.size());
        assertEquals(0, orders.get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void aStorePurchaseTheServerDidNotConfirmIsTakenUpWhenThePageOpensAgain() throws Exception {
        // finally switches this off again, which also empties the static owned and history lists,
        // so the paid purchases cannot reach later tests.
        StorePayments.paid(true); // the store takes the money; the server still answers unpaid
        try {
            openScreen().findViewById(R.id.btn_start_now).performClick();
            DropOrderCheckDao rows = AppDatabase.Companion.getOrCreateDatabase().getDropOrderCheckDao();
            // Waits until the local row reaches the pay status that the assertion below reads as a
            // purchase kept with its order.
            UserGuidNewVersionViewModelTest.await(() -> rows.getFirst() != null && rows.getFirst().getPayStatus() == 1);
            DropOrderCheck row = rows.getFirst();
            assertEquals("the purchase is kept on the device with its order", 1, row.getPayStatus());
            // The dropped purchase's server order id is kept so it can be matched against the
            // order made when the page next opens.
            String first = row.getServerOrderId();
            assertEquals(1, awaitOrders(1).size());

            // The returned screen is not used; only its opening, which starts the check, matters
            // here.
            openScreen(); // the page looks for a dropped purchase as it opens
            JsonArray orders = awaitOrders(2);
            assertEquals("the dropped purchase got an order of its own", 2, orders.size());
            JsonObject recovery = orders.get(0).getAsJsonObject();
            // The recovery order's serialize field carries the first order's server id, linking
            // the two orders.
            assertEquals("for the dropped order", first, recovery.get("serialize").getAsString());
            assertEquals("and, verified as unpaid, it stays unpaid", 0, recovery.get("status").getAsInt());
            assertEquals("the purchase stays kept for the next try", 1, rows.getFirst().getPayStatus());
            assertFalse(UserInfoHelper.Companion.getUserInfo().isVip());
        } finally {
            StorePayments.paid(false);
            UserInfoHelper.Companion.loginOut();
            DropManager.Companion.getInstance().check(); // drops the pending retry, which no longer applies
        }
    }
}
