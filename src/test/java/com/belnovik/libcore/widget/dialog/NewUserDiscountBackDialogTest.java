package com.belnovik.libcore.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.R;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** The home screen's new-user extension popup: shown while the offer runs, until the user confirms it. */
@RunWith(RobolectricTestRunner.class)
public class NewUserDiscountBackDialogTest {
    private ApiStubServer server;

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss(); // the offer stops its video and countdown
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The popup's confirm button once the home screen has shown it, or null. */
    private static View openHomeAndAwaitPopup() throws InterruptedException {
        HomeNaviActivityTest.home(null);
        for (int i = 0; i < 120; i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_des) != null) return d.findViewById(R.id.tv_confirm);
        }
        return null;
    }

    /** Signs in a guest, opens home, taps the popup's close or confirm button; the popup of the next visit. */
    private View tapThenRevisit(int button) throws Exception {
        server = ApiStubServer.start(18089);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the offer's video
        List<String> answers = new ArrayList<>();
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);

        View confirm = openHomeAndAwaitPopup();
        assertNotNull("the popup shows on the first visit", confirm);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 20; i++) { // the choice is saved (after a confirm the offers are asked for again)
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
        ShadowDialog.reset();
        return openHomeAndAwaitPopup();
    }

    @Test
    public void homeShowsThePopupUntilItIsConfirmed() throws Exception {
        assertNull("confirmed: the next visit shows no popup", tapThenRevisit(R.id.tv_confirm));
    }

    @Test
    public void aClosedPopupShowsAgain() throws Exception {
        assertNotNull(tapThenRevisit(R.id.tv_close));
    }
}
