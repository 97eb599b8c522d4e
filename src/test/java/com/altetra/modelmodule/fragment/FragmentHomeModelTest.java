/*
 * Robolectric tests drive the home screen's model page against an ApiStubServer: the Scans list,
 * the Draft tab, the 3DGS tab, the multiple-select delete and model editing. Each test starts the
 * server and signs in as a guest in signInAsGuest. stopServer closes home screens, waits out the
 * click lock, resets the remembered tab and signs out. Network answers arrive off the main thread,
 * so shownNames and draftNames poll with a real sleep plus a main-looper idle until the shown list
 * changes. The static helpers call and uploadThroughApi put tasks on the server directly, without
 * going through the app's screens.
 */
package com.altetra.modelmodule.fragment;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.fragment.newFragments.FragmentDraft;
import com.altetra.modelmodule.fragment.newFragments.FragmentScans;
import com.altetra.modelmodule.fragment.libfragments.ActivityMultipleSelect;
import com.altetra.modelmodule.ui.merge.ScanActivityTest;
import com.altetra.modelmodule.ui.merge.upload.video.UploadVideoActivity;
import com.belnovik.libcore.room.AppDatabaseTest;
import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivity;
import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivityTest;
import com.altetra.usermodule.ui.UserRegisterActivityNew;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.altetra.modelmodule.fragment.newFragments.Fragment3dgs;
import com.altetra.modelmodule.ui.ModelEditActivity;
import com.altetra.modelmodule.ui.WebView3dgsActivity;
import com.altetra.modelmodule.vm.ModelPreviewViewModel;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.belnovik.libcore.constant.ModelContent;
import com.belnovik.libcore.helper.ModelDealHelper;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.util.SafeSPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belnovik.model.viewer.view.ModelView;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;
import com.jeremyliao.liveeventbus.LiveEventBus;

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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import top.quanotra.mkbaselib.base.ViewStatusConfig;
import stubserver.ApiStubServer;

