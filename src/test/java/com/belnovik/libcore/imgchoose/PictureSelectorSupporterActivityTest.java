/*
 * Tests PictureSelectorSupporterActivity, the album picker for a scan, using a ContentProvider
 * under the MediaStore authority that lists 20 JPEGs written to the app's files folder. Each run
 * waits for the picker's adapter to hold all 20 photos, selects them through confirmSelect, and
 * taps the complete button. The selection lives in the shared SelectedManager, so the screen is
 * destroyed after use to clear it, and the app-wide click lock is idled out so later screens
 * accept taps. pickTheAlbum repeats this path for tests that need the upload page's intent.
 */
package com.belnovik.libcore.imgchoose;

import com.belnovik.libcore.room.AppDatabaseTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovik.libcore.R;
import com.belnovik.libcore.room.AppDatabase;
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity;
import com.belnovik.libcore.helper.UserInfoHelper;
import com.belnovik.libcore.imgchoose.adapter.PicAdapterNew;
import com.belnovik.libcore.imgchoose.entity.LocalMedia;
import com.belnovik.libcore.imgchoose.utils.SelectedManager;
import com.belnovik.libcore.imgchoose.widget.CompleteSelectViewNewer;
import com.belnovik.libcore.network.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Album picking for a scan: fewer than 20 photos are refused, 20 are copied/downscaled into a new local model and the upload page is asked for. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectorSupporterActivityTest {
    /**
     * Static so the provider, which Robolectric creates, can read the files; writeAlbum clears the
     * list before refilling it.
     */
    private static final List<File> album = new ArrayList<>();
    private ActivityController<PictureSelectorSupporterActivity> screen;
    private static final String UPLOAD_PAGE = "com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivity";

    /** The device's MediaStore image table, answering the loader's query with the test's photos. */
    public static class MediaStoreImages extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // Values are added by column name, so a column missing from the loader's projection is
            // skipped, and any requested column not filled here stays null.
            MatrixCursor c = new MatrixCursor(projection);
            // Ids start at 1, and every row shares one bucket id and name.
            for (int i = 0; i < album.size(); i++)
                c.newRow().add("_id", i + 1).add("_data", album.get(i).getPath()).add("mime_type", "image/jpeg")
                        .add("bucket_id", 9L).add("bucket_display_name", "Camera");
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void signIn() throws Exception {
        AppDatabaseTest.useFreshDatabase();
        // A minimal profile parsed from JSON is enough to log in locally; no server is used in
        // this test.
        UserInfoHelper.Companion.loginOrRefresh(new Gson().fromJson("{\"id\":5,\"email\":\"scan@x.com\"}", UserInfo.class));
        writeAlbum();
    }

    /** 20 photos in the device's album (one wider than the 4032 px limit). */
    public static void writeAlbum() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        album.clear();
        for (int i = 0; i < 20; i++) {
            // One photo is wider than the 4032 px limit, so it has to be downscaled; the rest are copied.
            Bitmap bmp = Bitmap.createBitmap(i == 0 ? 4200 : 16, i == 0 ? 42 : 16, Bitmap.Config.ARGB_8888);
            File f = new File(dir, "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            album.add(f);
        }
        // Registering under MediaStore.AUTHORITY routes the picker's media query to
        // MediaStoreImages; each call of writeAlbum registers it again.
        Robolectric.buildContentProvider(MediaStoreImages.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void logOut() {
        // Lets the complete button's global click debounce lapse, as it is shared with every later screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Closing the screen clears the shared selection, as leaving it does in the app.
        if (screen != null) screen.pause().stop().destroy();
        UserInfoHelper.Companion.loginOut();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Unlike the shared helper this allows 400 rounds, about ten seconds, leaving time to copy
        // and downscale 20 photos.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
    }

    /** Picks the album's 20 photos in the picker that {@code picker} opens and taps complete; the upload page's intent. */
    public static Intent pickTheAlbum(Intent picker) throws Exception {
        writeAlbum();
        ActivityController<PictureSelectorSupporterActivity> controller = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup();
        PictureSelectorSupporterActivity activity = controller.get();
        PicAdapterNew adapter = (PicAdapterNew) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        // The loader fills the adapter asynchronously, so selection waits until all 20 rows are
        // present.
        await(() -> adapter.getData().size() == 20);
        for (LocalMedia photo : adapter.getData()) activity.confirmSelect(photo, false);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the app-wide click lock of the tap that opened it
        activity.findViewById(R.id.ps_complete_select).performClick();
        // peek rather than get leaves the intent queued for the get on the next line.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Destroying the picker matters because the selection is shared; the intent already taken
        // still names the upload page.
        controller.pause().stop().destroy(); // leaving the picker clears the shared selection
        return upload;
    }

    @Test
    public void needs20PhotosThenCompressesThemAndOpensUpload() throws Exception {
        screen = Robolectric.buildActivity(PictureSelectorSupporterActivity.class).setup();
        PictureSelectorSupporterActivity activity = screen.get();
        PicAdapterNew adapter = (PicAdapterNew) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        await(() -> adapter.getData().size() == 20);
        assertEquals(20, adapter.getData().size());
        CompleteSelectViewNewer complete = activity.findViewById(R.id.ps_complete_select);

        // 19 photos is one short of the minimum, so the button stays disabled and the counter
        // shows the select label with 19 over 150.
        for (int i = 0; i < 19; i++) activity.confirmSelect(adapter.getData().get(i), false);
        assertFalse(complete.isEnabled());
        assertEquals(activity.getString(R.string.common_select) + "(19/150)", complete.selectNumView.getText().toString());
        // The toast count is taken before the click, so the test can show that the disabled button
        // raises no toast, starts nothing and saves no model.
        int toasts = ShadowToast.shownToastCount();
        complete.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(AppDatabase.Companion.getOrCreateDatabase().getLocalPhotoParamsDao().loadAll().isEmpty());

        activity.confirmSelect(adapter.getData().get(19), false);
        assertTrue(complete.isEnabled());
        complete.performClick();
        // Waits for either a toast or a started activity, so either outcome ends the wait early;
        // the assertions below then tell which one happened.
        await(() -> ShadowToast.shownToastCount() > toasts || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        List<LocalPhotoParamsEntity> models = AppDatabase.Companion.getOrCreateDatabase().getLocalPhotoParamsDao().loadAll();
        assertEquals(1, models.size());
        // The file list is stored as JSON in one column and decoded here with a TypeToken.
        List<String> files = new Gson().fromJson(models.get(0).getFileList(), new TypeToken<List<String>>() {}.getType());
        assertEquals(20, files.size());
        int widest = 0;
        for (String f : files) {
            assertTrue(f, f.startsWith(models.get(0).getLocalSaveFolder()) && new File(f).isFile());
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Decoding bounds only reads the size without loading pixels. A widest width of
            // exactly 4032 shows the 4200 px photo was scaled to the limit and no file stayed
            // wider.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f, o);
            widest = Math.max(widest, o.outWidth);
        }
        assertEquals(4032, widest);

        // The picked photos are handed to the upload page.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UPLOAD_PAGE, upload.getComponent().getClassName());
        assertEquals(models.get(0).getLocalSaveFolder(), upload.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH"));

        // At most 200 photos can be picked.
        while (SelectedManager.getSelectCount() < 200) assertEquals(0, activity.confirmSelect(new LocalMedia(), false));
        assertEquals(-1, activity.confirmSelect(new LocalMedia(), false));
        assertEquals(200, SelectedManager.getSelectCount());
    }
}
