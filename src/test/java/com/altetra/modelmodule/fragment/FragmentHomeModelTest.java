package com.altetra.modelmodule.fragment;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.altetra.modelmodule.fragment.newFragments.FragmentScans;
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
}
