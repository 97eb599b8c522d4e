/*
 * Drives the home screen's official library entry in Robolectric against a local stub API server.
 * Each test runs inside a guest session that is opened in setup and closed in teardown. Both tests
 * click the library tile, idle the main looper, then poll with await until the mesh list, the 3DGS
 * list or the explore pager have filled from the server's answers. The second test follows the
 * first mesh sample into its preview activity and opens the export dialog. It then types an
 * address and checks that the stub recorded exactly one mail carrying that sample's model link.
 */
package com.altetra.modelmodule.fragment.libfragments;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.ui.WebViewGltfActivity;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** The explore tab: the official models (mesh and 3DGS rows, with their pictures) and the explore pages load from the server; a sample's export is mailed. */
@RunWith(RobolectricTestRunner.class)
public class OfficialModelFragmentTest {
    /**
     * Started fresh in each setup and stopped in teardown; tests read its base URL and the mails
     * it recorded.
     */
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        // The guest start takes a failure callback and a success callback, and each adds its word
        // to answers. The ternary only turns add's boolean into the null the callback must return.
        // Waiting on answers and then asserting exactly "ok" fails setup if sign-in failed or
        // answered twice.
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        assertEquals(List.of("ok"), answers);
    }

    @After
    public void stopServer() {
        // Teardown runs in this order: close the homes, run off delayed looper tasks, stop the
        // server, clear the session. Setup starts a new server on the same fixed port, so stopping
        // it here, which JUnit does even after a failed test, keeps the port free.
        HomeNaviActivityTest.closeHomes();
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /**
     * Reads the names from the adapter's data, not from the views on screen. It returns an empty
     * list while no adapter is set, so the await conditions can poll it before any data arrives.
     * The cast assumes a BaseQuickAdapter holding OfficialRecommendModelInfo rows.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() != null)
            for (Object m : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((OfficialRecommendModelInfo) m).getName());
        return out;
    }

    @Test
    public void theExploreTabShowsTheOfficialModels() throws Exception {
        // The home helper yields the started home activity; idling after the click runs the posted
        // switch to the library.
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        home.findViewById(com.jalsalix.app.R.id.cl_model_official_library).performClick();
        ShadowLooper.shadowMainLooper().idle();
        RecyclerView mesh = home.findViewById(R.id.rv_mesh), splats = home.findViewById(R.id.rv_3dgs);
        ViewPager explore = home.findViewById(R.id.act_explore_top_viewpager);
        // Waits for all three conditions together, so the assertions below never run against a
        // list or pager that is still empty.
        await(() -> names(mesh).size() == 2 && names(splats).size() == 1 && explore.getAdapter() != null);
        assertEquals(List.of("Sample 1", "Sample 2"), names(mesh));
        assertEquals(List.of("Sample 3"), names(splats));
        assertNotNull(explore.getAdapter());
        assertEquals(1, explore.getAdapter().getCount()); // the one feed item with an explore page
    }

    @Test
    public void anOfficialSampleShowsItsPictureAndItsExportIsMailed() throws Exception {
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        home.findViewById(com.jalsalix.app.R.id.cl_model_official_library).performClick();
        ShadowLooper.shadowMainLooper().idle();
        RecyclerView mesh = home.findViewById(R.id.rv_mesh);
        // Also waits for a child view, because getChildAt(0) below needs a laid-out row to click,
        // not only adapter data.
        await(() -> names(mesh).size() == 2 && mesh.getChildCount() > 0);
        OfficialRecommendModelInfo sample = (OfficialRecommendModelInfo) ((BaseQuickAdapter<?, ?>) mesh.getAdapter()).getData().get(0);
        // The first data row is also the first child clicked below, which is why "Sample 1" is the
        // name expected in the mail.
        assertFalse("the tile has a picture", sample.getCoverName().isEmpty());

        mesh.getChildAt(0).performClick();
        // The click only records a start intent; the test builds the preview activity itself from
        // that intent.
        Intent preview = SplashActivityTest.nextStarted();
        assertEquals(WebViewGltfActivity.class.getName(), preview.getComponent().getClassName());
        WebViewGltfActivity screen = Robolectric.buildActivity(WebViewGltfActivity.class, preview).setup().get();
        // One second of looper time lets the preview run its posted startup work before Export is
        // clicked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.findViewById(R.id.export_btn).performClick();
        // The dialog appears after posted work, so the wait checks both that a dialog exists and
        // that it has the email field.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_user_email) != null);
        Dialog send = ShadowDialog.getLatestDialog();
        ((TextView) send.findViewById(R.id.et_user_email)).setText("sample@example.com");
        send.findViewById(R.id.tv_send).performClick();
        // Sending is asynchronous; polling the stub's mailbox for this address takes the place of
        // a fixed sleep.
        await(() -> !server.emailsTo("sample@example.com").isEmpty());

        // The expected mail is "Your model " + the row name + ": " + base URL +
        // "files/official/1/model.obj". Comparing the whole list also shows that only one mail
        // went out.
        assertEquals(List.of("Your model Sample 1: " + server.baseUrl() + "files/official/1/model.obj"), server.emailsTo("sample@example.com"));
    }
}
