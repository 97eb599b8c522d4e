/*
 * Client-side binder proxy that packs two remote calls into a Parcel and turns each reply into a
 * WrappedObject interface. Both methods write the same four values in the same order: the wrapper
 * binder, the string, the int and then the extra binder. The remote side must read them in that
 * order. The two methods differ only in the transaction code they send.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderServiceProxy extends BaseBinderProxy {
    public BinderServiceProxy(IBinder iBinder, String descriptor, byte flag) {
        super(iBinder, descriptor, flag);
    }

    public final WrappedObject connectDevice(WrappedObjectStub wrapper, String name, int value, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelHelper.writeBinder(data, extraWrapper);
        // Sends transaction code 2; connectDeviceLegacy sends code 3 with the identical payload.
        Parcel reply = transact(2, data);
        // The strong binder is read and wrapped before the reply parcel is recycled, because a
        // recycled Parcel must not be read again.
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject connectDeviceLegacy(WrappedObjectStub wrapper, String name, int value, WrappedObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelHelper.writeBinder(data, extraWrapper);
        Parcel reply = transact(3, data);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
