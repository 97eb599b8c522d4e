/*
 * Checks that deleting an uploaded model through the library view model takes it off the first
 * page of the model list and that a later lookup of it by serialize reports failure. Each test
 * starts a stub API server on a fixed port and signs in as a guest, and the shared helpers from
 * ModelUploadViewModelTest upload the scan, pump the main looper until a callback has landed, and
 * reload the list.
 */
package com.altetra.modelmodule.vm;

import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.await;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.modelList;
import static com.altetra.modelmodule.vm.ModelUploadViewModelTest.uploadScan;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belnovik.libcore.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import stubserver.ApiStubServer;

/** The Scans tab's list: deleting models. */
@RunWith(RobolectricTestRunner.class)
public class ModelHomeModelLibraryViewModelTest {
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
    public void deletedModelLeavesTheListAndCannotBeOpened() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        String serialize = uploadScan("Teapot");
        // await returns as soon as this list is non-empty, so each check expects exactly one
        // answer per request.
        List<String> answers = new CopyOnWriteArrayList<>();

        new ModelHomeModelLibraryViewModel(app).prepareDeleteModels(new ArrayList<>(List.of(serialize)),
                () -> { answers.add("deleted"); return Unit.INSTANCE; });
        await(answers);
        assertEquals(List.of("deleted"), answers);
        assertEquals(0, modelList().size());

        // Cleared so the next await waits for the preview lookup's own answer rather than
        // returning at once on the earlier entry.
        answers.clear();
        new ModelPreviewViewModel(app).getSingleModelInfo(serialize, info -> { answers.add("opened"); return Unit.INSTANCE; },
                () -> { answers.add("failed"); return Unit.INSTANCE; });
        await(answers);
        assertEquals(List.of("failed"), answers);
    }
}
