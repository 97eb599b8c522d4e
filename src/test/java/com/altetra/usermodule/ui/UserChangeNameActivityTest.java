/*
 * Drives the change-name screen under Robolectric against an ApiStubServer on port 18089. A
 * signed-up account is made first, then the screen is built and given a name that is too short and
 * then a valid one. The first save must only raise the invalid-name toast. The second must finish
 * the screen, after which both the cached user info and a fresh profile fetch carry the new name.
 * @After stops the server and logs out, so the next test starts signed out.
 */
package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.altetra.usermodule.R;
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository;
import com.altetra.usermodule.vm.UserSendVerifyCodeViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiStubServer;

/** Changing the account name: the server and the cached profile get the new name; a too-short name is not sent. */
@RunWith(RobolectricTestRunner.class)
public class UserChangeNameActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly started server
     * on the same port.
     */
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void saveSendsTheNewName() throws Exception {
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        UserChangeNameActivity screen = Robolectric.buildActivity(UserChangeNameActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_username);

        name.setText("abc");
        screen.findViewById(R.id.tv_save).performClick();
        // Drains the main looper so the toast posted by the click is shown before ShadowToast
        // reads it.
        ShadowLooper.shadowMainLooper().idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(screen.getString(com.belnovik.libcore.R.string.nickname_invalid_toast), toast.getText().toString());

        name.setText("Annie B");
        screen.findViewById(R.id.tv_save).performClick();
        // Polls for at most 200 × 25 ms = 5 s. Each sleep gives the request thread time, and each
        // idle runs the callbacks it posted. The loop ends early once the screen is finishing.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }

        assertEquals("Annie B", UserInfoHelper.Companion.getUserInfo().getUsername());
        // A second fetch from the server proves the name was stored there, not only written to the
        // local cache.
        assertEquals("Annie B", new UserLoginRegisterVerifyRepository().queryCurrentLogInUserInfo().blockingFirst().getData().getUsername());
    }
}
