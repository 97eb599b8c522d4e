/*
 * Tests the login screen against the stub server. logIn() signs an account up, logs it out, and
 * submits the screen with the given password. A correct password must start the home screen and
 * cache the account's e-mail. A wrong one must fill the password error with the app's message and
 * leave no e-mail cached.
 */
package com.altetra.usermodule.ui;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.altetra.usermodule.R;
import com.altetra.usermodule.vm.UserSendVerifyCodeViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The login screen: e-mail and password log in and open home; a wrong password is told. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityNewTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        // Runs posted work for three seconds, such as the release of the click lock, before
        // shutdown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** Signs ann up, logs out, and submits the login screen with this password; returns the screen. */
    private UserLoginActivityNew logIn(String password) throws InterruptedException {
        // A home screen left from an earlier test opens the new-user offer on login; its video needs this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The account must exist on the server and be logged out locally, so that the login really
        // goes through the screen.
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        UserInfoHelper.Companion.loginOut();
        UserLoginActivityNew login = Robolectric.buildActivity(UserLoginActivityNew.class).setup().get();
        ((TextView) login.findViewById(R.id.acet_input_email)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.acet_input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logInOpensHome() throws Exception {
        // The started intent is read from nextStarted, which is where the login screen's
        // navigation is expected.
        logIn("secret123");

        assertEquals(HomeNaviActivity.class.getName(), SplashActivityTest.nextStarted().getComponent().getClassName());
        assertEquals("ann@example.com", UserInfoHelper.Companion.getUserInfo().getEmail());
    }

    @Test
    public void aWrongPasswordIsTold() throws Exception {
        TextView error = logIn("wrong1234").findViewById(R.id.tv_password_error);
        // Waits until the error view holds any text, since the server's answer arrives
        // asynchronously.
        await(() -> error.length() > 0);

        assertEquals(error.getContext().getString(com.belnovik.libcore.R.string.incorrect_email_or_password), error.getText().toString());
        // An empty cached e-mail shows that the failed login stored no account.
        assertTrue(UserInfoHelper.Companion.getUserInfo().getEmail().isEmpty());
    }
}
