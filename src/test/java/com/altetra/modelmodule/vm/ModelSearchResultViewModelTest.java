/*
 * Exercises search of the user's models by name, directly through ModelSearchResultViewModel's
 * refresh, load-more and end events, and through ModelSearchActivity with its result fragment,
 * history tags and empty-state create button. Each test runs against a stub API server on a fixed
 * port, as a guest or a signed-in account, with scans added by the real upload path (uploadScan)
 * or straight through the server's API (addScan). Answers come back from background threads, so
 * every check pumps the main looper with await or idle until data or views appear.
 */
package com.altetra.modelmodule.vm;

import static com.altetra.modelmodule.fragment.FragmentHomeModelTest.uploadThroughApi;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altetra.modelmodule.R;
import com.altetra.modelmodule.fragment.ModelSearchResultFragment;
import com.altetra.modelmodule.ui.ModelSearchActivity;
import com.altetra.modelmodule.ui.merge.ScanActivity;
import com.altetra.vipmodule.ui.GetProActivityTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.ModelTaskInfo;
import com.belnovik.libcore.room.AppDatabaseTest;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;
import com.jalsalix.app.app_entrance.ui.SplashActivityTest;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubserver.ApiStubServer;

/** Searching the user's models by name. */
@RunWith(RobolectricTestRunner.class)
public class ModelSearchResultViewModelTest {
    private ApiStubServer server;

    @Before
    public void signInAsGuest() throws Exception {
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
    }

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        // Let the chooser's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void searchFindsModelsByNameAndNothingForOtherText() throws Exception {
        String serialize = uploadScan("Red teapot");
        ModelSearchResultViewModel search = new ModelSearchResultViewModel((Application) RuntimeEnvironment.getApplication());
        List<List<ModelTaskInfo>> pages = new CopyOnWriteArrayList<>();
        // observeForever needs no lifecycle owner; each refresh answer is appended, so
        // pages.get(0) is the first answer since the list was last cleared.
        search.getDataLoadedRefreshEvent().observeForever(pages::add);

        search.setSearchText("teapot");
        // true asks for a fresh first page; "teapot" is only part of the name "Red teapot", so a
        // match inside the name is enough.
        search.queryList(true);
        await(pages);
        assertEquals(1, pages.get(0).size());
        assertEquals(serialize, pages.get(0).get(0).getSerialize());

