/*
 * Robolectric tests that start the splash screen against a local stub API server and check which
 * screen it opens next. Before each test a new server starts on port 18089. After each test the
 * home screens are closed, the server is stopped and the user is logged out, so a test never
 * starts with another test's login. Next screens are read through nextStarted, which drains the
 * main looper and polls Robolectric's started-activity queue.
 */
package com.jalsalix.app.app_entrance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altetra.usermodule.ui.UserGuidNewVersionActivity;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivity;
import com.belnovik.libcore.BaseApplication;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.UserInfo;
import com.belnovik.libcore.util.SafeSPUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The program's start: the application comes up, loads the server's configuration, and the splash screen sends the user on by login state and push payload. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ApiStubServer server;

    @Before
    public void startServer() {
        server = ApiStubServer.start(18089);
    }

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        server.stop();
        // Clears the login that loggedInUserStartsOnHome and pushPayloadOpensItsTargetPage set,
        // because newUserIsSentToTheStartPage expects no user to be logged in.
        UserInfoHelper.Companion.loginOut();
    }

    /** The next screen the app started, waiting for navigation that runs off the main thread. */
    public static Intent nextStarted() throws InterruptedException {
        // Waits up to 200 rounds of idling plus a 25 ms sleep, about 5 s in all, then returns
        // null; callers call getComponent() on the result directly, so a timeout shows as a
        // NullPointerException rather than a failed assertion.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.shadowMainLooper().idle();
            // getNextStartedActivity removes the intent it returns from the queue, so successive
            // calls give successive starts: splash to home, then home to GetProActivity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void newUserIsSentToTheStartPage() throws Exception {
        // Robolectric builds the application named in the manifest, so this confirms the app's own
        // startup class runs before the splash.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(UserGuidNewVersionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The splash has to close itself once it has routed.
        assertTrue(splash.isFinishing());
        // the server's configuration (help and legal links) is loaded at the start
        UserGuidNewVersionViewModelTest.await(() -> !SafeSPUtils.INSTANCE.getString("youtubeLink", "").isEmpty());
        assertEquals(server.baseUrl() + "pages/tutorial", SafeSPUtils.INSTANCE.getString("youtubeLink", ""));
    }

    @Test
    public void loggedInUserStartsOnHome() throws Exception {
        // A minimal user (id and email only) is enough for the app to treat the session as logged
        // in before the splash starts.
        UserInfoHelper.Companion.loginOrRefresh(new Gson().fromJson("{\"id\":7,\"email\":\"a@example.com\"}", UserInfo.class));

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(HomeNaviActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushPayloadOpensItsTargetPage() throws Exception {
        UserInfoHelper.Companion.loginOrRefresh(new Gson().fromJson("{\"id\":7,\"email\":\"a@example.com\"}", UserInfo.class));
        // The data field is a JSON string inside the outer JSON, so its quotes are escaped twice:
        // once for Java and once for the outer JSON.
        String push = "{\"title\":\"Pro\",\"content\":\"Half price\","
                + "\"data\":\"{\\\"type\\\":7,\\\"activityUrl\\\":\\\"route://VIPSubscriptionPage\\\"}\"}";

        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("data", push)).setup();
        Intent home = nextStarted();
        assertEquals(HomeNaviActivity.class.getName(), home.getComponent().getClassName());
        // The splash must hand the push payload to home unchanged.
        assertEquals(push, home.getStringExtra("KEY_PUSH_DATA"));

        // Hands the intent to HomeNaviActivityTest.home; the route in the payload must then start
        // GetProActivity.
        HomeNaviActivityTest.home(home);
        assertEquals(GetProActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void olderVersionsLeftoversAreClearedAtStart() throws Exception {
        // Before the app starts: a scan folder an older version left with no record, and a downloaded model.
        File user = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.jalsalix.app-dataDir")
                .resolve("files/UserModels/User_GuestUser").toFile();
        Files.createDirectories(new File(user, "ModelForCreate/scan_1").toPath());
        Files.writeString(new File(user, "ModelForCreate/scan_1/gravity.json").toPath(), "[]");
        Files.createDirectories(new File(user, "ModelForDownload/S1").toPath());
        Files.writeString(new File(user, "ModelForDownload/S1/3DModel.obj").toPath(), "v 0 0 0");

        // Also checks that the files were written where the app's files directory really is, so
        // the test is not deleting from a path the app never looks at.
        assertEquals(user.getParentFile().getParentFile(), RuntimeEnvironment.getApplication().getFilesDir()); // starts the app
        // The cleanup is not done when getApplication returns, so this waits up to 100 × 20 ms = 2
        // s for the scan folder to disappear.
        for (int i = 0; i < 100 && new File(user, "ModelForCreate/scan_1").exists(); i++) Thread.sleep(20);
        assertFalse(new File(user, "ModelForCreate/scan_1").exists());
        assertFalse(new File(user, "ModelForDownload/S1").exists());
    }

    @Test
    public void startShowsNoToast() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStarted();
        Thread.sleep(500); // Umeng tells of a missing library or an old share SDK from a thread of its own
        // Runs whatever the other thread posted back to the main thread, for up to 5 s, so a late
        // toast would be caught.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
