package com.altetra.modelmodule.ui.merge.upload.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.altetra.usermodule.ui.UserRegisterActivityNew;
import com.belnovik.libcore.R;
import com.belnovik.libcore.bean.TakePhotoParams;
import com.belnovik.libcore.config.AppConfig;
import com.belnovik.libcore.constant.ModelContent;
import com.belnovik.libcore.helper.ModelDealHelperNew;
import com.belnovik.libcore.helper.RouterModuleModel;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.room.AppDatabaseTest;
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity;
import com.belnovik.libcore.util.SafeSPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** Uploading an album scan through the upload page: name it, tap upload, and the model is queued in the user's list. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoImgActivityTest {
    private ApiStubServer server;
    private static ActivityController<UploadPhotoImgActivity> opened;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
    }

    @After
    public void stopServer() {
        // Lets the upload button's global click debounce lapse, as it is shared with every later screen.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        closeUploadPage();
        server.stop();
        UserInfoHelper.Companion.loginOut();
        CloudFlareR2Constant.INSTANCE.clear();
        ModelContent.INSTANCE.setLocalPhotoParams(null);
    }

    /** Closes the page that openUploadPage opened: its tip downloads and dialogs end with it, before the test ends. */
    public static void closeUploadPage() {
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
    }

    private static void onIoThread(Runnable work) throws InterruptedException {
        Thread io = new Thread(work); // the app keeps Room off the main thread
        io.start();
        io.join();
    }

    /**
     * 20 album photos in a new local model, handed to the upload page as the app hands a local pick over: the model
     * in ModelContent, the photo params (source, local upload) through RouterModuleModel's navi helper. Names the scan.
     */
    public static UploadPhotoImgActivity openUploadPage(String name) throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        LocalPhotoParamsEntity[] created = new LocalPhotoParamsEntity[1];
        onIoThread(() -> created[0] = ModelDealHelperNew.Companion.startNewModelFromLocal(UserInfoHelper.Companion.getUserInfo().getEmail()));
        LocalPhotoParamsEntity model = created[0];
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            File f = new File(model.getLocalSaveFolder(), "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(f.getAbsolutePath());
        }
        model.setFileList(new Gson().toJson(photos));
        model.convertFileListToFileMD5Map();
        onIoThread(() -> ModelDealHelperNew.Companion.updateModelInfo(model));
        ModelContent.INSTANCE.setLocalPhotoParams(model);
        TakePhotoParams params = new TakePhotoParams();
        params.setLocalSaveFolder(model.getLocalSaveFolder());
        params.setTurnOnAi(true);
        params.setSource("PHOTO_LOCAL_PHOTO");
        params.setUploadType(ModelContent.INSTANCE.getTask_UploadType_Local());
        AppConfig.INSTANCE.setSource("PHOTO_LOCAL_PHOTO");
        RouterModuleModel.Companion.naviToUploadPhotoImgActivity(app, params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        opened = Robolectric.buildActivity(UploadPhotoImgActivity.class, intent).setup();
        UploadPhotoImgActivity page = opened.get();
        assertEquals(20, page.getAdapter().getItemCount());
        page.getMBinding().etModelName.setText(name);
        return page;
    }

    /** The upload-completed dialog's OK button, once it shows. */
    public static View completedOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.common_tips_actv_action_confirm) : null;
    }

    /** After the upload tap: the completed dialog's OK closes the page, and the named model is queued in the list. */
    public static void awaitQueued(UploadPhotoImgActivity page, String name) throws Exception {
        await(() -> completedOk() != null);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2)); // the OK button shares that debounce
        completedOk().performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(page.isFinishing());

        List<ModelTaskInfo> models = ModelUploadViewModelTest.modelList();
        assertEquals(1, models.size());
        assertEquals(name, models.get(0).getCalculateName());
        assertEquals(3, models.get(0).getStatus()); // queued for processing
    }

    @Test
    public void namedScanIsUploadedAndQueued() throws Exception {
        UploadPhotoImgActivity page = openUploadPage("Teapot");
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        awaitQueued(page, "Teapot");
    }

    @Test
    public void theOutputFormatChosenBeforeUploadIsTheOneSavedWithTheModel() throws Exception {
        UploadPhotoImgActivity page = openUploadPage("Teapot");
        String folder = page.getModelInfo().getLocalSaveFolder();
        RecyclerView formats = page.getMBinding().rvTrainAiInfo; // one full-width format at a time: swiped to the third
        formats.scrollToPosition(2);
        formats.measure(0, 0);
        formats.layout(0, 0, 1080, 400);
        formats.findViewHolderForAdapterPosition(2).itemView.findViewById(com.altetra.modelmodule.R.id.cl_root).performClick(); // STL, not the default OBJ
        ShadowLooper.shadowMainLooper().idle();
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        await(() -> completedOk() != null);

        JsonObject task = GetProActivityTest.call(server, "v1/app/calculate/show?serialize=" + page.getModelInfo().getSerialize(), null,
                SafeSPUtils.INSTANCE.getString("token", "")).getAsJsonObject();
        assertEquals("STL", task.get("fileFormatName").getAsString()); // the request carried the choice
        LocalPhotoParamsEntity saved = AppDatabaseTest.io(() -> ModelDealHelperNew.Companion.queryCurrentDraftInfoWithOutEmail(folder));
        assertEquals(Integer.valueOf(3), saved.getFileFormatSelectedId()); // and so does the model saved on the device
    }

    @Test
    public void aGuestsSecondScanIsSentToRegister() throws Exception {
        ModelUploadViewModelTest.uploadScan("Vase");
        Application app = (Application) RuntimeEnvironment.getApplication();
        UploadPhotoImgActivity page = openUploadPage("Teapot");
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UserRegisterActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ModelUploadViewModelTest.modelList().size());
    }
}
