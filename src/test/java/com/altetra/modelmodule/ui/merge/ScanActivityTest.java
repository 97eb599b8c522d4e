/*
 * Drives the scan activity in Robolectric with camera permission granted but no camera frames.
 * Reflection feeds it photos and a recording instead. Each test starts with a fresh database, a
 * stub server and a guest session. openPhotoScan waits until the screen's two coroutine scopes
 * have no running children, so the model the photos go to is settled. The public static helpers go
 * on to the photo or video upload page. Tests submit that page and check the stub's task record,
 * the model list and the video rows in the database.
 */
package com.altetra.modelmodule.ui.merge;

import com.belnovik.libcore.room.AppDatabaseTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.ui.merge.photo.PhotoScanLayout;
import com.altetra.modelmodule.ui.merge.record.RecordVideoLayout;
import com.altetra.modelmodule.ui.merge.upload.video.UploadVideoActivity;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.room.AppDatabase;
import com.belnovik.libcore.room.bean.VideoEntity;
import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivity;
import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivityTest;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.util.SafeSPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import stubserver.ApiStubServer;

/** The scan screen without camera frames: photo mode, the photo minimum before upload, leaving an empty scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        // A fresh database for each test, so videoRows().get(0) is this test's recording.
        AppDatabaseTest.useFreshDatabase();
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
    }

    @After
    public void stopServer() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3)); // the upload button's app-wide click lock
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The scan screen in photo mode for the given source (PHOTO, or T3DGS_PHOTO for 3DGS), once its model lookups are done:
     *  until then the screen may still swap the model its photos go to (an earlier one, then the new scan's). */
    private static org.robolectric.android.controller.ActivityController<ScanActivity> openPhotoScan(String source) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), which takes the screen through create, start and resume.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("KEY_SOURCE", source)).setup();
        // Polls at most 500 times, each 10 ms of wall time plus a looper idle, so about five
        // seconds, until neither scope has child jobs. After that it returns anyway.
        for (int i = 0; i < 500 && (busy(scan.get(), "ioCoroutineScope") || busy(scan.get(), "mainCoroutineScope")); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idle();
        }
        return scan;
    }

    /**
     * Reads the private scope field by reflection and treats any child of its Job as pending work;
     * a scope with no children counts as idle.
     */
    private static boolean busy(ScanActivity scan, String scopeField) throws Exception {
        Field field = ScanActivity.class.getDeclaredField(scopeField);
        field.setAccessible(true);
        return JobKt.getJob(((CoroutineScope) field.get(scan)).getCoroutineContext()).getChildren().iterator().hasNext();
    }

    @Test
    public void photoScanWantsTheMinimumAndLeavingEmptyDropsIt() throws Exception {
        ScanActivity scan = openPhotoScan("PHOTO").get();
        PhotoScanLayout photo = scan.findViewById(R.id.photo_scan_ly);
        // The folder belongs to the model the photos go to; it must exist now and be gone after
        // leaving.
        File folder = new File(String.valueOf(photo.getModelInfo().getLocalSaveFolder()));
        assertTrue(folder.isDirectory());
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertTrue(scan.findViewById(R.id.btn_photo).isSelected());

        // Done before the minimum number of photos asks for more instead of opening the upload.
        // The buttons are wired 300 ms (looper clock) after inflation and answer 800 ms (wall clock) after resume.
        Thread.sleep(800);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        scan.findViewById(R.id.shutter_done).performClick();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.title_text);
        // The hint is matched literally, so a change to the minimum or its wording breaks this
        // check.
        assertEquals("Please take at least 20 photos.", hint.getText().toString());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // Leaving with no photo taken deletes the new scan and closes the screen.
        scan.findViewById(R.id.iv_back).performClick();
        // Checked right after the click with no idling, so finishing and deleting the folder must
        // happen within the click itself.
        assertTrue(scan.isFinishing());
        assertFalse(folder.exists());
    }

    /** 23 photos taken in the scan screen of the given source (handed to its own "photo saved" step: no camera), Done: the upload page. */
    public static UploadPhotoImgActivity uploadPageOfATakenScan(String source) throws Exception {
        org.robolectric.android.controller.ActivityController<ScanActivity> scanController = openPhotoScan(source);
        ScanActivity scan = scanController.get();
        PhotoScanLayout photo = scan.findViewById(R.id.photo_scan_ly);
        // handlePhotoCaptured is private; calling it with a saved file is how a photo reaches the
        // layout here.
        Method saved = PhotoScanLayout.class.getDeclaredMethod("handlePhotoCaptured", File.class);
        saved.setAccessible(true);
        // 23 photos is more than the 20 the hint asks for, so Done opens the upload page.
        for (int i = 0; i < 23; i++) {
            File f = new File(photo.getModelInfo().getLocalSaveFolder(), "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is a real 16×16 JPEG, so any code that decodes it gets a valid image.
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            saved.invoke(photo, f);
        }
        // These are the same waits as in the minimum test: 800 ms of wall time, then a second of
        // looper time, before Done answers.
        Thread.sleep(800);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        scan.findViewById(R.id.shutter_done).performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(UploadPhotoImgActivity.class.getName(), next.getComponent().getClassName());
        // Pauses the scan before building the upload page and stops it afterwards, in the order a
        // real screen change runs.
        scanController.pause();
        UploadPhotoImgActivity page = Robolectric.buildActivity(UploadPhotoImgActivity.class, next).setup().get();
        scanController.stop();
        return page;
    }

    @Test
    public void takenPhotosAreUploadedFromTheUploadPage() throws Exception {
        UploadPhotoImgActivity page = uploadPageOfATakenScan("PHOTO");
        // The name is set directly on the binding; clicking the upload button's first child is
        // what starts the upload.
        page.getMBinding().etModelName.setText("Teapot");
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        // Returns once the upload page has queued a model named Teapot.
        UploadPhotoImgActivityTest.awaitQueued(page, "Teapot");
    }

    /** A recording in the scan screen of the given source (handed to its own "recording finished" step), named: its upload page. */
    public static UploadVideoActivity uploadPageOfARecording(String source, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recording needs both the camera and the audio permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("KEY_SOURCE", source)).setup().get();
        // No camera: a recording is handed to the screen's own "recording finished" step.
        File dir = new File(app.getExternalFilesDir(null), "rec");
        // The folder under the app's external files must exist before the clip is written into it.
        dir.mkdirs();
        File video = new File(dir, "clip.mp4");
        // The clip is copied from a bundled asset, so the page gets a real video file; the cover
        // is a small JPEG made just below.
        try (InputStream in = app.getAssets().open("video_introduce_night.mp4"); FileOutputStream out = new FileOutputStream(video)) {
            in.transferTo(out);
        }
        File cover = new File(dir, "clip.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // doAfterRecordingFinished is private; it is called on the record layout with the clip and
        // its cover.
        Method finished = RecordVideoLayout.class.getDeclaredMethod("doAfterRecordingFinished", File.class, File.class);
        finished.setAccessible(true);
        finished.invoke(scan.findViewById(R.id.record_video_ly), video, cover);
        // The upload page starts asynchronously, so the wait peeks without taking the intent, and
        // getNextStartedActivity then takes it.
        UploadPhotoImgActivityTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadVideoActivity.class.getName(), next.getComponent().getClassName());

        UploadVideoActivity page = Robolectric.buildActivity(UploadVideoActivity.class, next).setup().get();
        page.getMBinding().videoAcetModelName.setText(name);
        // Two seconds of looper time let the page settle after the name is set.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        return page;
    }

    /** The video rows in the app's database. */
    public static List<VideoEntity> videoRows() throws Exception {
        return AppDatabaseTest.io(() -> AppDatabase.Companion.getOrCreateDatabase().getVideoEntityDao().getAll());
    }

    @Test
    public void aRecordingIsUploadedAndQueuedUnderItsName() throws Exception {
        UploadVideoActivity page = uploadPageOfARecording("PHOTO_VIDEO", "Vase");
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        // Waits until the helper reports a finished upload before reading the models.
        UploadPhotoImgActivityTest.await(() -> UploadPhotoImgActivityTest.completedOk() != null);
        List<ModelTaskInfo> models = ModelUploadViewModelTest.modelList();
        // The newest model comes first and carries the name typed on the page.
        assertEquals("Vase", models.get(0).getCalculateName());
        assertEquals(3, models.get(0).getStatus()); // queued for processing
        // The local video row keeps the same name.
        assertEquals("Vase", videoRows().get(0).getModelName());
    }

    @Test
    public void a3dgsRecordingSendsEachOptionInItsOwnField() throws Exception {
        UploadVideoActivity page = uploadPageOfARecording("T3DGS_VIDEO", "Garden");
        // Robolectric's retriever has no metadata for the copied file. Registering a 6000 ms
        // duration for its URI makes the page read a 6 s clip, which the task shows as duration 6.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(page, Uri.parse(page.getVideoEntity().getVideoPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "6000"); // a 6 s clip
        // Masking off as the page opens, mesh turned off; STL as the mesh's format.
        page.getMBinding().t3dgs2mesh.findViewById(com.belnovik.libcore.R.id.action_switch).performClick();
        RecyclerView formats = page.getMBinding().photoFileFormat;
        // The list has to be measured and laid out by hand; a RecyclerView that was never laid out
        // has no child for getChildAt(2) to return.
        formats.measure(0, 0);
        formats.layout(0, 0, 1080, 400);
        // Picks the third format row, which the task then records as fileFormat 3.
        formats.getChildAt(2).findViewById(R.id.cl_root).performClick();
        ShadowLooper.shadowMainLooper().idle();
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        UploadPhotoImgActivityTest.await(() -> UploadPhotoImgActivityTest.completedOk() != null);
        VideoEntity row = videoRows().get(0);
        // Fetches the task from the stub's show endpoint by its task id with the current token, to
        // see what the page actually sent.
        JsonObject task = GetProActivityTest.call(server, "v2/app/calculateNerf/show?taskId=" + row.getTaskId(), null,
                SafeSPUtils.INSTANCE.getString("token", "")).getAsJsonObject();
        assertFalse(task.get("isMask").getAsBoolean());
        assertFalse(task.get("isMesh").getAsBoolean()); // sent as modelFormat: false
        assertEquals(6, task.get("duration").getAsInt());
        assertEquals(1, task.get("uploadType").getAsInt()); // recorded in the app
        assertEquals(3, task.get("fileFormat").getAsInt()); // STL
        assertEquals(2, task.get("property").getAsInt()); // a 3DGS task, not the duration
    }

    @Test
    public void a3dgsPhotoScanSendsTheMaskingSwitchShown() throws Exception {
        UploadPhotoImgActivity page = uploadPageOfATakenScan("T3DGS_PHOTO");
        page.getMBinding().etModelName.setText("Garden");
        page.getMBinding().flOptions.findViewById(com.belnovik.libcore.R.id.action_switch).performClick(); // masking on
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        UploadPhotoImgActivityTest.await(() -> UploadPhotoImgActivityTest.completedOk() != null);
        // For a photo scan the task id is the model's serialize.
        JsonObject task = GetProActivityTest.call(server, "v2/app/calculateNerf/show?taskId=" + page.getModelInfo().getSerialize(), null,
                SafeSPUtils.INSTANCE.getString("token", "")).getAsJsonObject();
        assertTrue(task.get("isMask").getAsBoolean()); // sent as removeBackground: true
    }
}
