/*
 * Tests the feedback screen with a guest account that @Before creates on the stub server. submit()
 * builds a fresh screen, fills in the address and text and clicks the nested submit button.
 * storedFeedback() reads by reflection the list the server keeps, so the tests can see what
 * arrived. One test expects exactly one stored entry and a showing dialog. The other expects an
 * address error and an empty store after both bad inputs.
 */
package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.altetra.usermodule.R;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiStubServer;

/** Feedback: the contact address and text reach the server and a confirmation shows; bad input sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackActivityTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        // The server must be running before the guest account is requested from it.
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        // ArrayList.add always returns true, so each lambda returns null. It only records which
        // callback fired.
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        // Exactly one "ok" means the guest start succeeded and the failure callback never ran.
        assertEquals(List.of("ok"), answers);
    }

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The feedback the stand-in stored ({connectMail, content} per submission). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> storedFeedback() throws Exception {
        // Reaches the server's private "store" field and then its "feedback" field by name, so
        // renaming either field makes this throw NoSuchFieldException.
        Field storeField = ApiStubServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field feedback = store.getClass().getDeclaredField("feedback");
        feedback.setAccessible(true);
        // Returns the list object the field holds, so later checks on it see entries the server
        // appends to that same list.
        return (List<Map<String, Object>>) feedback.get(store);
    }

    private static UserFeedbackActivity submit(String address, String text) {
        UserFeedbackActivity screen = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.acet_input_register_email)).setText(address);
        ((EditText) screen.findViewById(R.id.acet_feedback_content)).setText(text);
        // The submit button is an included layout, so its clickable view is looked up inside the
        // container.
        screen.findViewById(R.id.submit_button_container).findViewById(com.belnovik.libcore.R.id.tv_action).performClick();
        // Advances the main-looper clock by 200 ms so that work posted with short delays after the
        // click runs.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        return screen;
    }

    @Test
    public void submittedFeedbackIsStoredAndConfirmed() throws Exception {
        submit("me@example.com", "The export button is hard to find");
        List<Map<String, Object>> stored = storedFeedback();
        // Waits up to 5 s for both the stored entry and the confirmation dialog, since either may
        // arrive later than the other.
        for (int i = 0; i < 200 && (stored.isEmpty() || ShadowDialog.getLatestDialog() == null); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        assertEquals(1, stored.size());
        assertEquals("me@example.com", stored.get(0).get("connectMail"));
        assertEquals("The export button is hard to find", stored.get(0).get("content"));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
    }

    @Test
    public void badAddressOrEmojiSendsNothing() throws Exception {
        UserFeedbackActivity screen = submit("not-an-address", "Hello");
        // A malformed address shows the inline address error.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_email_error).getVisibility());
        // An empty address with an emoji in the text is the second input that must not reach the
        // server.
        submit("", "Nice app 😀");
        // Nothing can be polled for when the expected result is absence, so a fixed 300 ms pause
        // gives any stray request time to land before the list is checked.
        Thread.sleep(300);
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(storedFeedback().isEmpty());
    }
}
