/*
 * Drives the app's home screen under Robolectric against a stub server on port 18089. Before each
 * test a guest signs in through the guide view model. Home is opened through home(), which records
 * the controller so that closeHomes() can close it after the test. Tests then tap bottom entries,
 * the create chooser or an information card. Screens and dialogs left by earlier tests can still
 * answer app-wide events, so dialogs are looked up by owner or by a view id, not taken as the
 * newest one.
 */
package com.jalsalix.app.app_entrance.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.altetra.modelmodule.fragment.FragmentHomeModel;
import com.altetra.modelmodule.fragment.libfragments.OfficialModelFragment;
import com.altetra.modelmodule.ui.merge.ScanActivity;
import com.altetra.othermodule.fragment.HomeInformationFragment;
import com.altetra.othermodule.fragment.child.homeinformation.QuestionnaireFragment;
import com.altetra.othermodule.repository.HomeInfomationRepository;
import com.altetra.othermodule.ui.NewGuidMainActivity;
import com.altetra.usermodule.fragment.UserHomeMineFragmentNew;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.belnovik.libcore.bean.TakePhotoParams;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivity;
import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivityTest;
import com.belnovik.libcore.network.bean.MultiMediaBean;
import com.belnovik.libcore.network.bean.MultiMediaCoverType;
import com.belnovik.libcore.network.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.belnovik.libcore.util.SafeSPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalsalix.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** The home screen: each bottom entry opens its page, the create entry its chooser, an information card its content. */
@RunWith(RobolectricTestRunner.class)
public class HomeNaviActivityTest {
    /**
     * Started in signInAsGuest before each test and stopped in stopServer after it.
     */
    private ApiStubServer server;

    /**
     * Static so that other test classes can use home() and closeHomes() too; it lives as long as
     * the JVM, which is why closeHomes() empties it.
     */
    private static final List<ActivityController<HomeNaviActivity>> openedHomes = new ArrayList<>();

    /** Home as the tests open it (intent may be null); closeHomes() in their @After closes each again. */
    public static ActivityController<HomeNaviActivity> home(Intent intent) {
        // setup() runs create, start and resume, so Home's pages and their observers are live when
        // this returns.
        ActivityController<HomeNaviActivity> opened = Robolectric.buildActivity(HomeNaviActivity.class, intent).setup();
        openedHomes.add(opened);
        return opened;
    }

    /** Closes the homes a test opened, so that none answers a later test's app-wide events (bus posts, shared live data). */
    public static void closeHomes() {
        for (ActivityController<HomeNaviActivity> opened : openedHomes)
            if (!opened.get().isDestroyed()) opened.pause().stop().destroy();
        openedHomes.clear();
    }

    /** Home, closed again after the test, so that its pages' observers of shared events do not outlive it. */
    private HomeNaviActivity openHome() {
        return home(null).get();
    }

    @Before
    public void signInAsGuest() throws Exception {
        // Started before the guest sign-in below, which must report "ok".
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        // Each callback records its own label; awaitAnswer waits for an answer, and the assert
        // then requires the success label alone.
        new UserGuidNewVersionViewModel((Application) RuntimeEnvironment.getApplication())
                .startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        assertEquals(List.of("ok"), answers);
    }

