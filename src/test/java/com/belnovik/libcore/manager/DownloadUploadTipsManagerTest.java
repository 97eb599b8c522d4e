/*
 * Checks under Robolectric, against a stub server on port 18089, that opening the upload page as a
 * guest stores two tip rows in Room and writes each tip's image to a 70-byte file. It also checks
 * that a deleted file is fetched again on the next visit while the row count stays at two.
 * openUploadPageAndAwaitTips reopens the page and then polls the rows, reading them on a
 * background thread through AppDatabaseTest.io. The teardown idles the looper, closes the page,
 * stops the server and signs out.
 */
package com.belnovik.libcore.manager;

import com.belnovik.libcore.room.AppDatabaseTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivityTest;
import com.altetra.modelmodule.vm.ModelUploadViewModelTest;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.room.AppDatabase;
import com.belnovik.libcore.room.bean.PosterBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.List;

import stubserver.ApiStubServer;

/** The upload page syncs the upload tips (posters of type 3) into Room and downloads each image into a file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUploadTipsManagerTest {
    private ApiStubServer server;

    @After
    public void stopServer() {
        // Advancing the main looper two seconds first lets posted work run before the page closes
        // and the server stops.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        UploadPhotoImgActivityTest.closeUploadPage();
        server.stop();
        UserInfoHelper.Companion.loginOut();
    }

    private static List<PosterBean> tips() throws Exception {
        return AppDatabaseTest.io(() -> AppDatabase.Companion.getOrCreateDatabase().getPosterDao().getAllTips());
    }

    @Test
    public void uploadPageDownloadsEveryTip() throws Exception {
        // A new database instance keeps rows from earlier tests out of the count of two.
        AppDatabaseTest.useFreshDatabase();
        server = ApiStubServer.start(18089);
        ModelUploadViewModelTest.signInAsGuestUser();
        List<PosterBean> rows = openUploadPageAndAwaitTips();
        assertEquals(2, rows.size());
        for (PosterBean p : rows) {
            assertTrue(p.getImgPath(), p.getDownload());
            assertEquals(70, new File(p.getFilePath()).length()); // the served placeholder image
        }

        // A tip whose file is gone is downloaded again on the next visit; the rows are updated, not added.
        new File(rows.get(0).getFilePath()).delete();
        rows = openUploadPageAndAwaitTips();
        assertEquals(2, rows.size());
        assertEquals(70, new File(rows.get(0).getFilePath()).length());
    }

    private static List<PosterBean> openUploadPageAndAwaitTips() throws Exception {
        UploadPhotoImgActivityTest.closeUploadPage();
        UploadPhotoImgActivityTest.openUploadPage("Teapot");
        List<PosterBean> rows = tips();
        // Polls at most 400 times, each a 10 ms real sleep plus 25 ms of looper time, until there
        // are at least two rows and each is marked downloaded with an existing file; on timeout
        // the last read is returned and the asserts fail.
        for (int i = 0; i < 400 && (rows.size() < 2 || !rows.stream().allMatch(p -> p.getDownload() && new File(p.getFilePath()).exists())); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(25));
            rows = tips();
        }
        return rows;
    }
}
