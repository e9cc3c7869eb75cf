/*
 * Wraps an IBinder for Binder calls. createRequestParcel obtains a Parcel that starts with the
 * interface token, and the caller then writes arguments. transactAndRead sends it synchronously
 * and returns the reply after rethrowing any remote exception. The request parcel is recycled in
 * the finally block. The reply is recycled on a RuntimeException; otherwise the caller must
 * recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactAndRead(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
