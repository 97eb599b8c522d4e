/*
 * Covers the welcome guide that several account flows open. The first test opens the guide through
 * the router, checks that Next and the pager are laid out on screen, and turns to the third page.
 * It then checks that one more Next starts the register screen. The second test logs out from the
 * account page, confirms the dialog, and follows the started intents from the guide to the
 * register screen. SplashActivityTest.nextStarted supplies each intent that the code under test
 * started.
 */
package com.altetra.usermodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

/** The guide that log out, a password reset and account deletion open: Next turns its welcome pages, then leads to sign-up. */
@RunWith(RobolectricTestRunner.class)
public class UserGuidActivityNewTest {
    private final ApiStubServer server = ApiStubServer.start(18089);

    @Before
    public void describeTheBackgroundVideo() {
        // Robolectric's media player plays only sources it has info for. This reports a 1000 ms
        // duration and no preparation delay for any source, so the background video can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        // Runs three seconds of posted main-looper work, such as the delayed release of the
        // app-wide click lock, before the server goes away.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        server.stop();
    }

    @Test
    public void theGuideShowsItsPagesAndNextLeadsThroughThemToSignUp() throws Exception {
        // The router starts the activity itself, so the test takes that intent and builds the
        // guide from it to keep the router's extras.
        RouterModuleUser.Companion.naviToUserGuidActivity(RuntimeEnvironment.getApplication(), 0, "logout", false);
        Intent open = SplashActivityTest.nextStarted();
        UserGuidActivityNew guide = Robolectric.buildActivity(UserGuidActivityNew.class, open).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        View next = guide.findViewById(R.id.welcome_one_next);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        next.getLocationInWindow(at);
        // Next's top offset plus its height must fit within the decor view, which shows that the
        // layout keeps the button inside the window.
        assertTrue("Next lies inside the window", next.getHeight() > 0 && at[1] + next.getHeight() <= guide.getWindow().getDecorView().getHeight());
        assertTrue("the pages have room on screen", pager.getHeight() > 0);

        // Two clicks from the first page (item 0) should land on item 2, the third page.
        next.performClick();
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // Reads the title from the pager's third child view and expects the third welcome title.
        TextView title = pager.getChildAt(2).findViewById(R.id.title_text);
        assertEquals(guide.getString(com.belnovik.libcore.R.string.welcome_guide3_title), title.getText().toString());

        // On the last page, Next leaves the pager and starts the register screen.
        next.performClick();
        Intent signUp = SplashActivityTest.nextStarted();
        assertEquals(UserRegisterActivityNew.class.getName(), signUp.getComponent().getClassName());
    }

    @Test
    public void logOutFromTheAccountPageEndsOnSignUp() throws Exception {
        // A signed-in account is needed for the account page to offer log out.
        com.altetra.vipmodule.ui.GetProActivityTest.signIn(server, "leaving@example.com");
        UserAccountSettingsActivity account = Robolectric.buildActivity(UserAccountSettingsActivity.class).setup().get();
        account.findViewById(R.id.btn_logout).performClick();
        ShadowLooper.idleMainLooper();
        // Log out asks for confirmation first, so its dialog's confirm button is clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.belnovik.libcore.R.id.confirm_button).performClick();

        Intent guideOpen = SplashActivityTest.nextStarted();
        assertEquals(UserGuidActivityNew.class.getName(), guideOpen.getComponent().getClassName());
        // Building the guide that log out opened must start the register screen at once, with no
        // click.
        Robolectric.buildActivity(UserGuidActivityNew.class, guideOpen).setup();
        assertEquals(UserRegisterActivityNew.class.getName(), SplashActivityTest.nextStarted().getComponent().getClassName());
    }
}
