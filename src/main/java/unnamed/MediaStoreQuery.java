/*
 * Queries a ContentResolver with newest date_modified first and maps each row to a list element
 * through mapper. A null cursor yields kw2.a. A SecurityException or IllegalArgumentException also
 * yields kw2.a, after a warning log under the tag feature.scan.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

public final class MediaStoreQuery {
    public final ContentResolver resolver;

    public MediaStoreQuery(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.getClass();
        this.resolver = contentResolver;
    }

    public final List queryMedia(String source, Uri uri, String[] imageProjection, ml3 mapper) throws IOException {
        try {
            Cursor imageCursor = resolver.query(uri, imageProjection, null, null, "date_modified DESC");
            if (imageCursor == null) {
                return kw2.a;
            }

            qq4 result;
            try {
                qq4 items = un1.K();
                // Rows are added in cursor order, so the list keeps the date_modified sort.
                while (imageCursor.moveToNext()) {
                    items.add(mapper.invoke(imageCursor));
                }
                result = un1.G(items);
            } catch (Throwable cursor_throwable) {
                // Close the cursor while keeping the original failure, then rethrow it.
                jib.o(imageCursor, cursor_throwable);
                // A SecurityException or IllegalArgumentException rethrown from mapper reaches the
                // outer handlers and is logged. Any other throwable leaves the method.
                throw cursor_throwable;
            }

            imageCursor.close();
            return result;
        } catch (SecurityException e) {
            // Priority 5 plus the source label and the error text identify which query failed.
            l05.c(5, "feature.scan", pv0.n("query MediaStore failed:source=", source, ",error=", qqa.O(e)));
        } catch (IllegalArgumentException e) {
            l05.c(5, "feature.scan", pv0.n("query MediaStore failed:source=", source, ",error=", qqa.O(e)));
        }

        return kw2.a;
    }
}
