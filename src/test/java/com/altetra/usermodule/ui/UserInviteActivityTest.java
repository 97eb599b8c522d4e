/*
 * Checks the invite screen for a guest user whose code a second account uses to register and
 * verify. call() runs repository requests through the app's requestData helper and returns the
 * first answer. The second account registers, gets a verification token and submits the code the
 * server last mailed. The test then waits until the screen shows one invited friend and a
 * clickable poster button. It checks that the poster screen receives the server's invite link for
 * the code.
 */
package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altetra.usermodule.R;
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.EmailType;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;
import top.quanotra.mkbaselib.network.EasyResponse;
import top.quanotra.mkbaselib.network.ViewModelExtKt;
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor;

/** Inviting friends: a friend who signs up with the user's code is counted, and the poster carries the invite link. */
@RunWith(RobolectricTestRunner.class)
public class UserInviteActivityTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        // The guest account must exist before the test reads its invitation code.
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        assertEquals(List.of("ok"), answers);
    }

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /**
     * The success callback adds the answer and returns null. If the list is still empty when
     * awaitAnswer returns, get(0) throws IndexOutOfBoundsException and the test fails.
     */
    private <T> T call(Observable<EasyResponse<T>> request) throws InterruptedException {
        List<T> answer = new ArrayList<>();
        ViewModelExtKt.requestData(this, request, false, t -> answer.add(t) ? null : null,
                InnerExceptionDealProcessor.Companion.getDEFAULT(), null, e -> false);
        UserGuidNewVersionViewModelTest.awaitAnswer(answer);
        return answer.get(0);
    }

    @Test
    public void invitedFriendsAreCountedAndTheLinkIsShared() throws Exception {
        String code = UserInfoHelper.Companion.getUserInfo().getInvitationCode();
        // a friend registers with the code and verifies the address, through the app's own repository
        UserLoginRegisterVerifyRepository friend = new UserLoginRegisterVerifyRepository();
        // Register, send the verify email and submit the code, in this order. The token comes from
        // the second step and is used with the server's last mailed code in the third.
        call(friend.registerUser("friend@example.com", "secret123", code, 0));
        String token = call(friend.sendVerifyEmail("friend@example.com", EmailType.Register.INSTANCE, 0));
        call(friend.verifyRegisterCode("friend@example.com", token, server.lastEmailCode("friend@example.com"), 0));

        UserInviteActivity screen = Robolectric.buildActivity(UserInviteActivity.class).setup().get();
        TextView invited = screen.findViewById(R.id.actv_part_invited_count);
        View sendPoster = screen.findViewById(R.id.actv_invite_action_send_poster);
        // Waits up to 5 s until the count reads "1" and the poster button has a listener, so the
        // later click is not lost on a button that is not yet wired.
        for (int i = 0; i < 200 && !("1".contentEquals(invited.getText()) && sendPoster.hasOnClickListeners()); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        assertEquals(code, ((TextView) screen.findViewById(R.id.actv_user_invite_code)).getText().toString());
        assertEquals("1", invited.getText().toString());
        // The friend has only signed up, so the success count stays at zero.
        assertEquals("0", ((TextView) screen.findViewById(R.id.actv_part_success_count)).getText().toString());

        sendPoster.performClick();
        // Takes the intent the click started instead of building the poster screen.
        Intent poster = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInviteSharePosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(server.baseUrl() + "invite/" + code, poster.getStringExtra("KEY"));
    }
}
