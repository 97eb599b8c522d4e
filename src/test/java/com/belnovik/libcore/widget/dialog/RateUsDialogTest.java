/*
 * Each test signs in and uploads a scan, then has the stub server complete its task and opens the
 * model preview. It then taps a thumb button and looks for the rate-us dialog by its
 * do_not_like_button view. A thumbs-up gives the title grade_title_like and a score of 2 on the
 * first model; a thumbs-down gives no dialog and a score of 1.
 */
package com.belnovik.libcore.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.altetra.modelmodule.ui.WebViewGltfActivity;
import com.altetra.modelmodule.ui.WebViewGltfActivityTest;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.R;
import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stubserver.ApiStubServer;

/** Rate-us after a thumbs-up in the model preview: the score is saved, the score params open the dialog. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {
    private ApiStubServer server;

    @After
    public void stopServer() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private static Dialog rateUs() throws InterruptedException {
        // Polls up to 120 times, 10 ms of real time and 25 ms of looper time each, and returns
        // null if no showing dialog holds the button, which the thumbs-down test expects.
        for (int i = 0; i < 120; i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.do_not_like_button) != null) return d;
        }
        return null;
    }

    @Test
    public void thumbsUpOpensRateUs() throws Exception {
        server = ApiStubServer.start(18089);
        GetProActivityTest.signIn(server, "fan@example.com");
        String serialize = ModelUploadViewModelTest.uploadScan("Teapot");
        server.completeTask(serialize, "glTF".getBytes());
        WebViewGltfActivity screen = WebViewGltfActivityTest.open(serialize);
        // Resetting the dialog shadow clears dialogs opened while the preview loaded, so
        // getLatestDialog only sees what the tap opens.
        ShadowDialog.reset();

        screen.findViewById(com.altetra.modelmodule.R.id.bottom_hand_left).performClick();
        Dialog d = rateUs();
        assertEquals(screen.getString(R.string.grade_title_like), ((TextView) d.findViewById(R.id.title_text)).getText().toString());
        assertEquals(2, ModelUploadViewModelTest.modelList().get(0).getScore());
    }

    @Test
    public void thumbsDownOpensNoRateUs() throws Exception {
        server = ApiStubServer.start(18089);
        GetProActivityTest.signIn(server, "critic@example.com");
        String serialize = ModelUploadViewModelTest.uploadScan("Teapot");
        server.completeTask(serialize, "glTF".getBytes());
        WebViewGltfActivity screen = WebViewGltfActivityTest.open(serialize);
        ShadowDialog.reset();

        screen.findViewById(com.altetra.modelmodule.R.id.bottom_hand_right).performClick();
        assertNull(rateUs());
        assertEquals(1, ModelUploadViewModelTest.modelList().get(0).getScore());
    }
}
