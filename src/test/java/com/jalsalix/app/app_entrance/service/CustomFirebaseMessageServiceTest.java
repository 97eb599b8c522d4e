package com.jalsalix.app.app_entrance.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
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

/** The push service: a token that comes before login is kept and sent once a user is signed in and the app is in front. */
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

    @Test
    public void aTokenFromBeforeLoginIsSentWhileTheAppIsInFront() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The system starts the app's start-up provider with the process (Robolectric leaves providers to the test).
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(CustomFirebaseMessageService.class.getName(), app.getPackageManager().resolveService(messaging, 0).serviceInfo.name);
        Robolectric.buildService(CustomFirebaseMessageService.class, messaging).create().get().onNewToken("push-1");
        ModelUploadViewModelTest.idle(500);
        assertFalse("no user yet", tokenSent());

        GetProActivityTest.signIn(server, "push@example.com");
        ActivityController<HomeNaviActivity> home = HomeNaviActivityTest.home(null);
        // The foreground timer first runs 20 s after the app comes to the front.
        for (int i = 0; i < 300 && !tokenSent(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("sent and recorded, so the timer does not send it again", tokenSent());
        home.pause().stop(); // the app goes to the background: the timer stops
        ModelUploadViewModelTest.idle(1000);
    }
}
