package com.altetra.othermodule.ui;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.altetra.othermodule.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** "Check for updates": a newer release on the server prompts an upgrade; the same version does not; a failed check offers retry. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {
    private ApiStubServer server = ApiStubServer.start(18089);

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
    }

    /** Opens the about screen with the given installed version code and taps "check for updates" until the check ends. */
    private static AboutAppActivity checkWithInstalledVersion(long versionCode) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(versionCode);
        AboutAppActivity screen = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        screen.findViewById(R.id.item_check_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        ShadowLooper.shadowMainLooper().idle();
        return screen;
    }

    /** The showing dialog that holds a view with this id, or null. */
    private static Dialog shownWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }

    @Test
    public void aNewerReleaseShowsTheUpgradePrompt() throws Exception {
        checkWithInstalledVersion(0);
        Dialog prompt = shownWith(com.belnovik.libcore.R.id.tv_version_name);
        assertEquals("1.0", ((TextView) prompt.findViewById(com.belnovik.libcore.R.id.tv_version_name)).getText().toString());
        assertEquals("First release", ((TextView) prompt.findViewById(com.belnovik.libcore.R.id.tv_update_content)).getText().toString());
    }

    @Test
    public void theSameVersionIsUpToDateAndAFailedCheckOffersRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AboutAppActivity about = checkWithInstalledVersion(1);
        assertNull(shownWith(com.belnovik.libcore.R.id.tv_version_name));
        assertEquals(app.getString(com.belnovik.libcore.R.string.m_other_g_about_app_version_num, "1.0"), // the manifest's versionName
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        server.stop();
        checkWithInstalledVersion(1);
        assertEquals(app.getString(com.belnovik.libcore.R.string.unable_to_check_for_update_title),
                ((TextView) shownWith(com.belnovik.libcore.R.id.confirm_button).findViewById(com.belnovik.libcore.R.id.title_text)).getText().toString());
        assertNull(shownWith(com.belnovik.libcore.R.id.tv_version_name));
    }
}
