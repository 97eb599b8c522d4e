/*
 * A DRM session source that has no working DRM support: clear content is accepted, while any
 * protected format yields an error holder.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements DrmSessionSource
{
    @Override
    public final void setLooper(final Looper looper, final MediaItemInfo mediaItemInfo) {
    }
    
    @Override
    public final int supportLevel(final Format format) {
        // Returns 1 when the format carries DRM data and 0 when it does not.
        return (format.drmInfo != null) ? 1 : 0;
    }
    
    @Override
    public final CrashlyticsHolder acquire(final EventDispatcher eventDispatcher, final Format format) {
        // Unencrypted formats need no session, so null is returned for them and no error is
        // raised.
        if (format.drmInfo == null) {
            return null;
        }
        // Protected content always gets an error holder that wraps a DrmError with code 6001, not
        // a usable session.
        return new CrashlyticsHolder(new DrmError(6001, new UnsupportedDrmCause()), (byte)28);
    }
}
