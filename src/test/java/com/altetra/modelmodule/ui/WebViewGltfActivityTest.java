/*
 * Opens the mesh preview for a finished scan through the same view-model lookup and router call
 * that the scans list uses. It then drives the preview's buttons against the stub server. The
 * tests cover renaming, including a taken name and a blank name, and export both for a guest and
 * for a VIP user. They also cover copying the share link, the delete confirmation, and a quad
 * retopology request refused without premium. Each test signs in as a guest or a mail account and
 * uploads scans through the ModelUploadViewModelTest helpers. Results are checked through
 * modelList, the clipboard, dialogs and the stub's mail record.
 */
package com.altetra.modelmodule.ui;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.idle;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.modelList;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant;
import com.altetra.modelmodule.vm.ModelHomeModelLibraryViewModel;
import com.altetra.modelmodule.vm.ModelPreviewViewModel;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.altetra.usermodule.dialog.RedeemDialog;
import com.altetra.usermodule.vm.UserAccountSettingsViewModel;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.helper.RouterModuleModel;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.network.bean.RetopoParams;

import androidx.appcompat.app.AppCompatActivity;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import stubserver.ApiStubServer;

/** The mesh model preview, opened from the model list on a finished scan: rename, export, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class WebViewGltfActivityTest {
    private ApiStubServer server;

    @Before
    public void startServer() {
        server = ApiStubServer.start(18089);
    }

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** Uploads a scan and lets the reconstruction finish it, so the list opens it in this preview. */
    private String finishedScan(String name) throws Exception {
        String serialize = uploadScan(name);
        // Completing the task on the stub is what lets the list show the scan as finished; the
        // export links asserted below point at files/<serialize>/model.
        server.completeTask(serialize, "glTF".getBytes());
        return serialize;
    }

    /** Opens the preview as the Scans list does for a finished model: it fetches the model, then navigates. */
    public static WebViewGltfActivity open(String serialize) throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        List<String> answers = new CopyOnWriteArrayList<>();
        // getSingleModelInfo fetches the model by serialize and then calls back. The callback
        // routes and only then adds "opened", so await covers both the fetch and the navigation.
        new ModelHomeModelLibraryViewModel(app).getSingleModelInfo(serialize, (ModelTaskInfo it) -> {
            RouterModuleModel.Companion.naviToModePreviewGltfActivity(app, it.getSerialize(),
                    String.format(GltfConstant.INSTANCE.getURL(), it.getSerialize()), it.getCalculateName(), it.getCreateTime(), it, false);
            answers.add("opened");
            return Unit.INSTANCE;
        });
        await(answers);
        // Robolectric only records the start, so the preview is built here from the recorded
        // intent.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewGltfActivity.class.getName(), intent.getComponent().getClassName());
        WebViewGltfActivity screen = Robolectric.buildActivity(WebViewGltfActivity.class, intent).setup().get();
        // Half a second of looper time lets the screen's posted setup run before tests read the
        // title.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        return screen;
    }

    /** Taps the pen: the name editor opens. */
    private static EditText nameEditor(WebViewGltfActivity screen) {
        screen.findViewById(R.id.preview_bottom_pen).performClick();
        return screen.findViewById(R.id.preview_edite_et);
    }

    /** Types the new name over the old one and presses Enter, as a user renames. */
    private static void rename(EditText name, String newName) throws InterruptedException {
        // Replacing the whole text range, not appending, overwrites the old name the editor is
        // prefilled with.
        name.getText().replace(0, name.length(), newName);
        // A full Enter press is sent, key down then key up, as a keyboard sends it.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The rename goes through the server; one second lets its answer update both the title and
        // the list.
        idle(1000);
    }

    private static String title(WebViewGltfActivity screen) {
        return ((TextView) screen.findViewById(R.id.preview_model_name_txt)).getText().toString();
    }

    @Test
    public void renameFromTheScreenShowsInTheList() throws Exception {
        ModelUploadViewModelTest.signInAsGuestUser();
        WebViewGltfActivity screen = open(finishedScan("Teapot"));
        assertEquals("Teapot", title(screen));
        EditText name = nameEditor(screen);
        assertEquals("the editor starts from the current name", "Teapot", name.getText().toString());

        rename(name, "Kettle");
        // Both the screen title and the server's list must carry the new name.
        assertEquals("Kettle", title(screen));
        assertEquals("Kettle", modelList().get(0).getCalculateName());
    }

    @Test
    public void aNameInUseOrABlankNameLeavesTheOldName() throws Exception {
        GetProActivityTest.signIn(server, "renamer@example.com");
        // This first scan takes the name Teapot, so renaming the second scan to Teapot collides
        // with it.
        finishedScan("Teapot");
        WebViewGltfActivity screen = open(finishedScan("Vase"));

        rename(nameEditor(screen), "Teapot");
        assertEquals("Vase", title(screen));
        assertEquals("the name-exists hint shows", screen.getString(R.string.create_model_task_name_exists_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString());
        // A blank name must be refused as well, leaving the title at Vase.
        rename(nameEditor(screen), "");
        assertEquals("Vase", title(screen));
        List<String> names = new ArrayList<>();
        for (ModelTaskInfo m : modelList()) names.add(m.getCalculateName());
        // The newer scan comes first in the list, and neither name has changed.
        assertEquals(List.of("Vase", "Teapot"), names);
    }

    @Test
    public void exportSendsANonVipUserToThePaidExport() throws Exception {
        ModelUploadViewModelTest.signInAsGuestUser();
        String serialize = finishedScan("Teapot");
        WebViewGltfActivity screen = open(serialize);

        screen.findViewById(R.id.export_btn).performClick();
        Intent next = null;
        // Polls at most 200 times with 25 ms idles for the started activity, because the export
        // page is reached only after asynchronous work.
        for (int i = 0; i < 200 && next == null; i++) {
            idle(25);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the export page opens", next);
        assertEquals(ModelExportActivity.class.getName(), next.getComponent().getClassName());
        // The export page receives the model as JSON in KEY_DATA; this looks for the serialize
        // field inside it.
        assertTrue(next.getStringExtra("KEY_DATA").contains("\"serialize\":\"" + serialize + "\""));
        assertEquals("nothing is exported without premium or payment", 0, modelList().get(0).isExport());
    }

    @Test
    public void exportMailsAVipUserTheModelsLink() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        GetProActivityTest.signIn(server, "pro@example.com");
        // Registers a redeem code on the stub with the value 30; redeeming it below is what gives
        // this account VIP.
        server.addRedeemCode("GIFT30", 30);
        List<String> answers = new CopyOnWriteArrayList<>();
        // The redeem dialog needs an activity, so a bare AppCompatActivity is built for it. The
        // listener records success or the failure code, so await ends either way.
        new RedeemDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), new RedeemDialog.OnActionListener() {
            @Override public void success(com.belnovik.libcore.network.bean.RedeemBean bean) { answers.add("redeemed"); }
            @Override public void canceled() {}
            @Override public void failed(int code) { answers.add("failed " + code); }
        }).show();
        ShadowLooper.shadowMainLooper().idle();
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((TextView) redeem.findViewById(R.id.acet_redeem_code)).setText("GIFT30");
        redeem.findViewById(R.id.actv_action_ok).performClick();
        await(answers);
        // Reloads the account so the local user info, polled below up to 200 times, picks up the
        // VIP flag.
        new UserAccountSettingsViewModel(app).autoLoadData();
        for (int i = 0; i < 200 && !UserInfoHelper.Companion.getUserInfo().isVip(); i++) idle(25);
        assertTrue(UserInfoHelper.Companion.getUserInfo().isVip());
        String serialize = finishedScan("Teapot");
        WebViewGltfActivity screen = open(serialize);

        screen.findViewById(R.id.export_btn).performClick();
        // For a VIP user the export click shows the mail dialog instead of routing to the paid
        // page.
        idle(1000);
        Dialog send = ShadowDialog.getLatestDialog();
        // The address field starts filled in with the account's mail.
        assertEquals("pro@example.com", ((TextView) send.findViewById(R.id.et_user_email)).getText().toString());
        send.findViewById(R.id.tv_send).performClick();
        idle(1000);
        List<String> mails = server.emailsTo("pro@example.com");
        // Earlier mails may have gone to this address, so only the last one is compared.
        assertEquals("Your model Teapot: " + server.baseUrl() + "files/" + serialize + "/model", mails.get(mails.size() - 1));
        assertEquals(4, modelList().get(0).isExport());
    }

    @Test
    public void shareCopiesTheModelsPublicLink() throws Exception {
        ModelUploadViewModelTest.signInAsGuestUser();
        String serialize = finishedScan("Teapot");
        WebViewGltfActivity screen = open(serialize);

        // The action button opens a menu dialog; its copy-link option writes the share URL to the
        // clipboard.
        screen.findViewById(R.id.gltf_action_btn).performClick();
        idle(500);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share link is the base URL + "share/" + the serialize.
        assertEquals(server.baseUrl() + "share/" + serialize, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheModelAndClosesTheScreen() throws Exception {
        ModelUploadViewModelTest.signInAsGuestUser();
        WebViewGltfActivity screen = open(finishedScan("Teapot"));

        screen.findViewById(R.id.cl_delete).performClick();
        // Cancelling first shows that the dialog alone deletes nothing: the screen stays open and
        // the model remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        idle(500);
        assertFalse(screen.isFinishing());
        assertEquals(1, modelList().size());

        screen.findViewById(R.id.cl_delete).performClick();
        // Confirming deletes the model on the server and finishes the screen, leaving the list
        // empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle(1000);
        assertTrue(screen.isFinishing());
        assertEquals(0, modelList().size());
    }

    @Test
    public void aQuadExportStartsFromTheDefaultsAndNeedsPremium() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        ModelUploadViewModelTest.signInAsGuestUser();
        String serialize = finishedScan("Teapot");
        // Retopology is keyed by calculateId, not by serialize.
        int calculateId = modelList().get(0).getCalculateId();
        // A quad export as the model page sends it: the last settings (a first one gets the defaults), then the task,
        // which the server refuses to a user without premium (the page lets only premium users ask).
        ModelPreviewViewModel vm = new ModelPreviewViewModel(app);
        List<RetopoParams> last = new CopyOnWriteArrayList<>();
        // The first callback is left empty; the test waits for the settings delivered through the
        // second.
        vm.getLastRetopoParams(calculateId, () -> Unit.INSTANCE, p -> { last.add(p); return Unit.INSTANCE; });
        await(last);
        // For a first request the server gives the defaults, with 55 as the expected curvature
        // ratio.
        assertEquals(55, last.get(0).getCurvatureRation());
        RetopoParams p = last.get(0);
        List<String> answers = new CopyOnWriteArrayList<>();
        // Sends the defaults back unchanged. Each of the five outcome callbacks records its own
        // word, so the assertion can tell which one ran.
        vm.requestRetopo(calculateId, "me@example.com", serialize, p.getTargetQuadCount(), p.getCurvatureRation(), p.isEnablePbr(),
                p.getTextureQuality(), p.getFileFormat(), false, () -> { answers.add("processing"); return Unit.INSTANCE; },
                () -> { answers.add("not vip"); return Unit.INSTANCE; }, () -> { answers.add("limit"); return Unit.INSTANCE; },
                () -> { answers.add("failed"); return Unit.INSTANCE; }, () -> { answers.add("sent"); return Unit.INSTANCE; });
        await(answers);
        // Exactly one outcome is expected, and it is the not-VIP answer for this guest.
        assertEquals(List.of("not vip"), answers);
    }
}
