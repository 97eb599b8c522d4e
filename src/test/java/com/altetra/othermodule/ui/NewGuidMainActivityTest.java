/*
 * Robolectric test of the welcome questionnaire in NewGuidMainActivity, run against the stub API
 * server on port 18089. Before each test a guest session is started and must answer only "ok". The
 * test waits for the first page's options to load, then answers two pages by tapping option text
 * and the next button. It waits for the screen to finish and checks the answers saved locally
 * under the user's id. Finally it fetches the user info from the server to confirm the quiz is
 * marked done, and afterwards the server stops and the user logs out.
 */
package com.altetra.othermodule.ui;

import static com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altetra.othermodule.R;
import com.altetra.usermodule.repository.UserFeedbackRepository;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.UserInfo;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;
import top.quanotra.mkbaselib.network.ViewModelExtKt;
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor;

/** The welcome questionnaire: questions load page by page, the answers are kept and reach the server. */
@RunWith(RobolectricTestRunner.class)
public class NewGuidMainActivityTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        // Exactly one answer, "ok", means the failure callback never ran.
        assertEquals(List.of("ok"), answers);
    }

    @After
    public void stopServer() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The first view under root showing exactly this text, or null. */
    private static View withText(View root, String text) {
        // Searches depth first, checking a view before its children, so the first match in child
        // order wins. contentEquals compares the text as characters, whatever CharSequence type
        // the view holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        // 600 ms of main-looper time lets the click's posted work finish before the next step.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(600));
    }

    @Test
    public void questionsLoadAndTheAnswersReachTheServer() throws Exception {
        ActivityController<NewGuidMainActivity> controller = Robolectric.buildActivity(NewGuidMainActivity.class).setup();
        NewGuidMainActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        // The options come from the server, so the test waits until "Objects" appears before
        // reading the header.
        await(() -> withText(root, "Objects") != null);
        TextView title = screen.findViewById(R.id.header_title_txt);
        assertEquals("What do you scan most?", title.getText().toString());
        // The second header part shows the page total: two pages.
        assertEquals("/2", ((TextView) screen.findViewById(R.id.header_title_two)).getText().toString());
        View next = screen.findViewById(R.id.next);

        tap(withText(root, "Objects"));
        tap(next);
        assertEquals("How did you find the app?", title.getText().toString());
        tap(withText(root, "Store"));
        tap(next);
        // The screen finishes once the last answer is submitted.
        await(screen::isFinishing);
        // The saved answers are keyed by "welcomeData" followed by the signed-in user's id.
        String saved = SPUtils.getInstance().getString("welcomeData" + UserInfoHelper.Companion.getUserInfo().getId());
        // The saved string is the failure message, and the option ids 10 and 20 must match the two
        // choices tapped.
        assertTrue(saved, saved.contains("\"questionnaireOptionId\":10")
                && saved.contains("\"questionnaireOptionId\":20"));

        List<UserInfo> info = new ArrayList<>();
        // Fetches the user again through the repository; the success callback records the result
        // in info.
        ViewModelExtKt.requestData(this, new UserFeedbackRepository().getUserInfo(), false, u -> info.add(u) ? null : null,
                InnerExceptionDealProcessor.Companion.getDEFAULT(), null, e -> false);
        UserGuidNewVersionViewModelTest.awaitAnswer(info);
        // A quiz status of 1 is expected once the answers have been submitted.
        assertEquals(1, info.get(0).getQuizStatus());
    }
}
