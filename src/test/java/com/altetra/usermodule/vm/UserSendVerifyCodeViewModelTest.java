/*
 * Exercises the e-mail-code screens. signUp, which the login test shares, walks register,
 * send-code, submit-code and login through the real view models, waiting after each step on a list
 * its callbacks fill. The send step publishes a uuid on getUuidLoadedEvent, and the submit and
 * delete steps must send it back together with the code the stub server recorded for that address.
 * The tests cover a plain sign-up, a guest turning its own session into an account, and deleting
 * an account with a mailed code.
 */
package com.altetra.usermodule.vm;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.awaitAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.belnovik.libcore.helper.UserInfoHelper;
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository;
import com.belnovik.libcore.network.EmailType;
import com.belnovik.libcore.network.ResponseCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** Sign-up with an e-mail code, and deleting the account with one, as the verify-code screen drives them. */
@RunWith(RobolectricTestRunner.class)
public class UserSendVerifyCodeViewModelTest {
    private final ApiStubServer server = ApiStubServer.start(18089);
    private final Application app = (Application) RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The register screen, then the code screen: send a code, submit the mailed one, log in. Returns the login answer. */
    public static List<Object> signUp(ApiStubServer server, String email, String password) throws InterruptedException {
        // A guest id of 0 is passed for a sign-up without a guest session.
        return signUp(server, email, password, 0L);
    }

    /** As above; a guest signing up passes its account id (the screens send it only for a guest session). */
    static List<Object> signUp(ApiStubServer server, String email, String password, long guestId) throws InterruptedException {
        Application app = (Application) RuntimeEnvironment.getApplication();
        List<Object> answers = new ArrayList<>();
        // The error callback stores the raw error, so a failed register shows it in the next
        // line's assertion message.
        new UserRegisterViewModel(app).onSubmit(email, password, "", guestId, e -> { answers.add(e); return null; },
                () -> { answers.add("registered"); return null; });
        awaitAnswer(answers);
        assertEquals(List.of("registered"), answers);
        // The list is reused by each step, so it is cleared first; otherwise the next await would
        // return at once.
        answers.clear();
        UserSendVerifyCodeViewModel model = new UserSendVerifyCodeViewModel(app);
        model.getUuidLoadedEvent().observeForever(answers::add);
        model.sendVerificationCode(email, EmailType.Register.INSTANCE, guestId, () -> { answers.add("not sent"); return null; });
        awaitAnswer(answers);
        // The first answer is the uuid from the event, and removing it leaves the list empty for
        // the submit step's await.
        String uuid = (String) answers.remove(0);
        model.onSubmit(email, server.lastEmailCode(email), uuid, guestId, () -> { answers.add("failed"); return null; },
                () -> { answers.add("verified"); return null; });
        awaitAnswer(answers);
        assertEquals(List.of("verified"), answers);
        answers.clear();
        // Only the info object is recorded; callers check the list's size and the profile now held
        // by UserInfoHelper.
        model.login(email, password, (firstLogin, info) -> { answers.add(info); return null; });
        awaitAnswer(answers);
        return answers;
    }

    @Test
    public void registerWithTheMailedCodeAndLogIn() throws Exception {
        List<Object> login = signUp(server, "ann@example.com", "secret123");

        assertEquals(1, login.size());
        assertEquals("ann@example.com", UserInfoHelper.Companion.getUserInfo().getEmail());
        assertEquals(1, UserInfoHelper.Companion.getUserInfo().getStatus());
    }

    @Test
    public void aGuestSignsUpIntoItsOwnAccount() throws Exception {
        List<String> started = new ArrayList<>();
        // The failure callback records nothing, so a failed guest start only shows as an empty
        // list once await times out.
        new UserGuidNewVersionViewModel(app).startGuestUser(() -> null, () -> { started.add("guest"); return null; });
        awaitAnswer(started);
        long guestId = UserInfoHelper.Companion.getUserInfo().getId();

        signUp(server, "dee@example.com", "secret123", guestId);

        // The same id before and after shows that the guest account itself took the e-mail, rather
        // than a new account being made.
        assertEquals(guestId, UserInfoHelper.Companion.getUserInfo().getId());
        assertEquals("dee@example.com", UserInfoHelper.Companion.getUserInfo().getEmail());
        assertFalse(UserInfoHelper.Companion.isGuestUser());
    }

    @Test
    public void deleteTheAccountWithTheMailedCode() throws Exception {
        signUp(server, "cy@example.com", "secret123");
        List<Object> answers = new ArrayList<>();
        UserSendVerifyCodeViewModel model = new UserSendVerifyCodeViewModel(app);
        model.getUuidLoadedEvent().observeForever(answers::add);
        // The uuid this send publishes is required by deleteUserAccount below, together with the
        // code the server recorded.
        model.sendVerificationCode("cy@example.com", EmailType.DeleteUser.INSTANCE, -1L, () -> null);
        awaitAnswer(answers);
        String uuid = (String) answers.remove(0);

        model.deleteUserAccount("cy@example.com", server.lastEmailCode("cy@example.com"), uuid,
                () -> { answers.add("failed"); return null; }, () -> { answers.add("deleted"); return null; });
        awaitAnswer(answers);

        assertEquals(List.of("deleted"), answers);
        assertEquals(ResponseCode.User.NotExist.INSTANCE.getCode(),
                new UserLoginRegisterVerifyRepository().login("cy@example.com", "secret123").blockingFirst().getCode());
    }
}
