package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationListener;

/**
 * Google API call that unregisters a LocationListener from the location client. doExecute builds
 * the listener's key and removes the matching stored entry under the store's lock. When an entry
 * was found, it clears that entry and sends a removal request carrying an l6c callback bound to
 * this call.
 */
public final class n4c extends k0b {
    public final LocationListener b;

    public n4c(GoogleApiClient client, LocationListener listener) {
        super(client, (byte) 1);
        this.b = listener;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        aab locationClient = (aab) anyClient;
        ListenerHolder.ListenerKey key = ListenerHolders.createListenerKey(this.b, "LocationListener");
        l6c callback = new l6c(this);
        p9b listenerStore = locationClient.P;
        ((apb) listenerStore.a.a).b();
        r00.H(key, "Invalid null listener key");
        // The store map stays locked for both the removal and the request, and the removed entry
        // is locked separately while its inner collection is cleared.
        synchronized (listenerStore.d) {
            o9b removed = (o9b) listenerStore.d.remove(key);
            // Nothing is sent when no entry was stored under this key.
            if (removed != null) {
                synchronized (removed) {
                    removed.a.clear();
                }
                listenerStore.a.b().B(new qab(2, null, removed, null, null, callback));
            }
        }
    }
}
