/*
 * Drives the guest start of UserGuidNewVersionViewModel and the shared requestData helper against
 * an ApiStubServer on port 18089. It also supplies the await helpers that the other view-model and
 * screen tests import. Requests answer on another thread and post back, so each test starts a
 * request whose callbacks append to a list, then polls until the list fills. The server and the
 * logged-in user outlive a single test, so teardown stops one and logs the other out.
 */
package com.altetra.usermodule.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.ResponseCode;
import com.belnovik.libcore.util.SafeSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import stubserver.ApiStubServer;
import top.quanotra.mkbaselib.network.ViewModelExtKt;
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor;

/** The network client: requests reach the API stand-in, and error codes and failures take the processors' paths. */
@RunWith(RobolectricTestRunner.class)
public class UserGuidNewVersionViewModelTest {
    /**
     * Set only once a test starts a server, and nulled when the second test stops it midway, hence
     * the null check in teardown.
     */
    private ApiStubServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        UserInfoHelper.Companion.loginOut(); // the preferences cache outlives the test's application
    }

    /** Runs the main looper until a request has answered (Rx works on an io thread, then posts back). */
    public static void awaitAnswer(List<?> answers) throws InterruptedException {
        await(() -> !answers.isEmpty());
    }

    /** Runs the main looper until done holds, for about five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms give the five seconds. The condition is checked before each round,
        // so a condition that already holds returns at once. A time-out just ends the loop without
        // failing, and the caller's assertions report it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling the main looper runs the callbacks posted back from the io thread; sleeping
            // alone would leave them queued.
            ShadowLooper.shadowMainLooper().idle();
        }
    }

    /** Records which path of the result processor a request took. */
    static class Recorder implements InnerExceptionDealProcessor {
        /**
         * Each callback appends its path name and returns the list's add result, so a test can
         * assert which path ran and that only it ran.
         */
        final List<String> paths = new ArrayList<>();
        @Override public Function1<Throwable, Boolean> onNetworkError() { return e -> paths.add("network"); }
        @Override public Function0<Boolean> onTokenExpired() { return () -> paths.add("token"); }
        @Override public Function2<Integer, String, Boolean> onOtherCodeError() { return (code, msg) -> paths.add("code " + code); }
        @Override public Function1<Throwable, Boolean> onErrorAll() { return e -> paths.add("error"); }
        @Override public Function0<Boolean> notFound() { return () -> paths.add("not found"); }
        @Override public Function0<Boolean> refused() { return () -> paths.add("refused"); }
        @Override public Function0<Boolean> emptyData() { return () -> paths.add("empty"); }
    }

    @Test
    public void skipMakesAGuestAccountAndLoadsItsProfile() throws Exception {
        server = ApiStubServer.start(18089);
        UserGuidNewVersionViewModel model = new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication());
        List<String> answers = new ArrayList<>();

        // The first lambda is the failure callback and the second the success one; both append, so
        // awaitAnswer stops on whichever fires.
        model.startGuestUser(() -> { answers.add("failed"); return null; }, () -> { answers.add("ok"); return null; });
        awaitAnswer(answers);

        assertEquals(List.of("ok"), answers);
        assertFalse(SafeSPUtils.INSTANCE.getString("token", "").isEmpty());
        assertTrue(UserInfoHelper.Companion.getUserInfo().getId() > 0);
    }

    @Test
    public void errorCodesAndFailuresTakeTheProcessorPaths() throws Exception {
        server = ApiStubServer.start(18089);
        UserLoginRegisterVerifyRepository repository = new UserLoginRegisterVerifyRepository();
        Recorder unknownUser = new Recorder();
        AtomicInteger loaded = new AtomicInteger();
        // The stub answers an unknown address with the user-not-exist code, which must reach
        // onOtherCodeError carrying that code, while loaded counts any success.
        ViewModelExtKt.requestData(this, repository.login("nobody@example.com", "secret1"), false,
                token -> { loaded.incrementAndGet(); return null; }, unknownUser, null, e -> false);
        awaitAnswer(unknownUser.paths);
        assertEquals(List.of("code " + ResponseCode.User.NotExist.INSTANCE.getCode()), unknownUser.paths);

        // Stopping the server makes the same login fail to connect; nulling the field keeps
        // teardown from stopping it twice.
        server.stop();
        server = null;
        Recorder offline = new Recorder();
        ViewModelExtKt.requestData(this, repository.login("nobody@example.com", "secret1"), false,
                token -> { loaded.incrementAndGet(); return null; }, offline, null, e -> false);
        awaitAnswer(offline.paths);
        assertEquals(List.of("network"), offline.paths);
        // Zero after both requests shows that neither error path also ran the success callback.
        assertEquals(0, loaded.get());
    }
}
