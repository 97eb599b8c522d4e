/*
 * Exercises the paid export screen for a signed-in account without VIP, against the stub server.
 * Tests upload a scan through the ModelUploadViewModelTest helpers and mark it finished on the
 * server. They route to the export activity as the app does and build it from the captured intent.
 * The coupon test first creates an invited account so the user holds a coupon, then checks the
 * result page's extras, the model's export value and a coupon count of zero. The purchase test
 * checks that exactly one unpaid order exists and no result page starts. A third test repeats
 * logout-then-query and bounds the failures logged.
 */
package com.altetra.modelmodule.ui;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.idle;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.modelList;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.vm.ModelExportViewModel;
import com.altetra.usermodule.repository.UserOrderRepository;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.helper.RouterModuleModel;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.OrderListInfo;
import com.belnovik.libcore.util.SafeSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The paid export page (non-VIP): a coupon exports the model; a single purchase stays unpaid and exports nothing. */
@RunWith(RobolectricTestRunner.class)
public class ModelExportActivityTest {
    private ApiStubServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiStubServer.start(18089);
        // Signs in with this address; the coupon test later invites a friend with this user's
        // invitation code.
        GetProActivityTest.signIn(server, "exporter@example.com");
    }

    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS); // the app-wide click lock lapses
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** A finished scan's export page, opened as the preview's Export opens it for a non-VIP user. */
    private ModelExportActivity open(String serialize) throws Exception {
        // Finishes the task on the stub, with these bytes as its model file, before the list is
        // read, so the model routed below is the finished scan.
        server.completeTask(serialize, "glTF".getBytes());
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Each test uploads one scan, so the first model in the list is the one just uploaded.
        RouterModuleModel.Companion.naviToModelExportActivity(app, modelList().get(0));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        ModelExportActivity screen = Robolectric.buildActivity(ModelExportActivity.class, intent).setup().get();
        // One second of idling lets the screen load its coupon count and price before a test reads
        // its state.
        idle(1000);
        return screen;
    }

    /**
     * Polls at most 80 times with 25 ms idles, about two seconds in all, and returns null when
     * nothing started; the purchase test relies on that null.
     */
    private static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            idle(25);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Asks a fresh view model for the coupon count and returns the first value its event delivers;
     * await blocks until the list holds one.
     */
    private static int couponsLeft() throws InterruptedException {
        List<Integer> left = new CopyOnWriteArrayList<>();
        ModelExportViewModel vm = new ModelExportViewModel((Application) RuntimeEnvironment.getApplication());
        // observeForever is used because no lifecycle owner exists here.
        vm.getCouponLeftLoadEvent().observeForever(left::add);
        vm.queryCouponInfo();
        await(left);
        return left.get(0);
    }

    @Test
    public void aCouponExportsTheModelAndIsUsedUp() throws Exception {
        // The assertion below expects this invitation to leave the current user a coupon, which
        // the export page then preselects.
        GetProActivityTest.account(server, "friend@example.com", UserInfoHelper.Companion.getUserInfo().getInvitationCode());
        String serialize = uploadScan("Teapot");
        ModelExportActivity screen = open(serialize);
        assertEquals("the invited friend's coupon is chosen", ModelExportActivity.OnPurchaseType.Coupons, screen.getChoosePurchaseType());

        screen.findViewById(R.id.actv_action_get).performClick();
        // The Get click starts the result page and finishes this screen; nextStarted polls because
        // the export runs asynchronously.
        Intent result = nextStarted();
        assertEquals(ModelExportResultActivity.class.getName(), result.getComponent().getClassName());
        // The link is the stub's base URL plus files/<serialize>/model, the file that completeTask
        // set up.
        assertEquals(server.baseUrl() + "files/" + serialize + "/model", result.getStringExtra("KEY_MODEL_MODEL_EXPORT_LINK"));
        assertEquals(105, result.getIntExtra("KEY_MODEL_MODEL_EXPORT_STATUS", -1));
        assertTrue(screen.isFinishing());
        ModelExportResultActivity shown = Robolectric.buildActivity(ModelExportResultActivity.class, result).setup().get();
        assertEquals(shown.getString(R.string.redeemed_successful_title), ((TextView) shown.findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals("exported by coupon", 2, modelList().get(0).isExport());
        // Reading the count back from the server shows that the coupon was used up, not only
        // hidden on screen.
        assertEquals(0, couponsLeft());
    }

    @Test
    public void aSinglePurchaseStaysUnpaidAndExportsNothing() throws Exception {
        String serialize = uploadScan("Teapot");
        ModelExportActivity screen = open(serialize);
        // With no invitation, tapping the coupon option only reveals the no-coupons hint and
        // leaves Subscribe Premium chosen.
        screen.findViewById(R.id.cl_action_free_export_coupons).performClick();
        assertEquals("no coupon: the coupon option cannot be chosen", View.VISIBLE, screen.findViewById(R.id.ll_no_coupons_left).getVisibility());
        assertEquals(ModelExportActivity.OnPurchaseType.SubscribePremium, screen.getChoosePurchaseType());

        screen.findViewById(R.id.cl_action_a_single_purchase).performClick();
        // The Get button stays disabled until the single-purchase price loads, so the helper's
        // one-second idle must be long enough for that load.
        assertTrue("the price has loaded", screen.findViewById(R.id.actv_action_get).isEnabled());
        screen.findViewById(R.id.actv_action_get).performClick();
        // nextStarted returns null once its polls run out, which means no result activity started.
        assertNull("no export result", nextStarted());
        // Reads the first page of orders straight from the repository, blocking, rather than
        // through any screen.
        List<OrderListInfo> orders = new UserOrderRepository().pullOrderList(1).blockingFirst().getData().getRecords();
        assertEquals("one order for the model", 1, orders.size());
        assertEquals(serialize, orders.get(0).getSerialize());
        assertEquals("it stays unpaid", 0, orders.get(0).getStatus());
        assertEquals("nothing is exported", 0, modelList().get(0).isExport());
    }

    @Test
    public void aFailedCouponQueryIsNotRepeated() throws Exception {
        // One view model serves both rounds, so the second query runs with whatever token state
        // the first round left.
        ModelExportViewModel vm = new ModelExportViewModel((Application) RuntimeEnvironment.getApplication());
        // The server ends the session twice; the second time the app refreshed its token less than a minute before and
        // keeps the ended one, so that query fails.
        for (int i = 0; i < 2; i++) {
            // Posts a logout with the app's current token, which ends that session on the stub.
            GetProActivityTest.call(server, "v1/app/auth/logout", "{}", SafeSPUtils.INSTANCE.getString("token", ""));
            vm.queryCouponInfo();
            // Two seconds let the query, any token refresh and any retry finish before the next
            // round starts.
            idle(2000);
        }
        // Counts the ViewModelExt log lines that end with this suffix, each taken here as one
        // failed coupon query.
        long failed = ShadowLog.getLogsForTag("ViewModelExt").stream().filter(l -> l.msg.endsWith("开始处理:-3")).count();
        // Two rounds allow at most two failures; a higher count means a failed query was sent
        // again.
        assertTrue("failed coupon queries: " + failed, failed <= 2);
    }
}
