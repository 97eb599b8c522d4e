/*
 * Checks the new-password step for a signed-up account. submitNewPassword must call back once and
 * leave the account's e-mail cached, which shows the app is logged in again. Two direct logins
 * through the repository then show that the server rejects the old password with PasswordError's
 * code and accepts the new one with 200.
 */
package com.altetra.usermodule.vm;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.awaitAnswer;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.ResponseCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** Setting a new password: the server takes it, the old one stops working and the app logs in again with the new one. */
@RunWith(RobolectricTestRunner.class)
public class UserChangePasswordViewModelTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        // Starts from a signed-in account whose password is known.
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        List<String> answers = new ArrayList<>();

        new UserChangePasswordViewModel((Application) RuntimeEnvironment.getApplication())
                .submitNewPassword("newpass456", () -> { answers.add("changed"); return null; });
        awaitAnswer(answers);

        assertEquals(List.of("changed"), answers);
        // The e-mail still being cached after the change shows the view model logged in again with
        // the new password.
        assertEquals("ann@example.com", UserInfoHelper.Companion.getUserInfo().getEmail());
        UserLoginRegisterVerifyRepository repository = new UserLoginRegisterVerifyRepository();
        // blockingFirst waits on the repository's login call. The old password must now return
        // PasswordError's code.
        assertEquals(ResponseCode.User.PasswordError.INSTANCE.getCode(), repository.login("ann@example.com", "secret123").blockingFirst().getCode());
        assertEquals(200, repository.login("ann@example.com", "newpass456").blockingFirst().getCode());
    }
}
