package com.altetra.modelmodule.fragment;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.fragment.newFragments.FragmentDraft;
import com.altetra.modelmodule.fragment.newFragments.FragmentScans;
import com.altetra.modelmodule.ui.merge.ScanActivityTest;
import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivity;
import com.altetra.usermodule.ui.UserRegisterActivityNew;
import com.altetra.modelmodule.vm.ModelPreviewViewModel;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import stubserver.ApiStubServer;

/** The home screen's model page: its Scans tab lists the user's models and follows a rename. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeModelTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
    }

    @After
    public void stopServer() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3)); // the app-wide click lock
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The names the Scans tab shows once they differ from {@code before} (network answers arrive meanwhile). */
    private static List<String> shownNames(FragmentScans scans, List<String> before) throws InterruptedException {
        List<String> names = before;
        for (int i = 0; i < 400 && names.equals(before); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            names = new ArrayList<>();
            for (Object m : ((BaseQuickAdapter<?, ?>) scans.getRecyclerView().getAdapter()).getData())
                names.add(((ModelTaskInfo) m).getCalculateName());
        }
        return names;
    }

    @Test
    public void scansTabListsTheUploadedModelAndFollowsARename() throws Exception {
        String serialize = uploadScan("Teapot");
        HomeNaviActivity home = Robolectric.buildActivity(HomeNaviActivity.class).setup().get();
        FragmentScans scans = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentHomeModel)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof FragmentScans) scans = (FragmentScans) c;

        assertEquals(List.of("Teapot"), shownNames(scans, List.of()));

        List<String> answers = new CopyOnWriteArrayList<>();
        new ModelPreviewViewModel((Application) RuntimeEnvironment.getApplication())
                .changeModelName(serialize, "Kettle", () -> {
                    LiveEventBus.get("EVENT_MODEL_OPERATE_UPDATE_EVENT", Boolean.class).post(true); // as the preview does
                    answers.add("renamed");
                    return Unit.INSTANCE;
                });
        await(answers);
        assertEquals(List.of("Kettle"), shownNames(scans, List.of("Teapot")));
    }

    /** The draft names the Draft tab shows once they differ from {@code before}. */
    private static List<String> draftNames(FragmentDraft drafts, List<String> before) throws InterruptedException {
        List<String> names = before;
        for (int i = 0; i < 400 && names.equals(before); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            RecyclerView list = drafts.getRecyclerView();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            names = new ArrayList<>();
            for (int c = 0; c < list.getChildCount(); c++)
                names.add(((TextView) list.getChildAt(c).findViewById(R.id.actv_model_name)).getText().toString());
        }
        return names;
    }

    private static void confirmLatestDialog() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(com.belnovik.libcore.R.id.confirm_button).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aSavedDraftShowsResumesWithItsNameAndDeletes() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        UploadPhotoImgActivity page = ScanActivityTest.uploadPageOfATakenScan();
        page.getMBinding().etModelName.setText("Teapot");
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        page.getMBinding().llSaveDraft.performClick();
        confirmLatestDialog();
        assertTrue(page.isFinishing());

        // The Draft tab, as the jump after a saved draft (or the draft-list push link) opens it.
        HomeNaviActivity home = Robolectric.buildActivity(HomeNaviActivity.class).setup().get();
        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean.class).post(true);
        FragmentDraft drafts = null;
        for (int i = 0; i < 100 && drafts == null; i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof FragmentHomeModel)
                    for (Fragment c : f.getChildFragmentManager().getFragments())
                        if (c instanceof FragmentDraft && c.isResumed()) drafts = (FragmentDraft) c;
        }
        assertEquals(List.of("Teapot"), draftNames(drafts, List.of()));

        // It resumes into its upload page with its name; a new name is kept on leaving.
        drafts.getRecyclerView().getChildAt(0).performClick();
        Intent resume = shadowOf(app).getNextStartedActivity();
        UploadPhotoImgActivity resumed = Robolectric.buildActivity(UploadPhotoImgActivity.class, resume).setup().get();
        assertEquals("Teapot", resumed.getMBinding().etModelName.getText().toString());
        resumed.getMBinding().etModelName.setText("Kettle");
        resumed.onBackPressed();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        drafts.loadDataFromLocalDB(false);
        assertEquals(List.of("Kettle"), draftNames(drafts, List.of("Teapot")));

        // A guest's "save to photos" goes to register; delete empties the list.
        drafts.getRecyclerView().getChildAt(0).findViewById(R.id.aciv_details_action).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        Dialog operate = ShadowDialog.getLatestDialog();
        operate.findViewById(com.belnovik.libcore.R.id.cl_save_to_photos).performClick();
        assertEquals(UserRegisterActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        drafts.getRecyclerView().getChildAt(0).findViewById(R.id.aciv_details_action).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(com.belnovik.libcore.R.id.cl_delete).performClick();
        assertEquals(List.of(), draftNames(drafts, List.of("Kettle")));
    }
}