    @After
    public void stopServer() {
        closeHomes();
        // Let the chooser's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    /** The dialog that {@code owner} shows (screens that earlier tests left open observe the same app-wide events). */
    public static Dialog shownDialogOf(Activity owner) {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != owner) c = ((ContextWrapper) c).getBaseContext();
            if (c == owner && d.isShowing()) shown = d;
        }
        return shown;
    }

    /** The last shown dialog holding the view: Home's own pop-ups may open over the chooser while the server answers. */
    public static Dialog shownDialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    /**
     * Idles first so pending fragment transactions commit. It returns the first fragment in
     * fl_content that is not hidden, or null; the hidden check picks the shown page out from pages
     * that stay added but hidden.
     */
    private static Class<?> shownPage(HomeNaviActivity home) {
        ShadowLooper.shadowMainLooper().idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fl_content && !f.isHidden()) return f.getClass();
        return null;
    }

    /**
     * Home starts on the model library; each entry is visited, then the library again, and finally
     * the create entry must show the chooser, found by its lottie background.
     */
    @Test
    public void eachBottomEntryOpensItsPage() {
        HomeNaviActivity home = openHome();
        assertEquals(FragmentHomeModel.class, shownPage(home));

        home.findViewById(R.id.cl_model_official_library).performClick();
        assertEquals(OfficialModelFragment.class, shownPage(home));
        home.findViewById(R.id.cl_model_information).performClick();
        assertEquals(HomeInformationFragment.class, shownPage(home));
        home.findViewById(R.id.cl_mine).performClick();
        assertEquals(UserHomeMineFragmentNew.class, shownPage(home));
        home.findViewById(R.id.cl_model_library).performClick();
        assertEquals(FragmentHomeModel.class, shownPage(home));

        home.findViewById(R.id.cl_action_create).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertNotNull(shownDialogWith(com.belnovik.libcore.R.id.lottie_background));
    }

    @Test
    public void takePhotoFromTheChooserOpensTheScanScreen() throws Exception {
        HomeNaviActivity home = openHome();
        home.findViewById(R.id.cl_action_create).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // The entry is taken from whichever dialog holds it, not from the newest dialog.
        shownDialogWith(com.belnovik.libcore.R.id.ll_action2_takephoto).findViewById(com.belnovik.libcore.R.id.ll_action2_takephoto).performClick();

        // A guest may scan once the stand-in says it has no kept upload yet.
        Intent scan = SplashActivityTest.nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("PHOTO", scan.getStringExtra("KEY_SOURCE"));
    }

    /**
     * Opens the information tab and waits until a questionnaire card has a view. It swipes to that
     * card and taps it, then expects the guide screen to start and the server's count at index 1
     * of the multimedia data to reach 1.
     */
    @Test
    public void theQuestionnaireCardIsCountedAndOpensTheQuestionnaire() throws Exception {
        HomeNaviActivity home = openHome();
        home.findViewById(R.id.cl_model_information).performClick();
        List<Fragment> cards = new ArrayList<>();
        // The condition is polled; a single poll may add several cards, but only the first is
        // used.
        UserGuidNewVersionViewModelTest.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof HomeInformationFragment && !f.isHidden())
                    for (Fragment card : f.getChildFragmentManager().getFragments())
                        if (card instanceof QuestionnaireFragment && card.getView() != null) cards.add(card);
            return !cards.isEmpty();
        });
        // Forgets activities started so far, so nextStarted() below returns the one the card tap
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ViewPager) cards.get(0).getView().getParent()).setCurrentItem(1); // swipe to the card
        ShadowLooper.shadowMainLooper().idle();

        cards.get(0).getView().findViewById(com.altetra.othermodule.R.id.click_view).performClick();

        assertEquals(NewGuidMainActivity.class.getName(), SplashActivityTest.nextStarted().getComponent().getClassName());
        // the count goes out on its own request, which may land after the page opens
        UserGuidNewVersionViewModelTest.await(() -> new HomeInfomationRepository().getMultimedia().blockingFirst().getData().get(1).getSum() == 1);
        assertEquals(1, new HomeInfomationRepository().getMultimedia().blockingFirst().getData().get(1).getSum());
    }

    @Test
    public void aVideoQuestionnaireCardPlaysItsVideoNotItsCover() throws Exception {
        MultiMediaBean bean = new MultiMediaBean();
        bean.setCoverType(MultiMediaCoverType.Video.INSTANCE.getValue());
        bean.setImgName("cover.png");
        bean.setVideoName("clip.mp4");
        Field videoUrl = QuestionnaireFragment.class.getDeclaredField("videoUrl");
        videoUrl.setAccessible(true);
        assertEquals("clip.mp4", videoUrl.get(new QuestionnaireFragment().bindBean(bean)));
    }

    @Test
    public void threeDgsFromTheAlbumHandsItsSourceToTheUploadPage() throws Exception {
        // Signs in a real account on the stub server, then rewrites the stored user with isVip
        // true through a Gson round trip, so its other fields keep what the server sent.
        GetProActivityTest.signIn(server, "pro@example.com");
        JsonObject me = new Gson().toJsonTree(UserInfoHelper.Companion.getUserInfo()).getAsJsonObject();
        me.addProperty("isVip", true); // only a premium user may open the 3DGS entries
        UserInfoHelper.Companion.loginOrRefresh(new Gson().fromJson(me, UserInfo.class));
        HomeNaviActivity home = openHome();
        home.findViewById(R.id.cl_action_create).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.view.View threeDgs = shownDialogWith(com.belnovik.libcore.R.id.include3dgs).findViewById(com.belnovik.libcore.R.id.include3dgs);
        // For a VIP this tap expands the 3DGS section, and the expanded section holds the upload
        // entry tapped next.
        threeDgs.findViewById(com.belnovik.libcore.R.id.ll_action_select3dgs).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        threeDgs.findViewById(com.belnovik.libcore.R.id.ll_action2_feature_upload).performClick();

        Intent picker = SplashActivityTest.nextStarted();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // pickTheAlbum is handed the picker intent and returns the upload page's intent, whose
        // KEY_PHOTO_PARAMS extra is TakePhotoParams JSON.
        Intent upload = PictureSelectorSupporterActivityTest.pickTheAlbum(picker);
        TakePhotoParams params = new Gson().fromJson(upload.getStringExtra("KEY_PHOTO_PARAMS"), TakePhotoParams.class);
        assertEquals("T3DGS_LOCAL_PHOTO", params.getSource());
    }

    @Test
    public void theMeTabShowsTheOffersCountdown() throws Exception {
        HomeNaviActivity home = openHome();
        home.findViewById(R.id.cl_mine).performClick();
        android.widget.TextView countdown = null;
        // Up to 100 rounds, each a 25 ms real sleep (so work on other threads can finish) plus 200
        // ms of looper time, until the view exists and has text. The text must be digits, then two
        // two-digit groups, for example "12:05:09".
        for (int i = 0; i < 100 && (countdown == null || countdown.getText().length() == 0); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the offer's answer, then the timer's ticks
            countdown = home.findViewById(com.altetra.usermodule.R.id.tv_vip_countdown);
        }
        assertTrue(countdown.getText().toString().matches("\\d+:\\d\\d:\\d\\d"));
        assertTrue("the countdown has room to show", countdown.getWidth() > 0);
    }

    @Test
    public void theTipAfterAFirstUploadAsksForNotificationsAndKeepsTheAnswer() {
        SafeSPUtils.INSTANCE.putValue("hasNotifyPermission", false); // not granted yet (the store outlives earlier tests)
        HomeNaviActivity home = openHome();
        LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean.class).post(true); // as the upload screens post it
        ShadowLooper.shadowMainLooper().idle();
        // Takes the dialog Home itself owns, since other open screens may also answer the posted
        // event.
        shownDialogOf(home).findViewById(R.id.notifydialog_action_confirm).performClick();

        // The shadow records the last requestPermissions call; the stored flag stays false until a
        // result arrives.
        String[] asked = Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked);
        assertFalse(SafeSPUtils.INSTANCE.getBoolean("hasNotifyPermission", false));
        // The result is delivered by hand, as the system would after the prompt; a
        // PERMISSION_GRANTED result turns the stored flag true.
        home.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED}); // the user allows
        assertTrue(SafeSPUtils.INSTANCE.getBoolean("hasNotifyPermission", false));
    }
}
