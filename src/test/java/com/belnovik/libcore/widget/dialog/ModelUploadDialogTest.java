package com.belnovik.libcore.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.R;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.util.SafeSPUtils;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The upsell that the create chooser's AI entry opens for a non-VIP user: its pre-selected plan can be bought. */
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

    @Test
    public void startNowBuysThePreSelectedPlanAndItStaysUnpaid() throws Exception {
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        home.findViewById(com.jalsalix.app.R.id.cl_action_create).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the create button's click lock lapses
        ShadowDialog.getLatestDialog().findViewById(R.id.include_ai_nerf).findViewById(R.id.ll_action_select_ai_nerf).performClick();
        UserGuidNewVersionViewModelTest.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy) != null);
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertNotNull("the upsell shows the server's plans", upsell.findViewById(R.id.tv_buy));

        upsell.findViewById(R.id.tv_buy).performClick();
        String token = SafeSPUtils.INSTANCE.getString("token", "");
        int[] orders = {0};
        UserGuidNewVersionViewModelTest.await(() -> {
            try {
                orders[0] = GetProActivityTest.orders(server, token).size();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return orders[0] > 0;
        });
        assertEquals("the first plan's order reached the server", 1, orders[0]);
        assertEquals("and stays unpaid", 0, GetProActivityTest.orders(server, token).get(0).getAsJsonObject().get("status").getAsInt());
    }
}