/** The home screen's model page: its Scans tab lists the user's models and follows a rename. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeModelTest {
    /**
     * A new one is started for each test and stopped in stopServer; the upload helpers and
     * server.completeTask read and change its tasks.
     */
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        // Every test reuses the same port, so each server must be stopped in stopServer before the
        // next test starts one.
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
    }

    @After
    public void stopServer() {
        // Home screens opened by the test are closed before the server stops; the idle that
        // follows lets the next test's first click through.
        HomeNaviActivityTest.closeHomes();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3)); // the app-wide click lock
        ModelContent.INSTANCE.setFragment(0); // the home page reopens on the last tab shown, kept for the process
        server.stop();
        // Signing out last means the next test's signInAsGuest starts with no user.
        UserInfoHelper.Companion.loginOut();
    }

    /** The names the Scans tab shows once they differ from {@code before} (network answers arrive meanwhile). */
    private static List<String> shownNames(FragmentScans scans, List<String> before) throws InterruptedException {
        // Starting from before makes the loop run at least once.
        List<String> names = before;
        // Stops as soon as the list differs from before, or after 400 rounds (4 s of real sleep
        // and 10 s of looper time). It then returns whatever it last read, and the caller's
        // assertion judges that.
        for (int i = 0; i < 400 && names.equals(before); i++) {
            // The real sleep lets background threads deliver answers; idling the looper then runs
            // what they posted to the main thread.
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            // Reads the adapter's data, not the visible rows, so items that are not laid out still
            // count; every item is cast to ModelTaskInfo.
            names = new ArrayList<>();
            for (Object m : ((BaseQuickAdapter<?, ?>) scans.getRecyclerView().getAdapter()).getData())
                names.add(((ModelTaskInfo) m).getCalculateName());
        }
        return names;
    }

    /** The home screen's Scans tab. */
    private static FragmentScans scansTab(HomeNaviActivity home) {
        FragmentScans scans = null;
        // Walks from the activity's fragments to FragmentHomeModel's children. The last
        // FragmentScans found wins, and null is returned if none is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentHomeModel)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof FragmentScans) scans = (FragmentScans) c;
        return scans;
    }

    @Test
    public void scansTabListsTheUploadedModelAndFollowsARename() throws Exception {
        // The scan is uploaded before the home screen opens, so the first list load already holds
        // it; serialize names the task for the rename.
        String serialize = uploadScan("Teapot");
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        FragmentScans scans = scansTab(home);

        // Waits until the list is no longer empty, then expects exactly the uploaded name.
        assertEquals(List.of("Teapot"), shownNames(scans, List.of()));

        // The rename callback fills this list and await is given it to wait on;
        // CopyOnWriteArrayList lets an add from another thread be seen by the test thread.
        List<String> answers = new CopyOnWriteArrayList<>();
        new ModelPreviewViewModel((Application) RuntimeEnvironment.getApplication())
                .changeModelName(serialize, "Kettle", () -> {
                    LiveEventBus.get("EVENT_MODEL_OPERATE_UPDATE_EVENT", Boolean.class).post(true); // as the preview does
                    answers.add("renamed");
                    return Unit.INSTANCE;
                });
        await(answers);
        // Passing the old list makes the poll wait for the rename to show, rather than return the
        // Teapot list at once.
        assertEquals(List.of("Kettle"), shownNames(scans, List.of("Teapot")));
    }

    @Test
    public void aNewUsersEmptyScansTabSaysSoInTheAppsWords() throws Exception {
        FragmentScans scans = scansTab(HomeNaviActivityTest.home(null).get());
        android.view.View empty = null;
        // The assignment in the condition stores the lookup and ends the loop as soon as the view
        // tagged EMPTY exists, trying for at most 400 rounds.
        for (int i = 0; i < 400 && (empty = scans.requireView().findViewWithTag(ViewStatusConfig.EMPTY)) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
        }
        TextView words = empty.findViewById(com.belnovik.libcore.R.id.actv_text);
        // Checked against the app's own string resource, so the test follows that text and not a
        // copy of it.
        assertEquals(scans.getString(com.belnovik.libcore.R.string.empty_view_hint), words.getText().toString());
    }

    /** The draft names the Draft tab shows once they differ from {@code before}. */
    private static List<String> draftNames(FragmentDraft drafts, List<String> before) throws InterruptedException {
        List<String> names = before;
        for (int i = 0; i < 400 && names.equals(before); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            RecyclerView list = drafts.getRecyclerView();
            // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED with size 0. The layout
            // at 1080 by 2000 then makes the RecyclerView create and bind rows, because names are
            // read from child views here, not from the adapter.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            names = new ArrayList<>();
            // Only children that exist after that layout are read, one per bound row.
            for (int c = 0; c < list.getChildCount(); c++)
                names.add(((TextView) list.getChildAt(c).findViewById(R.id.actv_model_name)).getText().toString());
        }
        return names;
    }

    private static void confirmDialogOf(android.app.Activity owner) {
        // The first idle lets the dialog appear; the one after the confirm click lets the
        // confirm's work run.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // Depends on HomeNaviActivityTest.shownDialogOf finding the dialog shown for owner and on
        // its confirm_button.
        HomeNaviActivityTest.shownDialogOf(owner).findViewById(com.belnovik.libcore.R.id.confirm_button).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
    }

    /** The home screen's Draft tab, as the jump after a saved draft (or the draft-list push link) opens it. */
    private static FragmentDraft draftTab(HomeNaviActivity home) {
        // Posts the bus event the app uses to jump to drafts. The loop then idles 100 ms per
        // round, for at most 100 rounds or 10 s of looper time, until a FragmentDraft appears.
        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean.class).post(true);
        FragmentDraft drafts = null;
        for (int i = 0; i < 100 && drafts == null; i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            // Only a resumed FragmentDraft counts, so a draft fragment that exists but is not the
            // current page is passed over; if none appears, null is returned.
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof FragmentHomeModel)
                    for (Fragment c : f.getChildFragmentManager().getFragments())
                        if (c instanceof FragmentDraft && c.isResumed()) drafts = (FragmentDraft) c;
        }
        return drafts;
    }

    /** A finger's tap at the middle of {@code view}, dispatched through its screen's window. */
    private static void touch(android.app.Activity screen, android.view.View view) {
        // The layout request plus the idle make the view's size and position current before its
        // centre is computed.
        view.requestLayout();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100)); // laid out in its window
        android.view.View window = screen.getWindow().getDecorView(); // and drawn, which moves a page switch on
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        // Window coordinates: a view at (0, 300) that is 1080 by 200 gets its tap at (540, 400).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart and well inside the long-press timeout, read
        // as a tap. Sending them through the activity goes through the real dispatch, including
        // any parent's interception.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted to the main looper, such as the click itself.
        ShadowLooper.shadowMainLooper().idle();
    }

    @Test
    public void aSavedDraftShowsResumesWithItsNameAndDeletes() throws Exception {
        AppDatabaseTest.useFreshDatabase(); // no draft left by an earlier test
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The Draft tab, seen empty first.
        org.robolectric.android.controller.ActivityController<HomeNaviActivity> homeShown = HomeNaviActivityTest.home(null);
        HomeNaviActivity home = homeShown.get();
        FragmentDraft drafts = draftTab(home);
        // The tab must show its empty view and no items before anything is saved, so the draft
        // seen later comes from this test.
        UploadPhotoImgActivityTest.await(() -> drafts.requireView().findViewWithTag("Empty") != null);
        assertEquals(0, drafts.getRecyclerView().getAdapter().getItemCount());

        // Home is paused while the upload page is used and resumed after it finishes, as when
        // coming back to it.
        homeShown.pause();
        UploadPhotoImgActivity page = ScanActivityTest.uploadPageOfATakenScan("PHOTO");
        page.getMBinding().etModelName.setText("Teapot");
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        page.getMBinding().llSaveDraft.performClick();
        confirmDialogOf(page);
        // The page finishes once the draft save is confirmed.
        assertTrue(page.isFinishing());
        homeShown.resume();
        // draftNames waits for the saved draft to replace the empty list.
        assertEquals(List.of("Teapot"), draftNames(drafts, List.of()));

        // A tap resumes it into its upload page with its name; a new name is kept on leaving.
        touch(home, drafts.getRecyclerView().getChildAt(0));
        // Under Robolectric the tap only records the started intent; the next lines build the
        // resumed activity from it.
        Intent resume = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadPhotoImgActivity.class.getName(), resume.getComponent().getClassName());
        UploadPhotoImgActivity resumed = Robolectric.buildActivity(UploadPhotoImgActivity.class, resume).setup().get();
        assertEquals("Teapot", resumed.getMBinding().etModelName.getText().toString());
        resumed.getMBinding().etModelName.setText("Kettle");
        resumed.onBackPressed();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        // Reloads drafts from the local database; draftNames then waits for Kettle to replace
        // Teapot.
        drafts.loadDataFromLocalDB(false);
        assertEquals(List.of("Kettle"), draftNames(drafts, List.of("Teapot")));

        // A guest's "save to photos" goes to register; delete empties the list.
        drafts.getRecyclerView().getChildAt(0).findViewById(R.id.aciv_details_action).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        Dialog operate = ShadowDialog.getLatestDialog();
        operate.findViewById(com.belnovik.libcore.R.id.cl_save_to_photos).performClick();
        // The register screen is started in place of a save, because the user is a guest.
        assertEquals(UserRegisterActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // A second tap on the row's action opens a new dialog, and getLatestDialog returns that
        // one.
        drafts.getRecyclerView().getChildAt(0).findViewById(R.id.aciv_details_action).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(com.belnovik.libcore.R.id.cl_delete).performClick();
        // An empty list shows the row was removed from the tab.
        assertEquals(List.of(), draftNames(drafts, List.of("Kettle")));
    }

    @Test
    public void aReopened3dgsPhotoDraftKeepsMeshOn() throws Exception {
        // A fresh database means the saved Garden draft is the tab's only row, so the first child
        // is the one to tap.
        AppDatabaseTest.useFreshDatabase();
        UploadPhotoImgActivity page = ScanActivityTest.uploadPageOfATakenScan("T3DGS_PHOTO");
        page.getMBinding().etModelName.setText("Garden");
        page.getMBinding().flFormatSelect.findViewById(com.belnovik.libcore.R.id.action_switch).performClick(); // mesh on
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        page.getMBinding().llSaveDraft.performClick();
        confirmDialogOf(page);

        // Home opens after the draft is saved, so the Draft tab lists it on its first load.
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        FragmentDraft drafts = draftTab(home);
        assertEquals(List.of("Garden"), draftNames(drafts, List.of()));
        touch(home, drafts.getRecyclerView().getChildAt(0));
        Intent resume = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UploadPhotoImgActivity resumed = Robolectric.buildActivity(UploadPhotoImgActivity.class, resume).setup().get();
        // The resumed page is rebuilt from the saved draft, and its mesh switch must be on again.
        assertTrue(resumed.getMeshOptionView().getActionSwitchStatus());
    }

    @Test
    public void anUploaded3dgsRecordingLeavesNoDraft() throws Exception {
        AppDatabaseTest.useFreshDatabase();
        UploadVideoActivity page = ScanActivityTest.uploadPageOfARecording("T3DGS_VIDEO", "Garden");
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        // Waits until the completion dialog's OK view exists.
        UploadPhotoImgActivityTest.await(() -> UploadPhotoImgActivityTest.completedOk() != null);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2)); // the OK button's click lock
        UploadPhotoImgActivityTest.completedOk().performClick();
        ShadowLooper.shadowMainLooper().idle();
        // Once the upload's OK is pressed the page finishes; the Draft tab of a new home screen
        // must then show its empty view and no items.
        assertTrue(page.isFinishing());

        FragmentDraft drafts = draftTab(HomeNaviActivityTest.home(null).get());
        UploadPhotoImgActivityTest.await(() -> drafts.requireView().findViewWithTag("Empty") != null);
        assertEquals(0, drafts.getRecyclerView().getAdapter().getItemCount());
    }

    /** One call to the stand-in with the signed-in user's token; its data. */
    public static JsonObject call(String method, String url, byte[] body, List<String> etag) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        // Sends the token stored at sign-in, or an empty string if none is stored.
        c.setRequestProperty("token", SafeSPUtils.INSTANCE.getString("token", ""));
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        // Every call writes a body, so body must not be null.
        try (OutputStream out = c.getOutputStream()) { out.write(body); }
        // HttpURLConnection throws an IOException for error statuses when the input stream is
        // read, so a failing call fails the test.
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // When given, etag collects the ETag header that uploadThroughApi needs for the finish
        // request.
        if (etag != null) etag.add(c.getHeaderField("ETag"));
        // An empty response body gives null rather than a parse error.
        return answer.isEmpty() ? null : JsonParser.parseString(answer).getAsJsonObject();
    }

    /** A task sent through the stand-in's upload API (create, one part, finish naming it by idKey); the create answer's data. */
    public static JsonObject uploadThroughApi(String base, String create, String body, String finish, String idKey) throws Exception {
        // Three requests: create the task and read its data; send one byte to the first part URL
        // returned; finish with that part's ETag as part 1.
        JsonObject task = call("POST", base + create, body.getBytes(), null).getAsJsonObject("data");
        List<String> etag = new ArrayList<>();
        call("PUT", task.getAsJsonArray("shardingUrl").get(0).getAsJsonObject().get("url").getAsString(), new byte[]{1}, etag);
        // For idKey "taskId" the body is
        // {"taskId":"<id>","completedEtag":[{"partNumber":1,"etag":<etag>}]}, and Gson quotes and
        // escapes the ETag value.
        call("POST", base + finish, ("{\"" + idKey + "\":\"" + task.get(idKey).getAsString()
                + "\",\"completedEtag\":[{\"partNumber\":1,\"etag\":" + new com.google.gson.Gson().toJson(etag.get(0)) + "}]}").getBytes(), null);
        return task;
    }

    /** A 3DGS task sent through the stand-in's upload API; its task id. */
    private String upload3dgs(String name) throws Exception {
        // The 3DGS add and finish endpoints name the task by taskId, where scan uploads use
        // serialize.
        return uploadThroughApi(server.baseUrl(), "v2/app/calculateNerf/add", "{\"name\":\"" + name + "\",\"property\":2}",
                "v2/app/calculateNerf/finish", "taskId").get("taskId").getAsString();
    }

    /** The home screen's 3DGS tab, shown. */
    private static Fragment3dgs tab3dgs(HomeNaviActivity home) {
        Fragment3dgs gs = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentHomeModel) {
                ((ViewPager) f.requireView().findViewById(R.id.controll_view_pager)).setCurrentItem(1); // the 3DGS tab
                ShadowLooper.shadowMainLooper().idle();
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof Fragment3dgs) gs = (Fragment3dgs) c;
            }
        return gs;
    }

    @Test
    public void the3dgsTabShowsItsRowsUncoveredAndWhyATaskFailed() throws Exception {
        // The task is completed with null rather than content bytes, and the last assertion
        // expects a failure message on its row.
        server.completeTask(upload3dgs("Garden"), null);
        org.robolectric.android.controller.ActivityController<HomeNaviActivity> homeShown = HomeNaviActivityTest.home(null);
        HomeNaviActivity home = homeShown.get();
        Fragment3dgs gs = tab3dgs(home);
        RecyclerView list = gs.requireView().findViewById(R.id.rv_data);
        // Waits on the adapter's data list for rows; the idle that follows lets them bind.
        await(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        ModelUploadViewModelTest.idle(100);
        homeShown.pause().stop().restart().start().resume(); // back from another screen
        ModelUploadViewModelTest.idle(100);
        assertNull(gs.requireView().findViewWithTag("Loading")); // no loading animation left over the rows

        // Tapping the failed row opens a tips dialog, whose text must equal the model_failed_7000
        // string.
        list.getChildAt(0).performClick();
        ModelUploadViewModelTest.idle(500);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(com.belnovik.libcore.R.string.model_failed_7000),
                ((TextView) tips.findViewById(com.belnovik.libcore.R.id.content_view)).getText().toString());
    }

    /** Once uploaded, the task ends, and a tap on its row in the 3DGS tab opens the 3DGS viewer. */
    private void finishedTaskOpensInThe3dgsViewer(String taskId) throws Exception {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2)); // the upload button's click lock
        // Completing with one byte of content leaves the task finished with a result.
        server.completeTask(taskId, new byte[]{1});
        // A new home screen is opened after completion, so the 3DGS tab's first load already sees
        // the finished task.
        RecyclerView list = tab3dgs(HomeNaviActivityTest.home(null).get()).requireView().findViewById(R.id.rv_data);
        await(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        ModelUploadViewModelTest.idle(100);

        list.getChildAt(0).performClick();
        // nextStarted gives the intent the row tap started, which must target WebView3dgsActivity.
        assertEquals(WebView3dgsActivity.class.getName(), SplashActivityTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFinished3dgsRecordingOpensInThe3dgsViewer() throws Exception {
        UploadVideoActivity page = ScanActivityTest.uploadPageOfARecording("T3DGS_VIDEO", "Garden");
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        UploadPhotoImgActivityTest.await(() -> UploadPhotoImgActivityTest.completedOk() != null);
        // The recording's task is named by its video entity's task id.
        finishedTaskOpensInThe3dgsViewer(page.getVideoEntity().getTaskId());
    }

    @Test
    public void aFinished3dgsPhotoScanOpensInThe3dgsViewerWithItsMesh() throws Exception {
        UploadPhotoImgActivity page = ScanActivityTest.uploadPageOfATakenScan("T3DGS_PHOTO");
        page.getMBinding().etModelName.setText("Garden");
        page.getMBinding().flFormatSelect.findViewById(com.belnovik.libcore.R.id.action_switch).performClick(); // mesh on
        ((ViewGroup) page.getUploadButton()).getChildAt(0).performClick();
        UploadPhotoImgActivityTest.await(() -> UploadPhotoImgActivityTest.completedOk() != null);
        // The photo scan's task is named by its serialize; the show request afterwards must report
        // isMesh true.
        finishedTaskOpensInThe3dgsViewer(page.getModelInfo().getSerialize());
        assertTrue(GetProActivityTest.call(server, "v2/app/calculateNerf/show?taskId=" + page.getModelInfo().getSerialize(), null,
                SafeSPUtils.INSTANCE.getString("token", "")).getAsJsonObject().get("isMesh").getAsBoolean()); // the mesh choice kept
    }

    @Test
    public void selectingAllLoadedScansDeletesThoseAndKeepsTheUnloadedPageOnTheServer() throws Exception {
        GetProActivityTest.signIn(server, "many@example.com"); // a guest may upload only once
        for (int i = 1; i <= 16; i++) // one page of 14, and two more
            uploadThroughApi(server.baseUrl(), "v1/app/calculate/addTask", "{\"calculateName\":\"Scan " + i + "\"}",
                    "v2/app/calculate/finish", "serialize");
        // Home opens after all 16 uploads; the two oldest scans fall outside the first page.
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        assertEquals(14, shownNames(scansTab(home), List.of()).size()); // Scan 16 .. Scan 3

        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100)); // the app-wide click lock
        touch(home, home.findViewById(R.id.more_btn)); // "Select"
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(400));
        // The Select tap only records an intent, so the picker activity is built from it here.
        org.robolectric.android.controller.ActivityController<ActivityMultipleSelect> picking =
                Robolectric.buildActivity(ActivityMultipleSelect.class, SplashActivityTest.nextStarted()).setup();
        ActivityMultipleSelect picker = picking.get();
        // The picker's own FragmentScans, which loads the same first page again.
        FragmentScans scans = (FragmentScans) picker.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        List<String> loaded = shownNames(scans, List.of());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        // Each click follows a 1.1 s idle, so the app-wide click lock has passed.
        picker.findViewById(com.belnovik.libcore.R.id.tv_select_all).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        picker.findViewById(com.belnovik.libcore.R.id.delete_button).performClick();
        confirmDialogOf(picker);
        List<String> shown = shownNames(scans, loaded); // the list reloads once the delete is answered
        picking.pause().stop().destroy();

        // The picker had loaded exactly one page before the select-all.
        assertEquals(14, loaded.size());
        assertEquals(List.of("Scan 2", "Scan 1"), shown);
        List<String> kept = new ArrayList<>();
        // A page size of 100 returns every remaining record, not only the first page.
        for (com.google.gson.JsonElement m : GetProActivityTest.call(server, "v1/app/calculate/index?pageSize=100", null,
                SafeSPUtils.INSTANCE.getString("token", "")).getAsJsonObject().getAsJsonArray("records"))
            kept.add(m.getAsJsonObject().get("calculateName").getAsString());
        assertEquals("the 14 selected are gone, the 2 never loaded stay", List.of("Scan 2", "Scan 1"), kept);
    }

    @Test
    public void selectAllAfterADeleteSelectsWhatIsLeft() throws Exception {
        GetProActivityTest.signIn(server, "three@example.com");
        for (int i = 1; i <= 3; i++)
            uploadThroughApi(server.baseUrl(), "v1/app/calculate/addTask", "{\"calculateName\":\"Scan " + i + "\"}",
                    "v2/app/calculate/finish", "serialize");
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        // Only waits for home's first load; the names themselves are not used.
        shownNames(scansTab(home), List.of());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        touch(home, home.findViewById(R.id.more_btn)); // "Select"
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(400));
        org.robolectric.android.controller.ActivityController<ActivityMultipleSelect> picking =
                Robolectric.buildActivity(ActivityMultipleSelect.class, SplashActivityTest.nextStarted()).setup();
        ActivityMultipleSelect picker = picking.get();
        FragmentScans scans = (FragmentScans) picker.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        List<String> loaded = shownNames(scans, List.of());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        picker.findViewById(com.belnovik.libcore.R.id.tv_select_all).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        scans.getRecyclerView().getChildAt(0).performClick(); // keeps Scan 3
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        picker.findViewById(com.belnovik.libcore.R.id.delete_button).performClick();
        confirmDialogOf(picker);
        // What the picker shows after the first delete.
        List<String> left = shownNames(scans, loaded);

        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        // The second select-all and delete run on the reloaded list.
        picker.findViewById(com.belnovik.libcore.R.id.tv_select_all).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1100));
        picker.findViewById(com.belnovik.libcore.R.id.delete_button).performClick();
        confirmDialogOf(picker);
        // Waits until the list differs from left, that is, until the second delete has been
        // answered.
        shownNames(scans, left);
        picking.pause().stop().destroy();

        assertEquals(List.of("Scan 3"), left);
        assertEquals("the second select-all picked the scan that was left", 0, GetProActivityTest.call(server,
                "v1/app/calculate/index?pageSize=100", null, SafeSPUtils.INSTANCE.getString("token", ""))
                .getAsJsonObject().getAsJsonArray("records").size());
    }

    @Test
    public void editFromAModelsMenuOpensTheDownloadedModelAndItsCropPanel() throws Exception {
        String serialize = uploadScan("Teapot");
        // The task is completed with the MESH_OBJ bytes, which the edit screen later downloads.
        server.completeTask(serialize, ApiStubServer.MESH_OBJ);
        FragmentScans scans = scansTab(HomeNaviActivityTest.home(null).get());
        shownNames(scans, List.of());

        // Opens the row's menu, then taps its edit item in the dialog.
        scans.getRecyclerView().getChildAt(0).findViewById(com.belnovik.libcore.R.id.aciv_details_action).performClick();
        ModelUploadViewModelTest.idle(600);
        ShadowDialog.getLatestDialog().findViewById(com.belnovik.libcore.R.id.aciv_edit_model_info).performClick();
        Intent edit = SplashActivityTest.nextStarted();
        assertEquals(ModelEditActivity.class.getName(), edit.getComponent().getClassName());
        ModelEditActivity screen = Robolectric.buildActivity(ModelEditActivity.class, edit).setup().get();
        ModelUploadViewModelTest.idle(2500); // downloads the model, then shows it
        String email = UserInfoHelper.Companion.getUserInfo().getEmail();
        // The downloaded file must match MESH_OBJ at the OBJ path that ModelDealHelper builds for
        // this user and serialize.
        assertArrayEquals(ApiStubServer.MESH_OBJ, Files.readAllBytes(
                new File(ModelDealHelper.ModelDownloadPathType.OBJ.getFilePath(email, 0, serialize)).toPath()));
        ViewGroup model = screen.findViewById(R.id.edit_framelayout);
        // The model is shown as a ModelView inside edit_framelayout, and the mirror image belongs
        // to that same container.
        assertTrue(model.getChildAt(0) instanceof ModelView);
        assertEquals(model, screen.findViewById(R.id.edit_mirrorImg).getParent());
        assertFalse(screen.isFinishing());

        View crop = screen.findViewById(R.id.edit_model_crop);
        assertEquals(View.VISIBLE, crop.getVisibility());
        crop.performClick();
        ModelUploadViewModelTest.idle(100); // the panel is laid out
        View panel = screen.findViewById(R.id.layout_crop);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A positive height shows the panel was laid out, not just made visible.
        assertTrue(panel.getHeight() > 0);
    }
}
