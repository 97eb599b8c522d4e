/*
 * Checks the coupon screen against server data: one account signs in and a second account is
 * registered with its invitation code, which should earn one invite coupon. The test then waits
 * for the toolbar title to show a count of one and reads each category row. The title, the invite
 * row, the weekly row and the quiz row are compared with the app's own formatted strings.
 */
package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.altetra.usermodule.R;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiStubServer;

/** My coupons: the counts the server holds for the user show in the title and on each row. */
@RunWith(RobolectricTestRunner.class)
public class UserCouponsActivityTest {
    /**
     * Assigned in the test rather than at construction, so the server starts only when the test
     * runs.
     */
    private ApiStubServer server;

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private static String text(UserCouponsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void couponCountsLoadAndShow() throws Exception {
        server = ApiStubServer.start(18089);
        // The invitation code on the next line is read from the cached user info that this sign-in
        // fills, so these two calls must stay in this order.
        GetProActivityTest.signIn(server, "inviter@example.com");
        GetProActivityTest.account(server, "friend@example.com", UserInfoHelper.Companion.getUserInfo().getInvitationCode());

        UserCouponsActivity screen = Robolectric.buildActivity(UserCouponsActivity.class).setup().get();
        TextView title = screen.getToolbarBinding().actvTitle;
        String expected = screen.getString(R.string.coupon_title, "1");
        // Waits up to 200 × 25 ms = 5 s for the loaded count to reach the title, idling the main
        // looper so posted results are applied.
        for (int i = 0; i < 200 && !expected.contentEquals(title.getText()); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        assertEquals("one invited friend signed in: one coupon", expected, title.getText().toString());
        assertEquals(screen.getString(R.string.coupon_more_left, "1"), text(screen, R.id.actv_category_invite_coupon_count));
        // The weekly row shows its "no more left" text.
        assertEquals(screen.getString(R.string.activity_user_coupon_action_no_more_left), text(screen, R.id.actv_category_week_coupon_count));
        assertEquals("the quiz is not done yet: its row offers it", View.VISIBLE, screen.findViewById(R.id.cl_quiz_).getVisibility());
        // The quiz row's count text is compared with the string the app uses for three more to
        // get.
        assertEquals(screen.getString(R.string.activity_user_coupon_action_3_more_to_get), text(screen, R.id.actv_category_quiz_coupon_count));
    }
}
