package com.jalsalix.app.app_entrance.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.altetra.usermodule.ui.UserLoginActivityNew;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.util.SafeSPUtils;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiStubServer;

/** The push service: a token that comes before login is kept and sent once a user is signed in and the app is in front, and again for the next account. */
@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessageServiceTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private static boolean tokenSent() {
        return SafeSPUtils.INSTANCE.getBoolean("firebaseTokenUpload", false);
    }

    /** The push service as the system starts it with the app, handed a new token. */
    private static void newToken(String token) throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The system starts the app's start-up provider with the process (Robolectric leaves providers to the test).
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(CustomFirebaseMessageService.class.getName(), app.getPackageManager().resolveService(messaging, 0).serviceInfo.name);
        Robolectric.buildService(CustomFirebaseMessageService.class, messaging).create().get().onNewToken(token);
        ModelUploadViewModelTest.idle(500);
    }

    /** The foreground timer first runs 20 s after the app comes to the front. */
    private static void awaitSent() throws InterruptedException {
        for (int i = 0; i < 300 && !tokenSent(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aTokenFromBeforeLoginIsSentWhileTheAppIsInFront() throws Exception {
        newToken("push-1");
        assertFalse("no user yet", tokenSent());

        GetProActivityTest.signIn(server, "push@example.com");
        ActivityController<HomeNaviActivity> home = HomeNaviActivityTest.home(null);
        awaitSent();
        assertTrue("sent and recorded, so the timer does not send it again", tokenSent());
        assertEquals("push-1", server.deviceToken("push@example.com"));
        home.pause().stop(); // the app goes to the background: the timer stops
        ModelUploadViewModelTest.idle(4000); // and the uploads that started together land on this test's server
    }

    @Test
    public void theNextAccountGetsTheTokenAfterALogOutAndLogIn() throws Exception {
        newToken("push-2");
        GetProActivityTest.signIn(server, "first@example.com");
        ActivityController<HomeNaviActivity> home = HomeNaviActivityTest.home(null);
        awaitSent();
        assertEquals("push-2", server.deviceToken("first@example.com"));
        home.pause().stop();
        ModelUploadViewModelTest.idle(1000); // the app goes to the background: the timer stops

        UserInfoHelper.Companion.loginOut();
        assertFalse("a log-out forgets the sent token", tokenSent());
        GetProActivityTest.account(server, "second@example.com", "");
        UserLoginActivityNew login = Robolectric.buildActivity(UserLoginActivityNew.class).setup().get();
        ((TextView) login.findViewById(com.altetra.usermodule.R.id.acet_input_email)).setText("second@example.com");
        ((TextView) login.findViewById(com.altetra.usermodule.R.id.acet_input_password)).setText("secret123");
        login.findViewById(com.altetra.usermodule.R.id.btn_login).performClick();
        // An upload for the first account still on its way may land first; the log-in forgets it again.
        UserGuidNewVersionViewModelTest.await(() -> UserInfoHelper.Companion.checkUserIsLogin());
        awaitSent();
        assertTrue("sent and recorded once for the new account", tokenSent());
        assertEquals("second@example.com", UserInfoHelper.Companion.getUserInfo().getEmail());
        assertEquals("push-2", server.deviceToken("second@example.com"));
        // Under Robolectric each test's application added its own timer to the one process lifecycle, so many uploads
        // started together; the rest land on this test's server before it stops, not on the next test's.
        ModelUploadViewModelTest.idle(4000);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS); // the login button's click lock lapses
    }
}
