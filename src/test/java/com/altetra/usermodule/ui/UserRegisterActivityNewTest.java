package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;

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

/** The register screen: signing up with a friend's invitation code goes on to the e-mail code. */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityNewTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void signUpWithAFriendsCode() throws Exception {
        UserSendVerifyCodeViewModelTest.signUp(server, "ann@example.com", "secret123");
        String code = UserInfoHelper.Companion.getUserInfo().getInvitationCode();
        UserInfoHelper.Companion.loginOut();
        UserRegisterActivityNew register = Robolectric.buildActivity(UserRegisterActivityNew.class).setup().get();

        ((TextView) register.findViewById(R.id.acet_input_email)).setText("bob@example.com");
        ((TextView) register.findViewById(R.id.acet_input_password)).setText("secret123");
        ((TextView) register.findViewById(R.id.acet_input_invite_code)).setText(code);
        register.findViewById(R.id.stv_submit).performClick();

        assertEquals(UserSendVerifyCodeActivityNew.class.getName(), SplashActivityTest.nextStarted().getComponent().getClassName());
    }
}
