/*
 * Holds one soft reference, and its volatile field makes replacements visible across threads.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftRefHolder {
    public volatile SoftReference cachedRef;
}
