/*
 * Tests ProCenterActivity, the member center, reached from the premium screen's order entry and
 * from a push routed to the promo-code dialog. In both tests, premium is granted on the stub
 * server by a redeem code instead of a purchase. The test then waits until the status line starts
 * with the expiry text, showing that the center read the membership from the server rather than
 * from the app's cached profile. Teardown closes home screens, idles past the click lock, stops
 * the server and logs out.
 */
package com.altetra.vipmodule.ui;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altetra.vipmodule.R;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.util.SafeSPUtils;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The member center, opened from the premium screen or a promo-code push: it shows the membership the server holds. */
@RunWith(RobolectricTestRunner.class)
public class ProCenterActivityTest {
    private ApiStubServer server;

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void memberCenterShowsTheMembershipTheServerHolds() throws Exception {
        server = ApiStubServer.start(18089);
        GetProActivityTest.signIn(server, "member@example.com");
        GetProActivity premium = Robolectric.buildActivity(GetProActivity.class).setup().get();
        // The click only records an intent, and the center is built from that intent below, so it
        // runs with whatever extras the premium screen set.
        premium.findViewById(R.id.mine_order).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the order entry opens the member center", opened);
        assertEquals(ProCenterActivity.class.getName(), opened.getComponent().getClassName());

        // Redeeming through call, outside the app, leaves UserInfoHelper's cached profile
        // unchanged, as the next assertion checks.
        server.addRedeemCode("GIFT30", 30); // premium granted on the server after the app cached the profile
        GetProActivityTest.call(server, "v1/app/boundary/activationCode", "{\"code\":\"GIFT30\",\"type\":1}",
                SafeSPUtils.INSTANCE.getString("token", ""));
        assertFalse("the app's cached profile is not VIP", UserInfoHelper.Companion.getUserInfo().isVip());
        ProCenterActivity center = Robolectric.buildActivity(ProCenterActivity.class, opened).setup().get();
        TextView status = center.findViewById(R.id.tv_user_status);
        // Loops for up to about five seconds while the status still shows the non-member prompt,
        // since the server's profile arrives asynchronously.
        for (int i = 0; i < 200 && center.getString(R.string.pro_center_get_pro_enjoy).contentEquals(status.getText()); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        // Formatting with an empty date yields the string's fixed prefix, so the check holds for
        // any expiry date the server returns.
        String expires = center.getString(R.string.m_user_g_expires_on, "");
        assertEquals(expires, status.getText().toString().substring(0, expires.length()));
        assertEquals(View.VISIBLE, center.findViewById(R.id.tv_vip_type).getVisibility());
    }

    @Test
    public void aPromoCodePushRedeemsACodeAndTheHeaderShowsTheMembership() throws Exception {
        server = ApiStubServer.start(18089);
        GetProActivityTest.signIn(server, "gift@example.com");
        server.addRedeemCode("GIFT30", 30);
        // The data field is a JSON string nested inside the push JSON, hence the doubled escaping.
        String push = "{\"title\":\"Gift\",\"content\":\"A code\","
                + "\"data\":\"{\\\"type\\\":7,\\\"activityUrl\\\":\\\"route://PromoCodeDialog\\\"}\"}";
        HomeNaviActivityTest.home(new Intent().putExtra("KEY_PUSH_DATA", push));
        Intent opened = SplashActivityTest.nextStarted();
        assertEquals(ProCenterActivity.class.getName(), opened.getComponent().getClassName());

        ProCenterActivity center = Robolectric.buildActivity(ProCenterActivity.class, opened).setup().get();
        // 400 ms of idling lets the center show the promo-code dialog before the latest dialog is
        // fetched.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((TextView) redeem.findViewById(com.altetra.usermodule.R.id.acet_redeem_code)).setText("GIFT30");
        redeem.findViewById(com.altetra.usermodule.R.id.actv_action_ok).performClick();
        TextView status = center.findViewById(R.id.tv_user_status);
        String expires = center.getString(R.string.m_user_g_expires_on, "");
        // The wait ends only once both conditions hold, so the assertions below see the screen
        // after the redeem has fully finished.
        await(() -> !redeem.isShowing() && status.getText().toString().startsWith(expires));

        assertFalse(redeem.isShowing());
        assertEquals(expires, status.getText().toString().substring(0, expires.length()));
        // A redeemed code makes no order: the empty order list leaves the name and membership in view.
        assertTrue(center.findViewById(R.id.tv_user_name).isShown() && status.isShown());
    }
}
