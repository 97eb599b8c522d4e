/*
 * Copies local image and video files into shared media storage so other apps can see them. On SDK
 * 29 and later each file goes through insertIntoMediaStore, which creates a pending MediaStore
 * row, streams the bytes into it and then publishes it. Older versions use copyToPublicDirectory,
 * which copies the file into a public folder and asks the media scanner to index the copy.
 * mimeTypeOf supplies the MIME type from the file extension, with a fallback chosen by the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MediaSaver {
    public final Context context;
    public final ContentResolver appContext;

    public MediaSaver(Context context) {
        this.context = context;
        this.appContext = context.getContentResolver();
    }

    /**
     * Returns true only when the row was created, the whole file was copied and the pending flag
     * was cleared. RELATIVE_PATH and IS_PENDING are SDK 29 columns, and both callers come here
     * only on SDK 29 or later.
     */
    public final boolean insertIntoMediaStore(File file, Uri collection, String mimeType, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        // A pending row stays hidden from other apps while its bytes are still being written.
        values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(1));

        ContentResolver resolver = this.appContext;
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return false;

        try {
            OutputStream out = resolver.openOutputStream(uri);
            // Thrown inside the try, so the row just inserted is still deleted below.
            if (out == null) throw new IOException("Cannot open output stream: " + uri);
            try {
                FileInputStream input = new FileInputStream(file);
                try {
                    DelayHelper.copy(input, out);
                } catch (Throwable e) {
                    // On a copy failure the input and the error go to closeFinally, and the error
                    // is rethrown so the outer handlers also close the output and delete the row.
                    AppUtilKt.closeFinally(input, e);
                    throw e;
                }
                input.close();
                out.flush();
            } catch (Throwable e) {
                AppUtilKt.closeFinally(out, e);
                throw e;
            }
            out.close();

            // The map is cleared so that the update changes only IS_PENDING; setting it to 0
            // publishes the item.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
            resolver.update(uri, values, null, null);
            return true;
        } catch (Throwable e) {
            try {
                resolver.delete(uri, null, null);
            } catch (Throwable ignored) {
                // ignore delete failure
            }
        }
        return false;
    }

    /**
     * Entries must be PhotoEntry instances. Paths that are not regular files are skipped silently,
     * and false is returned if none remain. Files are saved in order, and the first failure
     * returns false at once, leaving earlier files saved.
     */
    public final boolean saveImages(List photoEntries) {
        // Map PhotoEntry -> File
        ArrayList<File> files = new ArrayList<File>(Lists.collectionSizeOrDefault(photoEntries, 10));
        for (Object o : photoEntries) {
            PhotoEntry entry = (PhotoEntry) o;
            files.add(new File(entry.path));
        }

        ArrayList<File> filtered = new ArrayList<File>();
        for (File f : files) if (f.isFile()) filtered.add(f);
        if (filtered.isEmpty()) return false;

        for (Object o : filtered) {
            File f = (File) o;
            boolean ok;
            if (Build.VERSION.SDK_INT >= 29) {
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // These getClass() calls only force a NullPointerException when the value is null.
                collection.getClass();
                String mime = mimeTypeOf(f, "image/jpeg");
                String relative = Environment.DIRECTORY_DCIM + "/ScanVault";
                ok = insertIntoMediaStore(f, collection, mime, relative);
            } else {
                String publicDir = Environment.DIRECTORY_DCIM;
                publicDir.getClass();
                ok = copyToPublicDirectory(f, publicDir, "ScanVault");
            }
            if (!ok) return false;
        }
        return true;
    }

    /**
     * Copies the file under the public directory, inside subDir when it is non-null, keeping its
     * name. A folder that is missing and cannot be created gives false, and any throwable is
     * turned into false through Failure. The media scan is only requested, not awaited.
     */
    public final boolean copyToPublicDirectory(File file, String publicDir, String subDir) {
        Object result;
        try {
            File dir = Environment.getExternalStoragePublicDirectory(publicDir);
            if (subDir != null) {
                dir = new File(dir, subDir);
            }
            if (!dir.exists() && !dir.mkdirs()) return false;

            File out = new File(dir, file.getName());
            FileUtils.copyTo(file, out, true);

            MediaScannerConnection.scanFile(
                    this.context,
                    new String[]{out.getAbsolutePath()},
                    null,
                    null);
            result = Boolean.TRUE;
        } catch (Throwable t) {
            result = new Failure(t);
        }

        if (result instanceof Failure) {
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }

    /**
     * Null info, a null path or a path that is not a regular file gives false without touching
     * storage; otherwise the video goes straight into Movies, with no subfolder.
     */
    public final boolean saveVideo(FileInfo fileInfo) {
        if (fileInfo == null) return false;
        if (fileInfo.path == null) return false;
        File file = new File(fileInfo.path);
        if (!file.isFile()) return false;

        if (Build.VERSION.SDK_INT >= 29) {
            Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            collection.getClass();
            String mime = mimeTypeOf(file, "video/mp4");
            String relative = Environment.DIRECTORY_MOVIES;
            relative.getClass();
            return insertIntoMediaStore(file, collection, mime, relative);
        }

        String publicDir = Environment.DIRECTORY_MOVIES;
        publicDir.getClass();
        return copyToPublicDirectory(file, publicDir, null);
    }

    /**
     * For example, a file with no extension, or with one that MimeTypeMap does not know or maps to
     * a blank string, gets the fallback. Locale.US keeps the lowercasing independent of the device
     * language.
     */
    public static String mimeTypeOf(File file, String fallback) {
        String ext = FileUtils.extension(file);
        Locale US = Locale.US;
        US.getClass();
        String lower = ext.toLowerCase(US);
        lower.getClass();
        if (StringUtils.isBlank(lower)) return fallback;

        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lower);
        if (mime == null) return fallback;

        if (StringUtils.isBlank(mime)) mime = null;
        if (mime == null) return fallback;

        return mime;
    }
}
