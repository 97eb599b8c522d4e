/*
 * Adds no behavior of its own: it passes the binder, string and byte to BinderProxyBase and
 * declares RemoteInterface.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderProxyBase implements RemoteInterface {
    public BinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
