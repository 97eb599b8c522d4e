/*
 * Drives home's create chooser under Robolectric to the upsell dialog for a signed-in account and
 * checks its plan list and purchases against a stub server on port 18089. openUpsell clicks
 * through to the dialog holding the buy button. awaitOrders polls the server with the saved token
 * until the account has at least n orders. Each test signs in first; afterwards it closes home
 * screens, lets two seconds of looper time pass, stops the server and signs out.
 */
package com.belnovik.libcore.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.R;
import com.belnovik.libcore.bean.CardInfo;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.room.AppDatabase;
import com.belnovik.libcore.room.AppDatabaseTest;
import com.belnovik.libcore.util.SafeSPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The upsell that the create chooser's AI entry opens for a non-VIP user: its pre-selected plan, or each plan picked, can be bought. */
@RunWith(RobolectricTestRunner.class)
public class ModelUploadDialogTest {
    private ApiStubServer server;

    @Before
    public void signIn() throws Exception {
        // Home may open the new-user offer, whose video needs this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = ApiStubServer.start(18089);
        GetProActivityTest.signIn(server, "upsell@example.com");
    }

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the chooser's app-wide click lock lapses
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** Home's create chooser, its AI entry: the upsell with the server's plans. */
    private static Dialog openUpsell() throws Exception {
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        home.findViewById(com.jalsalix.app.R.id.cl_action_create).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the create button's click lock lapses
        HomeNaviActivityTest.shownDialogWith(R.id.include_ai_nerf).findViewById(R.id.ll_action_select_ai_nerf).performClick();
        // The plans come from the server, so the buy button appears only after that answer; await
        // blocks until a shown dialog holds it.
        UserGuidNewVersionViewModelTest.await(() -> HomeNaviActivityTest.shownDialogWith(R.id.tv_buy) != null);
        Dialog upsell = HomeNaviActivityTest.shownDialogWith(R.id.tv_buy);
        assertNotNull("the upsell shows the server's plans", upsell.findViewById(R.id.tv_buy));
        return upsell;
    }

    /** The user's orders on the server, newest first, once there are n of them. */
    private JsonArray awaitOrders(int n) throws Exception {
        String token = SafeSPUtils.INSTANCE.getString("token", "");
        // A one-element array lets the lambda keep the latest response, since a captured local
        // must be effectively final.
        JsonArray[] orders = {new JsonArray()};
        UserGuidNewVersionViewModelTest.await(() -> {
            try {
                orders[0] = GetProActivityTest.orders(server, token);
            } catch (Exception e) {
                // The server call's checked exception is rethrown unchecked because the await
                // condition cannot throw it.
                throw new IllegalStateException(e);
            }
            return orders[0].size() >= n;
        });
        // Returns the last fetched array, which may hold more than n orders.
        return orders[0];
    }

    @Test
    public void thePreSelectedPlanShowsItsPrice() throws Exception {
        CheckedTextView first = (CheckedTextView) ((RecyclerView) openUpsell().findViewById(R.id.rv_cards)).getChildAt(0);
        assertTrue("the first plan is pre-selected", first.isChecked());
        // Only the suffix is checked, so the plan name before the price may vary.
        assertTrue(first.getText() + " shows the store's price", first.getText().toString().endsWith("USD 0.0"));
    }

    @Test
    public void startNowBuysThePreSelectedPlanAndItStaysUnpaid() throws Exception {
        openUpsell().findViewById(R.id.tv_buy).performClick();
        JsonArray orders = awaitOrders(1);
        assertEquals("the first plan's order reached the server", 1, orders.size());
        assertEquals("and stays unpaid", 0, orders.get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void twoPlansPickedInTurnEndAsTwoOrdersOfThosePlans() throws Exception {
        // A new database makes the final check, that no DropOrderCheck row remains, independent of
        // earlier tests.
        AppDatabaseTest.useFreshDatabase();
        Dialog upsell = openUpsell();
        RecyclerView cards = upsell.findViewById(R.id.rv_cards);
        // The adapter's data gives each plan's card type, matched below against the type field of
        // the server's orders.
        List<CardInfo> plans = ((BaseQuickAdapter<CardInfo, ?>) cards.getAdapter()).getData();
        upsell.findViewById(R.id.tv_buy).performClick(); // the first plan, pre-selected
        awaitOrders(1);
        ModelUploadViewModelTest.idle(500); // the store answers unpaid
        cards.getChildAt(1).performClick();
        upsell.findViewById(R.id.tv_buy).performClick();
        JsonArray orders = awaitOrders(2);
        ModelUploadViewModelTest.idle(500);

        assertEquals(2, orders.size());
        // The server lists newest first, so orders.get(0) is the second purchase, plan index 1,
        // and orders.get(1) is the first, plan index 0.
        assertEquals("the second order is for the second plan", plans.get(1).getCardType(), orders.get(0).getAsJsonObject().get("type").getAsInt());
        assertEquals(plans.get(0).getCardType(), orders.get(1).getAsJsonObject().get("type").getAsInt());
        assertEquals("both stay unpaid", 0, orders.get(0).getAsJsonObject().get("status").getAsInt());
        assertNull("each unpaid order's own record is dropped", AppDatabase.Companion.getOrCreateDatabase().getDropOrderCheckDao().getFirst());
    }
}
