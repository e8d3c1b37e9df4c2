/*
 * Stand-in for Play services' proxy of the reCAPTCHA base service (minified in the code; the service
 * is not rebuilt): sends a written parcel to the service's binder under a transaction code.
 */
package recaptcha;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RecaptchaServiceProxy implements IInterface {
    private final IBinder remote;

    public RecaptchaServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends data under the code and recycles it; a failure the service reports is thrown here. */
    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
