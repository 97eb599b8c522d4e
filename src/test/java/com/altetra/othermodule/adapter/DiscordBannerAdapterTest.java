/*
 * Robolectric tests of the Discord poster banner on the home screen's information tab, run against
 * a local stub API server on port 18089. The click test signs in as a guest and opens the home
 * screen. It waits for the banner's adapter, binds one page by hand and taps its image twice. It
 * then fetches the posters again through HomeInfomationViewModel to see how many clicks the server
 * recorded. The looping test needs no server, and the link test routes poster links through
 * PushRouterHelper and reads the web address from the launched activity.
 */
package com.altetra.othermodule.adapter;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.altetra.othermodule.R;
import com.altetra.othermodule.vm.HomeInfomationViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModel;
import com.altetra.usermodule.vm.UserGuidNewVersionViewModelTest;
import com.belnovik.libcore.helper.PushRouterHelper;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.room.bean.PosterBean;
import com.belnovik.libcore.util.SafeSPUtils;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;
import com.youth.banner.Banner;

import top.quanotra.dynamicdomainsupport.manage.DomainManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/** The information tab's banner shows the Discord posters (type 2); tapping one reports the click once. */
@RunWith(RobolectricTestRunner.class)
public class DiscordBannerAdapterTest {
    /**
     * Stays null in the looping test, which never starts a server; the teardown checks for that.
     */
    private ApiStubServer server;

    @After
    public void stopServer() {
        HomeNaviActivityTest.closeHomes();
        // Two seconds of main-looper time run after the home screens close, so work they posted is
        // drained before the server stops.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        if (server != null) server.stop();
        // Logs out, so a guest session made by one test does not carry into the next.
        UserInfoHelper.Companion.loginOut();
    }

    /**
     * Polls up to 200 rounds of idle(25) until the fetch delivers posters. It returns an empty
     * list if nothing arrives, and then the caller's get(0) throws.
     */
    private static List<PosterBean> discordPosters(Application app) throws InterruptedException {
        List<PosterBean> posters = new ArrayList<>();
        new HomeInfomationViewModel(app).fetchDiscordBannerPlan(() -> null, list -> { posters.addAll(list); return null; });
        for (int i = 0; i < 200 && posters.isEmpty(); i++) idle(25);
        return posters;
    }

    @Test
    public void tappingAPosterCountsOneClickPerUser() throws Exception {
        server = ApiStubServer.start(18089);
        Application app = (Application) RuntimeEnvironment.getApplication();
        List<String> answers = new ArrayList<>();
        // The ternary only lets each lambda record its outcome as an expression and still return
        // null; the first callback records a failure and the second a success.
        new UserGuidNewVersionViewModel(app).startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);

        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();
        // Switches to the information tab, which holds the banner.
        home.findViewById(com.jalsalix.app.R.id.cl_model_information).performClick();
        Banner<?, ?> banner = null;
        // The view is looked up again on each round because the tab's views may not exist yet, and
        // the loop stops once the banner has an adapter.
        for (int i = 0; i < 200 && (banner == null || banner.getAdapter() == null); i++) {
            idle(25);
            banner = home.findViewById(R.id.discord_banner);
        }
        DiscordBannerAdapter<?> adapter = (DiscordBannerAdapter<?>) banner.getAdapter();
        // The stub server supplies one Discord poster.
        assertEquals(1, adapter.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner loops, so adapter position 1 is the first real page; with one poster,
        // position 0 is its looped copy.
        RecyclerView.ViewHolder page = adapter.onCreateViewHolder(pages, adapter.getItemViewType(1));
        adapter.onBindViewHolder(page, 1);
        View image = page.itemView.findViewById(R.id.discord_img);
        // A second tap 500 ms later must not be counted again.
        image.performClick();
        idle(500);
        image.performClick();
        idle(500);

        PosterBean poster = discordPosters(app).get(0);
        // The server's answer must show the poster as clicked, with a sum of exactly 1 after two
        // taps.
        assertTrue(poster.isClick);
        assertEquals(Long.valueOf(1), poster.getSum());
    }

    @Test
    public void theLoopedPageBeforeTheFirstShowsTheLastPostersLayout() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        List<PosterBean> posters = new ArrayList<>();
        // The types go in this order so that the last poster is type 2 and the first is not.
        for (String type : new String[] {"3", "2"}) {
            PosterBean poster = new PosterBean();
            poster.setType(type);
            posters.add(poster);
        }
        DiscordBannerAdapter<?> adapter = new DiscordBannerAdapter<>(posters, new HomeInfomationViewModel(app));
        // Position 0 is the looped copy of the last poster, so it takes that poster's type, 2,
        // rather than the first poster's 3.
        assertEquals(2, adapter.getItemViewType(0));
        // Binding the looped page must not throw; the test makes no further assertion on it.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0)), 0);
    }

    /** Routes a poster's link as a tap does and returns the web address that opens. */
    private static Uri open(Activity home, String link) {
        PushRouterHelper.INSTANCE.localProcess(home, link, "DiscordArea-creator");
        // getNextStartedActivity removes the intent it returns, so each call sees only the launch
        // made by its own link. If nothing was started, Uri.parse receives null and the test
        // fails.
        return Uri.parse(shadowOf(home).getNextStartedActivity().getStringExtra("KEY_H5LOADING_URL"));
    }

    @Test
    public void aPosterLinkCarriesTheLoginOnlyToTheAppsOwnSite() throws Exception {
        server = ApiStubServer.start(18089);
        List<String> answers = new ArrayList<>();
        new UserGuidNewVersionViewModel(RuntimeEnvironment.getApplication()).startGuestUser(() -> answers.add("failed") ? null : null, () -> answers.add("ok") ? null : null);
        UserGuidNewVersionViewModelTest.awaitAnswer(answers);
        HomeNaviActivity home = HomeNaviActivityTest.home(null).get();

        // A link on the app's own currently selected web domain.
        Uri own = open(home, DomainManage.Companion.getInstance().getSelectedDomain().getWebUrl() + "pages/creator");
        // Checked first, so the equality below cannot pass with both tokens empty.
        assertFalse(SafeSPUtils.INSTANCE.getString("token", "").isEmpty());
        assertEquals(SafeSPUtils.INSTANCE.getString("token", ""), own.getQueryParameter("token"));
        // The same route with an outside host must keep the host and drop the login fields.
        Uri foreign = open(home, "https://example.com/creator");
        assertEquals("example.com", foreign.getHost());
        assertNull(foreign.getQueryParameter("token"));
        assertNull(foreign.getQueryParameter("email"));
        // deviceType is still added to the outside link.
        assertEquals("1", foreign.getQueryParameter("deviceType"));
    }
}
