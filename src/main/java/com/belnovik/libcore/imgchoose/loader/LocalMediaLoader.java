/*
 * Reads the external image table from MediaStore on the shared io pool and builds one
 * LocalMediaFolder per bucket. loadAllAlbum only schedules the work; loadFolders runs the query
 * and the grouping on the worker. The folder list is then posted to the listener on the main
 * looper, unless the worker was interrupted, for example by PictureThreadUtils.cancel on the io
 * pool. A missing read permission yields an empty list rather than an error.
 */
package com.belnovik.libcore.imgchoose.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belnovik.libcore.imgchoose.entity.LocalMedia;
import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder;
import com.belnovik.libcore.imgchoose.interfaces.OnQueryAllAlbumListener;
import com.belnovik.libcore.imgchoose.utils.PictureThreadUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Queries the external MediaStore images on the io pool, newest first, and groups them by bucket.
 * Albums keep the order of their newest image; rows without a file path are skipped.
 */
public class LocalMediaLoader implements IBridgeMediaLoader {
    /**
     * loadFolders reads each column through its index in this array, so reordering entries changes
     * which column fills which field.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    };
    private final Context context;

    public LocalMediaLoader(Context context) {
        // Only the application context is kept, so a background query does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadAllAlbum(OnQueryAllAlbumListener<LocalMediaFolder> query) {
        // The handler is bound to the main looper whatever thread calls this, so onComplete always
        // runs on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        PictureThreadUtils.execute(PictureThreadUtils.getIoPool(), () -> {
            List<LocalMediaFolder> result = loadFolders();
            // An interrupted worker drops its result, so a cancelled load never calls the
            // listener. The query itself is not stopped by this check.
            if (!Thread.currentThread().isInterrupted()) {
                main.post(() -> query.onComplete(result));
            }
        });
    }

    private List<LocalMediaFolder> loadFolders() {
        // Keyed by bucket id; each folder is created at the first row of its bucket.
        LinkedHashMap<Long, LocalMediaFolder> folders = new LinkedHashMap<>();
        // try-with-resources closes the cursor on every path. query may return null, which the
        // loop condition treats as no rows. Only SecurityException is caught: any other exception
        // ends the task without calling the listener.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                LocalMedia media = new LocalMedia();
                media.id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                media.realPath = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                // Rows without a file path are dropped before a folder is looked up, so a bucket
                // whose every row is dropped never gets a folder.
                if (TextUtils.isEmpty(media.realPath)) {
                    continue;
                }
                // The display path is the content uri of the row, e.g. id 42 gives
                // EXTERNAL_CONTENT_URI followed by "/42".
                media.path = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.id).toString();
                media.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                media.width = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                media.height = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                media.bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[5]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[6]));
                LocalMediaFolder folder = folders.get(media.bucketId);
                if (folder == null) {
                    // The folder takes its name from its first row; a null name becomes "".
                    folder = new LocalMediaFolder(media.bucketId, name == null ? "" : name);
                    folders.put(media.bucketId, folder);
                }
                folder.getData().add(media);
            }
        } catch (SecurityException e) {
            // Without the read permission the album list stays empty.
            folders.clear();
        }
        // A new list of the folders in map order, so callers cannot change the map through it.
        return new ArrayList<>(folders.values());
    }
}
