/*
 * Checks the shared dialogs under Robolectric on a bare AppCompatActivity. Each test builds a
 * dialog whose callbacks come from call() and record a label in calls. It shows the dialog, takes
 * the shown window through ShadowDialog, taps its views, and checks the labels, the visibilities
 * and whether the window is still open. The VIP and guest gates read the user that login() last
 * set through UserInfoHelper, and logOut() clears that user after each test. Every tap idles the
 * main looper past the app-wide click debounce, so the next tap in the same test still counts.
 */
package com.belnovik.libcore.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnovik.libcore.R;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.CheckUpdateResult;
import com.belnovik.libcore.network.bean.NerfInfo;
import com.belnovik.libcore.network.bean.UserInfo;
import com.belnovik.libcore.theme.NormalMainTabBarTheme;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The shared dialogs open on a screen with their layouts, and their buttons and VIP/guest gates take the right path. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    /**
     * A new host screen is built by openScreen() before each test, and every dialog is created
     * against it.
     */
    private AppCompatActivity activity;
    /**
     * JUnit makes a new instance per test, so this list starts empty in each test. It holds the
     * labels in the order the dialog calls them, and tests clear it between scenarios.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openScreen() {
        // setup() takes the activity through create, start and resume, so a dialog can attach to a
        // live window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void logOut() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // Forgets the current user, so the next test's gates do not see this test's account.
        UserInfoHelper.Companion.loginOut();
    }

    /**
     * Gson turns the JSON into a UserInfo, which then becomes the current user; a test sets only
     * the fields a gate reads, such as status and isVip.
     */
    private static void login(String json) {
        UserInfoHelper.Companion.loginOrRefresh(new Gson().fromJson(json, UserInfo.class));
    }

    /**
     * Returns a Kotlin no-argument callback that appends name to calls and gives back
     * Unit.INSTANCE, as a Function0<Unit> must.
     */
    private kotlin.jvm.functions.Function0<Unit> call(String name) {
        return () -> { calls.add(name); return Unit.INSTANCE; };
    }

    /** Taps a view, then lets the app-wide click debounce run out. */
    private static void tap(View view) {
        // performClick() is true only when the view has a click listener, so this assert also
        // fails for a view that has none.
        assertTrue(view.performClick());
        // 1600 ms of looper time covers the debounce window; the shadow looper moves its clock
        // forward instead of waiting in real time.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs pending main-looper work first, in case show() posts the window. It then returns the
     * newest dialog Robolectric recorded and fails if that dialog has already closed.
     */
    private static Dialog latest() {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * A missing id fails with a NullPointerException and a non-text view with a
     * ClassCastException, not with an assertion message.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * One recording callback per outcome, in constructor order: 3DGS locked, video and local; NeRF
     * locked, video and local; photo local, take photo; then dismissal. A test reads from calls
     * which path ran.
     */
    private void chooser() {
        new DialogPrepareCreateModel(activity, new NormalMainTabBarTheme(),
                call("3dgs locked"), call("3dgs video"), call("3dgs local"),
                call("nerf locked"), call("nerf video"), call("nerf local"),
                call("photo local"), call("take photo"), call("dismissed")).show();
    }

    /**
     * Three accounts in turn. A guest (status -1) tapping NeRF takes the locked path, and the
     * chooser closes. A non-VIP tapping 3DGS takes the locked path, but the chooser stays open. A
     * VIP tapping NeRF gets no callback; the section expands and hides the other two, and "take
     * video" then runs the NeRF video path and closes the chooser.
     */
    @Test
    public void createModeChooserSendsGuestsAndNonVipUsersToTheLockedPath() {
        login("{\"email\":\"guest@example.com\",\"status\":-1}");
        chooser();
        Dialog d = latest();
        View nerf = d.findViewById(R.id.include_ai_nerf);
        tap(nerf.findViewById(R.id.ll_action_select_ai_nerf));
        // The order matters: the locked callback runs first, and the dismissal label follows when
        // the chooser closes.
        assertEquals(List.of("nerf locked", "dismissed"), calls);
        assertFalse(d.isShowing());

        // Each round logs in over the previous user and shows a new chooser; latest() returns the
        // newest one, even though the earlier chooser is still showing.
        calls.clear();
        login("{\"email\":\"user@example.com\",\"status\":1,\"isVip\":false}");
        chooser();
        d = latest();
        View dgs = d.findViewById(R.id.include3dgs);
        tap(dgs.findViewById(R.id.ll_action_select3dgs));
        assertEquals(List.of("3dgs locked"), calls);
        assertTrue("a non-VIP user stays on the chooser", d.isShowing());
        assertEquals("and gets no way to the 3DGS capture", View.GONE, dgs.findViewById(R.id.ll_action2_take_video).getVisibility());

        calls.clear();
        login("{\"email\":\"vip@example.com\",\"status\":1,\"isVip\":true}");
        chooser();
        d = latest();
        nerf = d.findViewById(R.id.include_ai_nerf);
        View takeVideo = nerf.findViewById(R.id.ll_action2_take_video);
        assertEquals("the chooser opens collapsed", View.GONE, takeVideo.getVisibility());
        tap(nerf.findViewById(R.id.ll_action_select_ai_nerf));
        // For a VIP the section tap only expands the section, so no callback is recorded.
        assertEquals(List.of(), calls);
        assertEquals("a VIP user gets the capture choices", View.VISIBLE, takeVideo.getVisibility());
        assertEquals(View.VISIBLE, nerf.getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.include3dgs).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.include_photo_scan).getVisibility());
        tap(takeVideo);
        // contains rather than equals, because closing may add the dismissal label next to the
        // video label.
        assertTrue(calls.toString(), calls.contains("nerf video"));
        assertFalse(d.isShowing());
    }

    /**
     * The rebake switch is gated by VIP status. A non-VIP tap runs the locked callback and leaves
     * the switch off. After a VIP login, the same tap on the same open dialog turns it on. One tap
     * on the fill switch turns it off, and confirm reports both values and closes the dialog.
     */
    @Test
    public void cropConfirmLetsOnlyVipUsersRebake() {
        List<String> confirmed = new ArrayList<>();
        login("{\"email\":\"user@example.com\",\"status\":1,\"isVip\":false}");
        ModelCropConfirmDialog dialog = new ModelCropConfirmDialog(activity, true, true, call("rebake locked"), call("cancel"),
                (fill, rebake) -> { confirmed.add(fill + " " + rebake); return Unit.INSTANCE; });
        dialog.show();
        Dialog d = latest();
        assertEquals(View.VISIBLE, d.findViewById(R.id.fill_layout).getVisibility());
        tap(d.findViewById(R.id.iv_rebake_switch));
        assertEquals(List.of("rebake locked"), calls);
        assertFalse(dialog.getActionSwitchRebakeStatus());

        // The user changes while the dialog is still open; the second tap succeeding shows the
        // gate reads the user at tap time, not at build time.
        login("{\"email\":\"vip@example.com\",\"status\":1,\"isVip\":true}");
        tap(d.findViewById(R.id.iv_rebake_switch));
        tap(d.findViewById(R.id.iv_action_switch)); // fill off
        tap(d.findViewById(R.id.btn_confirm));
        // A single confirm carrying fill false (after its one tap) and rebake true (after the VIP
        // tap).
        assertEquals(List.of("false true"), confirmed);
        assertFalse(d.isShowing());
    }

    /**
     * One pass over several simple dialogs: each must open with its texts in place, and a tap on
     * its action must run the matching callback and close or keep the window as that dialog
     * requires.
     */
    @Test
    public void hintTipsRateUsVersionAndLoadingDialogsOpenWithTheirLayouts() {
        // Same call as the next one, except that the content, cancel and confirm texts are empty.
        new CommonHintDialog(activity, false).show("Delete?", "", "", false, 17, call("hint cancel"), "", call("hint ok"));
        // Robolectric forgets recorded dialogs between tests, so null here means nothing was shown
        // in this test.
        assertEquals("no confirm text: nothing opens", null, ShadowDialog.getLatestDialog());
        new CommonHintDialog(activity, false).show("Delete?", "Gone for good", "Cancel", false, 17, call("hint cancel"), "OK", call("hint ok"));
        Dialog d = latest();
        assertEquals("Delete?", text(d, R.id.title_text));
        assertEquals("Gone for good", text(d, R.id.content_text));
        tap(d.findViewById(R.id.confirm_button));
        assertEquals(List.of("hint ok"), calls);
        assertFalse(d.isShowing());

        // The cancel text is empty here, and the check below expects the cancel action to be GONE.
        new CommonTipsDialog(activity, false).show(-1, -1, "Tip", "Read me", "", false, 17, call("tips cancel"), "Got it", call("tips ok"));
        d = latest();
        assertEquals("Read me", text(d, R.id.content_view));
        assertEquals(View.GONE, d.findViewById(R.id.common_tips_actv_action_cancel).getVisibility());

        // RateUsDialog also takes a source tag first and a dislike callback last; "do not like"
        // runs the dislike callback and closes the dialog.
        new RateUsDialog(activity, false).show("home", "Like it?", "Rate us", "", false, 17, call("rate cancel"), "Rate", call("rate"), call("dislike"));
        d = latest();
        assertEquals("Like it?", text(d, R.id.title_text));
        tap(d.findViewById(R.id.do_not_like_button));
        assertTrue(calls.toString(), calls.contains("dislike"));
        assertFalse(d.isShowing());

        // Gson fills name, remark and isForceUpdate; a forced update hides "later" and stays open
        // after "update now".
        CheckUpdateResult forced = new Gson().fromJson("{\"name\":\"2.0\",\"remark\":\"Fixes\",\"isForceUpdate\":true}", CheckUpdateResult.class);
        new VersionUpdateDialog(activity, true, forced, call("later"), call("update")).show();
        d = latest();
        assertEquals("2.0", text(d, R.id.tv_version_name));
        assertEquals("Fixes", text(d, R.id.tv_update_content));
        assertEquals("a forced update cannot be put off", View.GONE, d.findViewById(R.id.btn_later).getVisibility());
        tap(d.findViewById(R.id.btn_update_now));
        assertTrue(calls.toString(), calls.contains("update"));
        assertTrue("a forced update stays open", d.isShowing());

        // No show() is called: setProgress alone brings the dialog up, and its third argument, 42,
        // becomes the "42%" label.
        LocalCompressLoadingDialog loading = new LocalCompressLoadingDialog(activity, () -> true);
        loading.setProgress(1, 3, 42);
        d = latest();
        assertEquals("42%", text(d, R.id.actv_progress_text));
    }

    /**
     * Reuses one CommonTipsDialog instance for show, dismiss and show again with new text; the
     * test expects the content view to exist again and to show the second text, not the first.
     */
    @Test
    public void tipsDialogShownAgainAfterDismissShowsItsNewContent() {
        CommonTipsDialog tips = new CommonTipsDialog(activity, false);
        tips.show(-1, -1, "Tip", "Read me", "", false, 17, call("cancel"), "Got it", call("ok"));
        latest();
        tips.dismiss();
        // Lets the dismissal finish on the main looper before the same instance is shown again.
        ShadowLooper.idleMainLooper();
        tips.show(-1, -1, "Tip", "Read me again", "", false, 17, call("cancel"), "Got it", call("ok"));
        Dialog d = latest();
        assertTrue("the dialog has its content back", d.findViewById(R.id.content_view) != null);
        assertEquals("Read me again", text(d, R.id.content_view));
    }

    /**
     * The cancel button shows the given cancel text, runs only the cancel callback and closes the
     * dialog.
     */
    @Test
    public void processFailedDialogCancelShowsItsTextAndRunsItsAction() {
        new CommonProcessFailedDialog(activity, false).show("Failed", "Try again", "Later", false, 17, call("cancel"), "Retry", call("retry"));
        Dialog d = latest();
        assertEquals("Later", text(d, R.id.btn_cancel));
        tap(d.findViewById(R.id.btn_cancel));
        assertEquals(List.of("cancel"), calls);
        assertFalse(d.isShowing());
    }

    /**
     * Both intro dialogs get the same raw resource for both video arguments; only the cover's
     * visibility around playback is checked.
     */
    @Test
    public void introDialogsHideTheCoverWhileTheVideoPlaysAndShowItWhenItEnds() {
        new AinerfIntroDialog(activity, R.raw.nerfguide, R.raw.nerfguide, "", false, call("cancel"), call("confirm")).show("", "");
        coverFollowsPlayback(latest(), R.id.queue_vip_video, R.id.queue_vip_video_img);
        new T3DGSIntroDialog(activity, R.raw.t3dgsintro, R.raw.t3dgsintro, "", false, call("cancel"), call("confirm")).show("", "");
        coverFollowsPlayback(latest(), R.id.t3dgs_queue_vip_video, R.id.t3dgs_queue_vip_video_img);
    }

    /**
     * Nothing really plays, so the VideoView's listeners are fired by hand through its shadow.
     * After onPrepared and 100 ms of looper time for posted work, the cover must be INVISIBLE;
     * after onCompletion it must be VISIBLE again.
     */
    private static void coverFollowsPlayback(Dialog d, int video, int cover) {
        ShadowVideoView player = Shadows.shadowOf((VideoView) d.findViewById(video));
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("playing: cover hidden", View.INVISIBLE, d.findViewById(cover).getVisibility());
        player.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals("ended: cover shown", View.VISIBLE, d.findViewById(cover).getVisibility());
    }

    /**
     * Item menus and rename. The NeRF menu shows the name; delete opens a separate confirm dialog
     * on top while the menu stays open; edit runs its callback and closes the menu. The 3DGS menu
     * runs its properties callback. The rename dialog enables save only for a changed, non-blank
     * name.
     */
    @Test
    public void itemMenusAndRenameDialogOpenWithTheirLayouts() {
        // Only taskId, name and createTime are set on this NerfInfo, and all three menus use it.
        NerfInfo nerf = new Gson().fromJson("{\"taskId\":\"t1\",\"name\":\"Chair\",\"createTime\":1700000000000}", NerfInfo.class);
        new NerfOperatorDialog(activity, nerf, call("nerf edit"), 0).show();
        Dialog d = latest();
        assertEquals("Chair", text(d, R.id.tv_model_name));
        tap(d.findViewById(R.id.tv_delete));
        // The confirm dialog was shown after the menu, so latest() now returns it.
        Dialog confirm = latest();
        assertNotSame("delete asks first", d, confirm);
        assertTrue(d.isShowing());
        // Dismissing the confirm dialog directly, without a button, runs no delete, and the menu
        // stays open for the edit tap.
        confirm.dismiss();
        tap(d.findViewById(R.id.tv_edit));
        assertEquals(List.of("nerf edit"), calls);
        assertFalse(d.isShowing());

        new T3DGSOperatorDialog(activity, nerf, call("3dgs edit"), call("3dgs properties"), 0).show();
        d = latest();
        assertEquals("Chair", text(d, R.id.t3dgs_tv_name));
        tap(d.findViewById(R.id.t3dgs_properties));
        assertTrue(calls.toString(), calls.contains("3dgs properties"));

        // The rename callback ignores its argument; only the save button's enabled state is
        // checked.
        new DialogNerfEditNameAndLabel(activity, nerf, name -> Unit.INSTANCE).show();
        d = latest();
        TextView name = d.findViewById(R.id.acet_model_name);
        assertEquals("Chair", name.getText().toString());
        // Save is found by its label under ll_bs_dialog, so the first text view in the tree with
        // that string is the one tested.
        View save = findByText(d.findViewById(R.id.ll_bs_dialog),
                activity.getString(R.string.model_edit_name_and_label_dialog_action_text));
        assertFalse("an unchanged name cannot be saved", save.isEnabled());
        // The test expects the enabled state to follow each text change at once, with no looper
        // idle in between.
        name.setText("Table");
        assertTrue(save.isEnabled());
        name.setText("   ");
        assertFalse("a blank name cannot be saved", save.isEnabled());

    }

    /**
     * Depth-first search, parent before children, returning the first TextView (Button included,
     * as it extends TextView) whose text equals text. It returns null when nothing matches, or
     * when v is null, since instanceof is false for null.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
