/*
 * Runs the old-password check twice for one signed-up account, first with a wrong password and
 * then with the right one. Each call gets its own list, so the wrong-password and success
 * callbacks of the two calls cannot mix. Each call is awaited before the next starts.
 */
package com.altetra.usermodule.vm;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.awaitAnswer;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** The first step of a password change: only the account's current password lets the user on. */
@RunWith(RobolectricTestRunner.class)
public class UserChangePasswordVerifyOldPasswordViewModelTest {
    /**
     * A fresh server per test on the shared port.
     */
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void onlyTheCurrentPasswordPasses() throws Exception {
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        UserChangePasswordVerifyOldPasswordViewModel model =
                new UserChangePasswordVerifyOldPasswordViewModel((Application) RuntimeEnvironment.getApplication());
        // Each list records which of the two callbacks one call fired.
        List<String> wrong = new ArrayList<>(), right = new ArrayList<>();

        // The first lambda passed is the wrong-password callback and the second the success
        // callback, as the assertions below rely on.
        model.checkOldPassword("secret999", () -> { wrong.add("wrong"); return null; }, () -> { wrong.add("ok"); return null; });
        awaitAnswer(wrong);
        model.checkOldPassword("secret123", () -> { right.add("wrong"); return null; }, () -> { right.add("ok"); return null; });
        awaitAnswer(right);

        // Exactly one entry per list shows that only one callback fired for each call.
        assertEquals(List.of("wrong"), wrong);
        assertEquals(List.of("ok"), right);
    }
}
