/*
 * Tests log out from the account page view model. After an account signs up, its session token is
 * saved and logout() is run. The test then checks that the callback fired once, that the app no
 * longer counts the user as logged in and that the stored token is empty. With the saved token it
 * calls the info endpoint over plain HTTP to see that the server has ended that session.
 */
package com.altetra.usermodule.vm;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.awaitAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.util.SafeSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** Log out on the account page: the server ends the session and the app forgets the account. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountSettingsViewModelTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        // The token is kept before log out, because log out clears it from preferences.
        String token = SafeSPUtils.INSTANCE.getString("token", "");
        List<String> answers = new ArrayList<>();

        new UserAccountSettingsViewModel((Application) RuntimeEnvironment.getApplication())
                .logout(() -> { answers.add("logged out"); return null; });
        awaitAnswer(answers);

        assertEquals(List.of("logged out"), answers);
        assertFalse(UserInfoHelper.Companion.checkUserIsLogin());
        assertTrue(SafeSPUtils.INSTANCE.getString("token", "").isEmpty());
        // Bypasses the app's network stack and sends the old token straight to the server.
        HttpURLConnection info = (HttpURLConnection) new URL(server.baseUrl() + "v1/app/user/info").openConnection();
        info.setRequestProperty("token", token);
        // The server's JSON answer for the old token must contain "code":-3 rather than a normal
        // profile.
        assertTrue(new String(info.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":-3"));
    }
}
