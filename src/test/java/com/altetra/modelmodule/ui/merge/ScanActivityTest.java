package com.altetra.modelmodule.ui.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.ui.merge.photo.PhotoScanLayout;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The scan screen without camera frames: photo mode, the photo minimum before upload, leaving an empty scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void photoScanWantsTheMinimumAndLeavingEmptyDropsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("KEY_SOURCE", "PHOTO")).setup().get();
        PhotoScanLayout photo = scan.findViewById(R.id.photo_scan_ly);
        File folder = null;
        for (int i = 0; i < 200 && (folder == null || !folder.isDirectory()); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idle();
            folder = new File(String.valueOf(photo.getModelInfo().getLocalSaveFolder()));
        }
        assertTrue(folder.isDirectory());
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertTrue(scan.findViewById(R.id.btn_photo).isSelected());

        // Done before the minimum number of photos asks for more instead of opening the upload.
        // The buttons are wired 300 ms (looper clock) after inflation and answer 800 ms (wall clock) after resume.
        Thread.sleep(800);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        scan.findViewById(R.id.shutter_done).performClick();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.title_text);
        assertEquals("Please take at least 20 photos.", hint.getText().toString());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // Leaving with no photo taken deletes the new scan and closes the screen.
        scan.findViewById(R.id.iv_back).performClick();
        assertTrue(scan.isFinishing());
        assertFalse(folder.exists());
    }
}
