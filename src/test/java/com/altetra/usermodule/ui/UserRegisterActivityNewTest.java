/*
 * Tests registration. register() fills in the register screen, submits it and returns the intent
 * it started. toast() finds the custom toast by searching every window's views. One test registers
 * with a real invitation code taken from another account and expects the e-mail code screen. The
 * other opens that screen, checks the "code sent" toast, enters a code that cannot match, and
 * expects the invalid-code hint with no further screen started.
 */
package com.altetra.usermodule.ui;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.altetra.usermodule.R;
import com.altetra.usermodule.vm.UserSendVerifyCodeViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The register screen and the e-mail code screen it opens: a friend's invitation code is taken, a wrong code is told. */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityNewTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** Fills in the register screen and submits it; returns the screen it opens. */
    private Intent register(String email, String inviteCode) throws InterruptedException {
        // Each call builds a new register screen, so the helper holds no state between uses.
        UserRegisterActivityNew register = Robolectric.buildActivity(UserRegisterActivityNew.class).setup().get();
        ((TextView) register.findViewById(R.id.acet_input_email)).setText(email);
        ((TextView) register.findViewById(R.id.acet_input_password)).setText("secret123");
        ((TextView) register.findViewById(R.id.acet_input_invite_code)).setText(inviteCode);
        register.findViewById(R.id.stv_submit).performClick();
        // Returns whatever the submit started, or null if nothing was started.
        return SplashActivityTest.nextStarted();
    }

    /** The text of the toast on screen, if any. */
    private static String toast() {
        // The toast uses mkbaselib's custom layout, so each root view is searched for its text
        // view. The first match wins, and the result is null when no toast is showing.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            TextView text = window.findViewById(top.quanotra.mkbaselib.R.id.tv_content_custom);
            if (text != null) return text.getText().toString();
        }
        return null;
    }

    @Test
    public void signUpWithAFriendsCode() throws Exception {
        // Signing up gives a real invitation code. Logging out afterwards lets a new user register
        // with it.
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        String code = UserInfoHelper.Companion.getUserInfo().getInvitationCode();
        UserInfoHelper.Companion.loginOut();

        // A code the server accepts must lead to the e-mail code screen.
        assertEquals(UserSendVerifyCodeActivityNew.class.getName(), register("bob@example.com", code).getComponent().getClassName());
    }

    @Test
    public void aWrongEmailCodeIsTold() throws Exception {
        // Built from the intent that register started, so the screen gets the e-mail it was opened
        // for.
        UserSendVerifyCodeActivityNew verify = Robolectric.buildActivity(UserSendVerifyCodeActivityNew.class,
                register("bob@example.com", "")).setup().get();
        await(() -> toast() != null);
        // Opening the screen should send a code and say so in a toast.
        assertEquals(verify.getString(com.belnovik.libcore.R.string.hint_string_by_verification_code_sent), toast());

        ((TextView) verify.findViewById(R.id.code_view)).setText(server.lastEmailCode("bob@example.com").equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_submit).performClick();
        TextView hint = verify.findViewById(R.id.tv_error_hint);
        await(() -> hint.length() > 0);

        assertEquals(verify.getString(com.belnovik.libcore.R.string.verification_code_invalid_hint), hint.getText().toString());
        // A rejected code must start no further screen.
        assertNull(SplashActivityTest.nextStarted());
    }
}
