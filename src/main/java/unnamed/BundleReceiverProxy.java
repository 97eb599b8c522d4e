/*
 * Wraps an IBinder and exposes one call, r, which puts the Bundle into a parcel from G using nbb.b
 * and passes that parcel to H with the value 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends uqa implements zeb {
    @Override
    public final void r(Bundle bundle) {
        Parcel parcel = G();
        nbb.b(parcel, bundle);
        H(1, parcel);
    }

    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte) 4);
    }
}
