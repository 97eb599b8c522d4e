package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altetra.othermodule.ui.NewGuidMainActivity;
import com.altetra.usermodule.R;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.blankj.utilcode.util.SPUtils;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.ApiStubServer;

/** The start page: Skip makes a guest account on the server and a new guest goes on to the welcome questions. */
@RunWith(RobolectricTestRunner.class)
public class UserGuidNewVersionActivityTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @Before
    public void describeTheIntroVideo() {
        SPUtils.getInstance().clear(); // a new install: blankj keeps its preferences across tests, with earlier guests' "welcomed" flags
        // Robolectric's media player plays only sources it was told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void skipMakesAGuestAndGoesOn() throws Exception {
        UserGuidNewVersionActivity start = Robolectric.buildActivity(UserGuidNewVersionActivity.class).setup().get();

        start.findViewById(R.id.actv_skip).performClick();

        assertEquals(NewGuidMainActivity.class.getName(), SplashActivityTest.nextStarted().getComponent().getClassName());
        assertTrue(UserInfoHelper.Companion.isGuestUser());
        assertTrue(start.isFinishing());
    }
}
