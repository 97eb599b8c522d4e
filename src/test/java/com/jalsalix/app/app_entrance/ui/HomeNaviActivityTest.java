package com.jalsalix.app.app_entrance.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.altetra.modelmodule.fragment.FragmentHomeModel;
import com.altetra.modelmodule.fragment.libfragments.OfficialModelFragment;
import com.altetra.modelmodule.ui.merge.ScanActivity;
import com.altetra.othermodule.fragment.HomeInformationFragment;
import com.altetra.usermodule.fragment.UserHomeMineFragmentNew;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.util.SafeSPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalsalix.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The home screen: each bottom entry opens its page, the create entry its chooser. */
@RunWith(RobolectricTestRunner.class)
public class HomeNaviActivityTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        assertEquals(List.of("ok"), answers);
    }

    @After
    public void stopServer() {
        // Let the chooser's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private static Class<?> shownPage(HomeNaviActivity home) {
        ShadowLooper.shadowMainLooper().idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fl_content && !f.isHidden()) return f.getClass();
        return null;
    }

    @Test
    public void eachBottomEntryOpensItsPage() {
        HomeNaviActivity home = Robolectric.buildActivity(HomeNaviActivity.class).setup().get();
        assertEquals(FragmentHomeModel.class, shownPage(home));

        home.findViewById(R.id.cl_model_official_library).performClick();
        assertEquals(OfficialModelFragment.class, shownPage(home));
        home.findViewById(R.id.cl_model_information).performClick();
        assertEquals(HomeInformationFragment.class, shownPage(home));
        home.findViewById(R.id.cl_mine).performClick();
        assertEquals(UserHomeMineFragmentNew.class, shownPage(home));
        home.findViewById(R.id.cl_model_library).performClick();
        assertEquals(FragmentHomeModel.class, shownPage(home));

        home.findViewById(R.id.cl_action_create).performClick();
        ShadowLooper.shadowMainLooper().idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertNotNull(chooser.findViewById(com.belnovik.libcore.R.id.lottie_background));
    }

    @Test
    public void takePhotoFromTheChooserOpensTheScanScreen() throws Exception {
        HomeNaviActivity home = Robolectric.buildActivity(HomeNaviActivity.class).setup().get();
        home.findViewById(R.id.cl_action_create).performClick();
        ShadowLooper.shadowMainLooper().idle();
        ShadowDialog.getLatestDialog().findViewById(com.belnovik.libcore.R.id.ll_action2_takephoto).performClick();

        // A guest may scan once the stand-in says it has no kept upload yet.
        Intent scan = SplashActivityTest.nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("PHOTO", scan.getStringExtra("KEY_SOURCE"));
    }

    @Test
    public void theTipAfterAFirstUploadAsksForNotificationsAndKeepsTheAnswer() {
        HomeNaviActivity home = Robolectric.buildActivity(HomeNaviActivity.class).setup().get();
        LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean.class).post(true); // as the upload screens post it
        ShadowLooper.shadowMainLooper().idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.notifydialog_action_confirm).performClick();

        String[] asked = Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked);
        assertFalse(SafeSPUtils.INSTANCE.getBoolean("hasNotifyPermission", false));
        home.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED}); // the user allows
        assertTrue(SafeSPUtils.INSTANCE.getBoolean("hasNotifyPermission", false));
    }
}
