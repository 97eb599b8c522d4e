/*
 * Binder proxy implementing RemoteService; its constructor only forwards the IBinder, key and tag
 * to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BaseBinderProxy implements RemoteService {

    public BinderSession(IBinder reference, String key, byte tag) {
        super(reference, key, tag);
    }
}
