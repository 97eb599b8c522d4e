/*
 * Tests UserLoginViewModel.tryLogin against the stub server: a verified account ends logged in
 * with its e-mail and password stored, and an unknown e-mail is signed up and sent to
 * verification. Every answer, whether from the error-hint LiveData or any of the three callbacks,
 * lands in one list, so each test asserts exactly one outcome.
 */
package com.altetra.usermodule.vm;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.awaitAnswer;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.ResponseCode;
import com.belnovik.libcore.util.SafeSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** E-mail and password login on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginViewModelTest {
    /**
     * Field initialisers run for each test instance, so every test gets its own server on the
     * shared port, stopped again in teardown.
     */
    private final ApiStubServer server = ApiStubServer.start(18089);
    private final List<Object> answers = new ArrayList<>();
    private UserLoginViewModel model;

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private void tryLogin(String email, String password) throws InterruptedException {
        // A home screen left from an earlier test opens the new-user offer on login; its video needs this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        model = new UserLoginViewModel((Application) RuntimeEnvironment.getApplication());
        // Routing error hints into the same list means any hint shown in place of a callback
        // breaks the single-element assertions.
        model.getErrorHintInfo().observeForever(answers::add);
        model.tryLogin(email, password, guest -> { answers.add("verify email"); return null; },
                e -> { answers.add("network"); return null; }, old -> { answers.add("logged in"); return null; });
        awaitAnswer(answers);
    }

    @Test
    public void logInWithTheRightPassword() throws Exception {
        // Sign-up leaves the account logged in, so logging out first makes tryLogin perform a real
        // login.
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        UserInfoHelper.Companion.loginOut();

        tryLogin("ann@example.com", "secret123");

        assertEquals(List.of("logged in"), answers);
        assertEquals("ann@example.com", UserInfoHelper.Companion.getUserInfo().getEmail());
        assertEquals("secret123", SafeSPUtils.INSTANCE.getString("password", ""));
    }

    @Test
    public void anUnknownEmailSignsUp() throws Exception {
        tryLogin("new@example.com", "secret123");
        assertEquals(List.of("verify email"), answers);
        assertEquals(ResponseCode.User.Inactivated.INSTANCE.getCode(), // signed up, waiting for the e-mail code
                new UserLoginRegisterVerifyRepository().login("new@example.com", "secret123").blockingFirst().getCode());
    }
}
