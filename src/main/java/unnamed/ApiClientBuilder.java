/*
 * Builds the Play services API client: buildClient casts the supplied options object, then returns
 * a ServiceClient wired to the given context, looper, client config and both connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class ApiClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectionCallbacks connectionCallbacks,
                                        OnConnectionFailedListener onConnectionFailedListener) {
        // A non-null options object of any other type throws ClassCastException here.
        ClientOptions options = (ClientOptions) obj;
        return new ServiceClient(context, looper, clientConfig, connectionCallbacks, onConnectionFailedListener);
    }
}
