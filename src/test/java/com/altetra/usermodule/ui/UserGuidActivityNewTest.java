package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.altetra.usermodule.R;
import com.belnovik.libcore.helper.RouterModuleUser;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The guide that log out and account deletion open: its welcome pages turn with Next. */
@RunWith(RobolectricTestRunner.class)
public class UserGuidActivityNewTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @Before
    public void describeTheBackgroundVideo() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        server.stop();
    }

    @Test
    public void theGuideOpensAndNextTurnsItsPages() throws Exception {
        RouterModuleUser.Companion.naviToUserGuidActivity(RuntimeEnvironment.getApplication(), 0, "logout", false);
        Intent open = SplashActivityTest.nextStarted();
        UserGuidActivityNew guide = Robolectric.buildActivity(UserGuidActivityNew.class, open).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);

        guide.findViewById(R.id.welcome_one_next).performClick();
        guide.findViewById(R.id.welcome_one_next).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, pager.getCurrentItem());
        TextView title = pager.getChildAt(2).findViewById(R.id.title_text);
        assertEquals(guide.getString(com.belnovik.libcore.R.string.welcome_guide3_title), title.getText().toString());
    }
}
