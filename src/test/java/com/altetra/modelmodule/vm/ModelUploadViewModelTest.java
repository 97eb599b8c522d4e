package com.altetra.modelmodule.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.altetra.modelmodule.ui.merge.upload.ZipSplitter;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.belnovik.libcore.bean.UploadParams4Url;
import com.belnovik.libcore.config.AppConfig;
import com.belnovik.libcore.helper.AWSImageUploadHelperR2;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant;
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import stubserver.ApiStubServer;

/** Uploading a photo scan: the task is created, its parts go to the presigned URLs, finish queues the model. */
@RunWith(RobolectricTestRunner.class)
public class ModelUploadViewModelTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        signInAsGuestUser();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoHelper.Companion.loginOut();
        CloudFlareR2Constant.INSTANCE.clear();
    }

    /** Starts a guest account as the first-run screen's skip does. */
    public static void signInAsGuestUser() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> { answers.add("failed"); return Unit.INSTANCE; },
                        () -> { answers.add("ok"); return Unit.INSTANCE; });
        await(answers);
        assertEquals(List.of("ok"), answers);
    }

    /** Lets network answers arrive for about the given time, moving the main looper's clock on. */
    public static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 25; i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
    }

    /** Runs the main looper, moving its clock on, until an answer has arrived (Rx io / coroutine threads post back). */
    public static void await(List<?> answers) throws InterruptedException {
        for (int i = 0; i < 400 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
    }

    /** The caller's model list as the Scans tab loads it (first page). */
    public static List<ModelTaskInfo> modelList() throws InterruptedException {
        ModelHomeModelLibraryViewModel list = new ModelHomeModelLibraryViewModel((Application) RuntimeEnvironment.getApplication());
        List<List<ModelTaskInfo>> pages = new CopyOnWriteArrayList<>();
        list.getDataLoadedRefreshEvent().observeForever(pages::add);
        list.pullTaskList(true);
        await(pages);
        assertEquals(1, pages.size());
        return pages.get(0);
    }

    /** Photo params as the upload screen fills them: name, the scan's local folder, photo count. */
    private static UploadParams4Url photoParams(String name, int photos) throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        File folder = new File(app.getCacheDir(), "scan_" + System.nanoTime());
        assertTrue(folder.mkdirs());
        for (int i = 0; i < photos; i++) {
            byte[] noise = new byte[2 << 20]; // 2 MiB that do not compress: three photos make a two-part upload
            new Random(i).nextBytes(noise);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG_" + i + ".jpg"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.write(noise);
            }
        }
        UploadParams4Url params = new UploadParams4Url();
        params.setPhotoVideo(new UploadParams4Url.PhotoVideo());
        params.getPhotoVideo().setModelNameInput(name);
        params.getPhotoVideo().setLocalSavePath(folder.getAbsolutePath());
        params.getPhotoVideo().setMediaCount(photos);
        params.getPhotoVideo().setFileFormat(1);
        return params;
    }

    /** Tells the server the parts are up, as the upload screen's uploadModelDone does. */
    private static void finish(ModelUploadViewModel upload, String serialize, List<String> answers) {
        try {
            upload.uploadModelDone(serialize, (code, e) -> { answers.add("finish failed"); return Unit.INSTANCE; },
                    () -> { answers.add("done"); return Unit.INSTANCE; });
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Uploads a photo scan (as below), checks it went through and returns its serialize. */
    public static String uploadScan(String name) throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        String serialize = uploadScan(name, answers);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1)); // a second success would arrive by now
        assertEquals(List.of("done"), answers);
        return serialize;
    }

    /**
     * Uploads a photo scan the way the upload screen does: zips and splits the photos, creates the task, puts the
     * parts through the R2 part uploader, then tells the server the upload is done. Returns the model's serialize.
     */
    private static String uploadScan(String name, List<String> answers) throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.setSource("PHOTO");
        UploadParams4Url params = photoParams(name, 3);
        LocalPhotoParamsEntity modelInfo = new LocalPhotoParamsEntity();
        ModelUploadViewModel upload = new ModelUploadViewModel(app);
        AWSImageUploadHelperR2.UploadListener listener = new AWSImageUploadHelperR2.UploadListener() {
            @Override public void uploadStart() { answers.add("uploading"); }
            @Override public void uploading(int current, int total) {}
            @Override public void uploadFailed(int piece, String msg, int current, int total) { answers.add("part failed " + msg); }
            @Override public void tokenExpired() { answers.add("token expired"); }
            @Override public void onTimeSyncError() { answers.add("time"); }
            @Override public void canceled() { answers.add("canceled"); }
            @Override public void uploadSuccess(List<AWSImageUploadHelperR2.CompletedPart> parts) {
                CloudFlareR2Constant.INSTANCE.setCompletedEtagList(new ArrayList<>(parts));
                finish(upload, modelInfo.getSerialize(), answers);
            }
        };
        String saveName = new File(params.getPhotoVideo().getLocalSavePath()).getName();
        String basePath = new File(app.getExternalFilesDir(null), "zip/" + saveName).getAbsolutePath();
        List<File> photos = List.of(new File(params.getPhotoVideo().getLocalSavePath()).listFiles());
        ZipSplitter.INSTANCE.compressAndSplit(app, photos, basePath, saveName, new ZipSplitter.Callback() {
            @Override public void onCompressStart() {}
            @Override public void onCompressProgress(int progress) {}
            @Override public void onCompressComplete(File zipFile, long time) {}
            @Override public void onSplitStart() {}
            @Override public void onSplitProgress(int part, int progress) {}
            @Override public void onSplitComplete(List<? extends File> splitFiles, long time) {}
            @Override public void onError(Exception e) { answers.add("zip failed " + e); }
            @Override public void onComplete(File zipFile, List<? extends File> splitFiles, long totalTime) {
                upload.uploadPhoto(splitFiles.size(), params,
                        e -> { answers.add("create failed " + e); return Unit.INSTANCE; },
                        () -> { answers.add("register"); return Unit.INSTANCE; },
                        (CreateUploadTaskResponseData response) -> {
                            params.getPhotoVideo().setSerialize(response.getSerialize());
                            modelInfo.setSerialize(response.getSerialize());
                            CloudFlareR2Constant.INSTANCE.setSerialize(response.getSerialize());
                            CloudFlareR2Constant.INSTANCE.setUploadId(response.getUploadId());
                            CloudFlareR2Constant.INSTANCE.setPath(response.getPath());
                            new AWSImageUploadHelperR2(modelInfo, params, listener).uploadStart(response);
                            return Unit.INSTANCE;
                        });
            }
        });
        await(answers);
        if (answers.remove("uploading")) { // the parts go up while the main thread is busy, as on a phone
            Thread.sleep(1500);
            await(answers);
        }
        return modelInfo.getSerialize();
    }

    @Test
    public void uploadedScanIsQueuedInTheModelList() throws Exception {
        String serialize = uploadScan("Teapot");

        List<ModelTaskInfo> models = modelList();
        assertEquals(1, models.size());
        assertEquals(serialize, models.get(0).getSerialize());
        assertEquals("Teapot", models.get(0).getCalculateName());
        assertEquals(3, models.get(0).getStatus()); // queued for processing
    }

    @Test
    public void aGuestsSecondScanIsSentToRegister() throws Exception {
        uploadScan("Teapot");

        List<String> answers = new CopyOnWriteArrayList<>();
        uploadScan("Vase", answers);
        assertEquals(List.of("register"), answers);
        assertEquals(1, modelList().size());
    }
}
