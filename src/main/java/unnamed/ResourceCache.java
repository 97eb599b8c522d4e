/*
 * Holds an insertion-ordered map of entries guarded by lock, a volatile version starting at -1,
 * and a CacheStore built from the context.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class ResourceCache {

    public final Object lock;

    public final LinkedHashMap entries = new LinkedHashMap();

    public volatile int version = -1;

    public final CacheStore diskCache;

    public ResourceCache(Context context) {
        context.getClass();
        lock = new Object();
        diskCache = new CacheStore(context, this);
    }
}
