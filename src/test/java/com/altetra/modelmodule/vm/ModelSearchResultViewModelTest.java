package com.altetra.modelmodule.vm;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.network.bean.ModelTaskInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    @Test
    public void searchFindsModelsByNameAndNothingForOtherText() throws Exception {
        String serialize = uploadScan("Red teapot");
        ModelSearchResultViewModel search = new ModelSearchResultViewModel((Application) RuntimeEnvironment.getApplication());
        List<List<ModelTaskInfo>> pages = new CopyOnWriteArrayList<>();
        search.getDataLoadedRefreshEvent().observeForever(pages::add);

        search.setSearchText("teapot");
        search.queryList(true);
        await(pages);
        assertEquals(1, pages.get(0).size());
        assertEquals(serialize, pages.get(0).get(0).getSerialize());

        pages.clear();
        search.setSearchText("sofa");
        search.queryList(true);
        await(pages);
        assertEquals(List.of(), pages.get(0));
    }
}
