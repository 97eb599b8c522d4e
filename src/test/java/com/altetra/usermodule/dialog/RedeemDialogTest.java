/*
 * Robolectric test of RedeemDialog against the stub API server on port 18089, with a user signed
 * in by email before each test. Each redeem call opens a new dialog on a plain activity and types
 * the code. It taps OK and waits until the dialog's listener records an outcome in the shared
 * results list. The server is given one code, GIFT30, worth 30 days, and redeeming it a second
 * time or trying an unknown code must fail with 2003.
 */
package com.altetra.usermodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.altetra.usermodule.R;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.RedeemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** Redeeming a code: a good code grants its days once; a bad or used code is refused with the server's code. */
@RunWith(RobolectricTestRunner.class)
public class RedeemDialogTest {
    private ApiStubServer server;
    /**
     * Filled by the dialog's listener and cleared at the start of each redeem, so each assertion
     * sees only the latest attempt.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = ApiStubServer.start(18089);
        GetProActivityTest.signIn(server, "redeemer@example.com");
    }

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private void redeem(AppCompatActivity host, String code) throws InterruptedException {
        results.clear();
        new RedeemDialog(host, new RedeemDialog.OnActionListener() {
            @Override public void success(RedeemBean bean) { results.add("days " + bean.getExchangeDays()); }
            @Override public void canceled() { results.add("canceled"); }
            @Override public void failed(int code) { results.add("failed " + code); }
        }).show();
        ShadowLooper.shadowMainLooper().idle();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView ok = d.findViewById(R.id.actv_action_ok);
        ((TextView) d.findViewById(R.id.acet_redeem_code)).setText(code);
        // OK must be enabled once text is entered.
        assertTrue(ok.isEnabled());
        // performClick returns true only when a click listener handled the tap.
        assertTrue(ok.performClick());
        UserGuidNewVersionViewModelTest.awaitAnswer(results);
    }

    @Test
    public void aGoodCodeGrantsItsDaysOnceAndABadCodeIsRefused() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        server.addRedeemCode("GIFT30", 30);

        // The code is padded with spaces and must still redeem for its 30 days.
        redeem(host, " GIFT30 ");
        assertEquals(List.of("days 30"), results);

        redeem(host, "GIFT30");
        // A code that was already used gets the same 2003 refusal as an unknown one.
        assertEquals("a used code is refused", List.of("failed 2003"), results);
        redeem(host, "NOSUCHCODE");
        assertEquals(List.of("failed 2003"), results);
    }
}
