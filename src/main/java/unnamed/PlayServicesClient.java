/*
 * Subclasses bq3 with a constructor that forwards its six arguments unchanged, and overrides four
 * members with fixed values, one of them a minimum APK version.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class PlayServicesClient extends bq3 {
    @Override
    public final b53[] e() {
        // Returns the ResultUtils.REQUIRED_FEATURES field itself on every call.
        return ResultUtils.REQUIRED_FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final boolean m() {
        return true;
    }

    public PlayServicesClient(Context context, Looper looper, int i, om1 clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
