/*
 * Robolectric test that opens the domain tool with the extras another app would pass and waits
 * until the stub API server's domain list is shown. It then picks the second domain and confirms
 * the API's current domain switches to it. The server is started inside the test and stopped after
 * it.
 */
package top.quanotra.dynamicdomainsupport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import stubserver.ApiStubServer;
import top.quanotra.dynamicdomainsupport.R;
import top.quanotra.dynamicdomainsupport.manage.DomainManage;

/** The domain tool lists the domains the server offers and switches the API to the one picked. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDomainSupportActivityTest {
    private ApiStubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsDomainsAndSwitchesToThePickedOne() throws Exception {
        server = ApiStubServer.start(18089);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DynamicDomainSupportActivity.class)
                .putExtra("token", "t").putExtra("userId", "1").putExtra("fromPackageName", "p").putExtra("appId", "a");
        assertTrue("the tool that passes these extras is another app",
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(start.getComponent(), 0).exported);
        ActivityController<DynamicDomainSupportActivity> controller = Robolectric.buildActivity(DynamicDomainSupportActivity.class, start).setup();
        DynamicDomainSupportActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // The list stays hidden until the domains arrive; polls up to 200 rounds of 50 ms looper
        // idling plus a 25 ms sleep.
        for (int i = 0; i < 200 && list.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        ShadowLooper.idleMainLooper();
        // The list is measured and laid out at 1000 × 2000 px so RecyclerView creates its child
        // views; without a layout pass getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(DomainManage.Companion.getInstance().getCurrentDomain().contains("127.0.0.1"));

        // Selects the second row; the go button then applies the selection.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.actv_action_go).performClick();

        assertEquals("http://localhost:" + server.port() + "/", DomainManage.Companion.getInstance().getCurrentDomain());
    }
}
