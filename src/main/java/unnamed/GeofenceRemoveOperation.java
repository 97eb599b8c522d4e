/*
 * Removes geofences by sending a removal request to the location service in a binder transaction,
 * together with a callback stub that reports the outcome back to this operation.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.zzbq;

public final class GeofenceRemoveOperation extends GeofenceOperation {
    public final zzbq request;
    public GeofenceRemoveOperation(GoogleApiClient googleApiClient, zzbq removeRequest) {
        super(googleApiClient, (byte) 0);
        this.request = removeRequest;
    }
    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        BaseClient client = (LocationClient) anyClient;
        client.checkConnected();
        zzbq request = this.request;
        ComposeUiHelpersKt.requireNonNullWithMessage(request, "removeGeofencingRequest can't be null.");
        StatusCallbackStub callback = new StatusCallbackStub(this);
        BaseBinderProxy service = (LocationServiceProxy) client.getService();
        Parcel parcel = service.obtainParcel();
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeBinder(parcel, callback);
        service.transact(74, parcel);
    }
}