        // Cleared so await waits for the second search's answer.
        pages.clear();
        search.setSearchText("sofa");
        search.queryList(true);
        await(pages);
        // A search with no match still delivers a refresh, carrying an empty page rather than
        // none.
        assertEquals(List.of(), pages.get(0));
    }

    @Test
    public void theSearchScreenListsBothMatchingModels() throws Exception {
        // A guest is sent to register on a second scan, so an account is signed in first to allow
        // three uploads.
        GetProActivityTest.signIn(server, "lamps@example.com");
        uploadScan("Desk lamp");
        uploadScan("Floor lamp");
        uploadScan("Chair");
        ModelSearchActivity screen = Robolectric.buildActivity(ModelSearchActivity.class).setup().get();

        screen.performSearch("lamp", true);
        RecyclerView list = null;
        // The result list belongs to the result fragment, found among the screen's fragments by
        // type.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ModelSearchResultFragment) list = f.requireView().findViewById(R.id.rv_data);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // await takes any list, so this waits until the adapter holds data.
        await(adapter.getData());
        ModelUploadViewModelTest.idle(100); // the screen lays the rows out
        List<String> names = new ArrayList<>();
        for (Object m : adapter.getData()) names.add(((ModelTaskInfo) m).getCalculateName());
        // Newest first: Floor lamp was uploaded after Desk lamp, and Chair does not contain
        // "lamp".
        assertEquals(List.of("Floor lamp", "Desk lamp"), names);
        // Both matches are laid out as row views, not only held by the adapter.
        assertEquals(2, list.getChildCount());
        assertEquals("Floor lamp", ((TextView) list.getChildAt(0).findViewById(R.id.actv_model_name)).getText().toString());
    }

    /** A photo scan sent through the stand-in's upload API. */
    private void addScan(String name) throws Exception {
        // No photos or parts are sent, only a task body naming the scan and the two API paths, so
        // thirty scans can be added without the zip and upload steps.
        uploadThroughApi(server.baseUrl(), "v1/app/calculate/addTask", "{\"calculateName\":\"" + name + "\"}",
                "v2/app/calculate/finish", "serialize");
    }

    @Test
    public void scrollingTheSearchResultsReachesEveryMatch() throws Exception {
        GetProActivityTest.signIn(server, "lamps@example.com");
        // Thirty matches span more than one page, so reaching them all needs load-more.
        for (int i = 1; i <= 30; i++) addScan("Lamp " + i);
        ModelSearchActivity screen = Robolectric.buildActivity(ModelSearchActivity.class).setup().get();

        screen.performSearch("lamp", true);
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ModelSearchResultFragment) list = f.requireView().findViewById(R.id.rv_data);
        await(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        Set<String> seen = new HashSet<>();
        // Up to 150 rounds: each pumps the looper, records the names of the rows now shown and
        // scrolls down a third of the list's height, so new rows come into view and nearing the
        // end asks for the next page.
        for (int i = 0; i < 150 && seen.size() < 30; i++) {
            ModelUploadViewModelTest.idle(50); // a next page arrives and is laid out
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.actv_model_name);
                if (name != null) seen.add(name.getText().toString());
            }
            list.scrollBy(0, list.getHeight() / 3);
        }
        // The set counts a row seen in several rounds once; 30 means no match was skipped.
        assertEquals(30, seen.size());
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainSoNoPageIsSkipped() throws Exception {
        GetProActivityTest.signIn(server, "lamps@example.com");
        for (int i = 1; i <= 16; i++) addScan("Lamp " + i); // 14 a page: page 2 holds Lamp 2 and Lamp 1
        ModelSearchResultViewModel search = new ModelSearchResultViewModel((Application) RuntimeEnvironment.getApplication());
        List<List<ModelTaskInfo>> first = new CopyOnWriteArrayList<>(), more = new CopyOnWriteArrayList<>();
        List<Boolean> ended = new CopyOnWriteArrayList<>();
        search.getDataLoadedRefreshEvent().observeForever(first::add);
        search.getDataLoadedMoreEvent().observeForever(more::add);
        search.getLoadMoreEndEvent().observeForever(ended::add);
        search.setSearchText("lamp");
        search.queryList(true);
        await(first);
        // With 14 a page, the first page is Lamp 16 down to Lamp 3.
        assertEquals(14, first.get(0).size());

        server.stop(); // the load-more meets a network error
        search.queryList(false);
        // The end event is awaited because a failed load-more delivers no page, and more must stay
        // empty.
        await(ended);
        assertEquals(List.of(), more);

        // The new server knows nothing yet, so the account is signed in again and the sixteen
        // scans re-added in the same order, keeping the page contents as before.
        server = ApiStubServer.start(18089); // the server answers again, holding the same scans
        GetProActivityTest.signIn(server, "lamps@example.com");
        for (int i = 1; i <= 16; i++) addScan("Lamp " + i);
        // This load-more must ask for page 2 again; had the failed request moved the page on, it
        // would fetch page 3, which with 16 scans is empty.
        search.queryList(false);
        await(more);
        List<String> names = new ArrayList<>();
        for (ModelTaskInfo m : more.get(0)) names.add(m.getCalculateName());
        assertEquals(List.of("Lamp 2", "Lamp 1"), names);
    }

    @Test
    public void theSearchBarAndAPastSearchLieOnTheScreen() throws Exception {
        // A fresh database, so the history holds only this test's search.
        AppDatabaseTest.useFreshDatabase();
        ModelSearchActivity screen = Robolectric.buildActivity(ModelSearchActivity.class).setup().get();
        TextView input = screen.findViewById(R.id.acet_input);
        input.setText("teapot");
        // The keyboard's search action runs the search that later shows up as the past search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ModelUploadViewModelTest.idle(300);
        screen.findViewById(R.id.clear_button).performClick(); // back to the past searches
        TagFlowLayout history = screen.findViewById(R.id.history_flow_layout);
        // Waits up to 100 rounds of 50 ms for a history tag to appear, then 100 ms more so the
        // tags are laid out.
        for (int i = 0; i < 100 && history.getChildCount() == 0; i++) ModelUploadViewModelTest.idle(50);
        ModelUploadViewModelTest.idle(100);

        View bar = screen.findViewById(R.id.cl_top_action_area);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The bar must lie fully inside the window vertically: its top at or below 0 and its
        // bottom no lower than the decor view's height.
        assertTrue(at[1] >= 0 && at[1] + bar.getHeight() <= screen.getWindow().getDecorView().getHeight());
        View entry = history.getChildAt(0);
        assertEquals("teapot", ((TextView) entry.findViewById(R.id.content_view)).getText().toString());
        // A width above zero shows the tag was laid out, not only added.
        assertTrue(entry.getWidth() > 0);
    }

    @Test
    public void createAModelOnASearchWithNoMatchShowsTheChooserOverTheSearch() throws Exception {
        // Home's search button starts the search screen, and its intent is used to build the
        // screen as the app would open it.
        ActivityController<?> home = HomeNaviActivityTest.home(null);
        home.get().findViewById(R.id.search_btn).performClick();
        Intent open = SplashActivityTest.nextStarted();
        home.pause().stop(); // the search screen covers Home
        ModelSearchActivity screen = Robolectric.buildActivity(ModelSearchActivity.class, open).setup().get();
        TextView input = screen.findViewById(R.id.acet_input);
        input.setText("zebra lamp");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View create = null;
        // Up to 100 rounds of 50 ms until the empty-state create button exists and is shown; the
        // fragment is looked up again each round, as it may appear only after the answer.
        for (int i = 0; i < 100 && (create == null || !create.isShown()); i++) {
            ModelUploadViewModelTest.idle(50); // the empty answer arrives
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof ModelSearchResultFragment) create = f.requireView().findViewById(R.id.big_empty_btn);
        }

        create.performClick();
        ShadowLooper.shadowMainLooper().idle();
        // The dialog is looked up on the search screen, so the chooser must show over the search
        // and not over the paused Home.
        Dialog chooser = HomeNaviActivityTest.shownDialogOf(screen);
        assertNotNull(chooser.findViewById(com.belnovik.libcore.R.id.lottie_background));
        // Tapping take-photo in the chooser must start ScanActivity with PHOTO as its source.
        chooser.findViewById(com.belnovik.libcore.R.id.ll_action2_takephoto).performClick();

        Intent scan = SplashActivityTest.nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("PHOTO", scan.getStringExtra("KEY_SOURCE"));
    }
}
