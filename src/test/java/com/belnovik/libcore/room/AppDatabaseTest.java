/*
 * Exercises the app's Room database and its greenDAO store under Robolectric: the schema version
 * and the 9-to-10 migration of DropOrderCheck, per-user drafts and search history including
 * account deletion, poster and drop-order DAO round trips, and greenDAO drafts per user. Each test
 * gets a new Room singleton, built before the test and closed and dropped after it by clearing the
 * private static instance field through reflection. Room calls go through io, and the search
 * history DAO's suspend functions run through runBlocking.
 */
package com.belnovik.libcore.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belnovik.libcore.dbcenter.param.LocalPhotoParams;
import com.belnovik.libcore.dbcenter.quick.QuickLocalPhotoParamsOperator;
import com.belnovik.libcore.helper.ModelDealHelper;
import com.belnovik.libcore.helper.ModelDealHelperNew;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.room.bean.DropOrderCheck;
import com.belnovik.libcore.room.bean.PosterBean;
import com.belnovik.libcore.room.dao.DropOrderCheckDao;
import com.belnovik.libcore.room.dao.PosterDao;
import com.belnovik.libcore.room.old.dao.LocalPhotoParamsDao;
import com.belnovik.libcore.room.old.dao.SearchHistoryParamDao;
import com.belnovik.libcore.room.old.entity.SearchHistoryParamEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** The app's Room database (v10) and greenDAO store save and read back drafts, search history, posters and drop-order checks per user. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /** Room refuses queries on the main thread, as the screens run them on their IO scope: runs one on its own thread. */
    public static <T> T io(Callable<T> c) throws Exception {
        // FutureTask carries the callable's result or exception back to the caller; get blocks the
        // test thread until the query ends and rethrows a failure wrapped in ExecutionException.
        FutureTask<T> query = new FutureTask<>(c);
        new Thread(query).start();
        return query.get();
    }

    /** The application already initialised the database; a fresh instance is built on this test's files. */
    @Before
    public void freshDatabase() throws Exception {
        useFreshDatabase();
    }

    /** The database is one per process, so a test that counts rows starts on this test's files, not an earlier test's. */
    public static void useFreshDatabase() throws Exception {
        dropInstance();
        AppDatabase.Companion.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Closing before dropping releases the open connection; dropping alone would only discard
        // the reference.
        AppDatabase.Companion.getOrCreateDatabase().close();
        dropInstance();
        UserInfoHelper.Companion.loginOut();
    }

    private static void dropInstance() throws Exception {
        // The field is static, so the target object is null; setting it to null discards the
        // cached database without closing it, which is why callers close it first.
        Field f = AppDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static List<String> contents(List<SearchHistoryParamEntity> rows) {
        List<String> out = new ArrayList<>();
        for (SearchHistoryParamEntity r : rows) out.add(r.getContent());
        return out;
    }

    @Test
    public void opensAtVersion10AndKeepsRowsWhenMigratingFrom9() throws Exception {
        DropOrderCheck order = new DropOrderCheck();
        order.setServerOrderId("o1");
        order.setUserId("42");
        io(() -> { AppDatabase.Companion.getOrCreateDatabase().getDropOrderCheckDao().insert(order); return null; });
        // The writable handle is the underlying SQLite database, used to read the version and to
        // alter the schema outside Room.
        SupportSQLiteDatabase db = AppDatabase.Companion.getOrCreateDatabase().getOpenHelper().getWritableDatabase();
        assertEquals(10, db.getVersion());

        // Turn the file back into the version 9 layout (no userId column) and reopen it through the app.
        db.execSQL("ALTER TABLE DropOrderCheck DROP COLUMN userId");
        // Marking the file as version 9 makes the reopen below go through the 9-to-10 migration.
        db.setVersion(9);
        AppDatabase.Companion.getOrCreateDatabase().close();
        // Closing and dropping forces the next getOrCreateDatabase call to open the altered file
        // instead of reusing the old connection.
        dropInstance();
        DropOrderCheck migrated = io(() -> AppDatabase.Companion.getOrCreateDatabase().getDropOrderCheckDao().query("o1"));
        assertNotNull("the 9->10 step keeps stored orders", migrated);
        // The stored order survives with an empty userId, as the column was absent before the
        // migration.
        assertEquals("", migrated.getUserId());
        assertEquals(10, AppDatabase.Companion.getOrCreateDatabase().getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void draftsAndSearchHistoryAreKeptPerUser() throws Exception {
        AppDatabase room = AppDatabase.Companion.getOrCreateDatabase();
        LocalPhotoParamsDao drafts = room.getLocalPhotoParamsDao();
        // Each call creates a draft for that account; draftA keeps user a's folder to check that
        // the loaded row is that same draft.
        String draftA = io(() -> ModelDealHelperNew.Companion.startNewModelFromLocal("a@x.com")).getLocalSaveFolder();
        io(() -> ModelDealHelperNew.Companion.startNewModelFromLocal("b@x.com"));
        assertEquals(1, io(() -> drafts.loadCurrentUserData("a@x.com")).size());
        assertEquals(draftA, io(() -> drafts.loadCurrentUserData("a@x.com")).get(0).getLocalSaveFolder());

        // The search screen's insert: the same text twice stays one entry and moves to the top.
        SearchHistoryParamDao history = room.getSearchHistoryParamDao();
        // Four inserts: chair, lamp and chair for user a, then chair for user b; a expects chair
        // before lamp with the repeat merged, and b's chair stays separate.
        for (String[] s : new String[][]{{"a@x.com", "chair"}, {"a@x.com", "lamp"}, {"a@x.com", "chair"}, {"b@x.com", "chair"}}) {
            SearchHistoryParamEntity e = new SearchHistoryParamEntity(null, s[0], s[1], System.currentTimeMillis());
            // runBlocking with the empty context calls the suspend insert from Java, passing cont
            // as the DAO method's continuation argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> history.insert(e, cont));
        }
        assertEquals(Arrays.asList("chair", "lamp"), contents(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(history.loadAllByUser("a@x.com"), cont))));

        // Deleting user a's account removes only a's drafts and history.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserInfoHelper.Companion.deleteOneUser(activity, "a@x.com");
        // Deletion finishes asynchronously, so this polls up to 200 times, 25 ms apart, idling the
        // main looper each time, until user a has no drafts.
        for (int i = 0; i < 200 && !io(() -> drafts.loadCurrentUserData("a@x.com")).isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        assertTrue(io(() -> drafts.loadCurrentUserData("a@x.com")).isEmpty());
        assertEquals(1, io(() -> drafts.loadCurrentUserData("b@x.com")).size());
        assertEquals(Arrays.asList("chair"), contents(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(history.loadAllByUser("b@x.com"), cont))));
    }

    @Test
    public void postersAndDropOrderChecksSaveAndReadBack() throws Exception {
        PosterDao posters = AppDatabase.Companion.getOrCreateDatabase().getPosterDao();
        PosterBean tip = new PosterBean();
        tip.setId(7);
        tip.setImgPath("https://cdn/tip.png");
        tip.setName("tip");
        io(() -> { posters.insertTipList(Arrays.asList(tip)); return null; });
        // query looks a poster up by its image URL and returns null when no row has that URL, as
        // the last check shows.
        PosterBean stored = io(() -> posters.query("https://cdn/tip.png"));
        assertEquals("tip", stored.getName());
        stored.setDownload(true);
        stored.setFilePath("/data/tip.png");
        io(() -> { posters.updateTip(stored); return null; });
        assertEquals("/data/tip.png", io(() -> posters.query("https://cdn/tip.png")).getFilePath());
        assertNull(io(() -> posters.query("https://cdn/other.png")));

        DropOrderCheckDao orders = AppDatabase.Companion.getOrCreateDatabase().getDropOrderCheckDao();
        DropOrderCheck older = new DropOrderCheck();
        older.setServerOrderId("o1");
        older.setUserId("1");
        older.setCreateTime(1000L);
        DropOrderCheck newer = new DropOrderCheck();
        newer.setServerOrderId("o2");
        newer.setUserId("2");
        newer.setGpaId("GPA.2");
        newer.setCreateTime(2000L);
        io(() -> { orders.insertList(Arrays.asList(older, newer)); return null; });
        // getFirst yields user 2's order, the one with createTime 2000 rather than 1000.
        assertEquals("2", io(orders::getFirst).getUserId());
        assertEquals("o2", io(() -> orders.queryWithGpa("GPA.2")).getServerOrderId());
        older.setPayStatus(1);
        // Inserting o1 again with payStatus 1 replaces the stored row rather than adding one: the
        // count stays 2 and userId 1 is kept.
        io(() -> { orders.insert(older); return null; });
        assertEquals(2, io(orders::getAll).size());
        assertEquals(1, io(() -> orders.query("o1")).getPayStatus());
        assertEquals("1", io(() -> orders.query("o1")).getUserId());
    }

    @Test
    public void greenDaoDraftsArePerUser() throws Exception {
        // The greenDAO path: ModelDealHelper creates the drafts, and the quick operator loads the
        // drafts of one account; an account with none gives an empty list.
        LocalPhotoParams a = ModelDealHelper.Companion.startNewModelFromLocal("a@x.com");
        ModelDealHelper.Companion.startNewModelFromLocal("b@x.com");
        List<LocalPhotoParams> drafts = QuickLocalPhotoParamsOperator.Companion.getInstance().loadCurrentWithDraft("a@x.com");
        assertEquals(1, drafts.size());
        assertEquals(a.getLocalSaveFolder(), drafts.get(0).getLocalSaveFolder());
        assertTrue(QuickLocalPhotoParamsOperator.Companion.getInstance().loadCurrentWithDraft("c@x.com").isEmpty());
    }
}
