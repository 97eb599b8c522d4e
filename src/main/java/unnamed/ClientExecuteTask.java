/*
 * Geofence operation that, on execute, checks the service connection, obtains the service proxy,
 * writes a ResultListenerStub that wraps this task into a parcel, and sends it as transaction 67.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientExecuteTask extends GeofenceOperation {

    public ClientExecuteTask(GoogleApiClient client, byte kind) {
        super(client, kind);
    }

    @Override
    public final void doExecute(Api.AnyClient client) {
        GmsServiceClient serviceClient = (GmsServiceClient) client;
        ResultListenerStub listener = new ResultListenerStub(this);
        ClientHolder holder = serviceClient.serviceConnection.holder;
        ((ConnectionCheck) holder.connectionCheck).checkConnected();
        ServiceProxy service = holder.getService();

        Parcel parcel = service.obtainParcel();
        ParcelWriter.writeBinder(parcel, listener);
        service.sendTransaction(67, parcel);
    }
}
