/*
 * Signs in a new account against a stub server on port 18089 and opens home. It confirms the
 * extension popup, found by its tv_des view, then waits until the offer dialog, found by its hour
 * view, shows its price layout. After one second of looper time it requires more than 160 and at
 * most 168 hours left, and the currency text USD. The teardown closes homes and dismisses shown
 * dialogs before idling and stopping the server.
 */
package com.belnovik.libcore.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.R;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import stubserver.ApiStubServer;

/** The new-user offer that home opens once its extension popup is confirmed: the server's offer with its time left and price. */
@RunWith(RobolectricTestRunner.class)
public class NewUserDiscountDialogTest {
    private ApiStubServer server;

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss(); // the offer stops its video and countdown
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The shown dialog holding the view, or null. */
    private static Dialog shownWith(int id) {
        // Returns the first dialog shown since the last reset that is still showing and contains
        // the id; a dismissed dialog that holds the view is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    @Test
    public void confirmingTheExtensionPopupOpensTheOfferWithItsTimeLeftAndPrice() throws Exception {
        server = ApiStubServer.start(18089);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the offer's video
        GetProActivityTest.signIn(server, "newbie@example.com");
        HomeNaviActivityTest.home(null);
        UserGuidNewVersionViewModelTest.await(() -> shownWith(R.id.tv_des) != null);
        shownWith(R.id.tv_des).findViewById(R.id.tv_confirm).performClick();

        // Waiting for the price layout to be visible, not just for the dialog, lets the store
        // price load before the currency is read.
        UserGuidNewVersionViewModelTest.await(() -> shownWith(R.id.user_discount_hour) != null
                && shownWith(R.id.user_discount_hour).findViewById(R.id.userdiscount_price_ly).isShown());
        Dialog offer = shownWith(R.id.user_discount_hour);
        assertNotNull("the new-user offer opened", offer);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1)); // one tick of its countdown
        // parseInt fails the test if the field shows anything but a plain number.
        int hours = Integer.parseInt(((TextView) offer.findViewById(R.id.user_discount_hour)).getText().toString());
        assertTrue("the offer runs about a week more: " + hours + " h", hours > 160 && hours <= 168);
        assertEquals("its price loaded from the store", "USD", ((TextView) offer.findViewById(R.id.userdiscount_currency)).getText().toString());
    }
}
