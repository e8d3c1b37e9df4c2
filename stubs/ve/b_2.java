// Stand-in for Play services' pay button creator proxy under the minified name the app's code names
// (Play services is not served in this form). Only what app.payment3.PayButtonFactory uses.
package ve;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.button.ButtonOptions;

/** Calls the remote pay button creator behind a binder: N asks it for a button view. */
public class b_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int code;

    public b_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The button view the creator makes for options, wrapped; the calling context goes in context. */
    public wd.b_2 N(wd.b_2 context, ButtonOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeStrongBinder(context.a instanceof IBinder ? (IBinder) context.a : null);
            data.writeInt(options.a);
            data.writeInt(options.b);
            data.writeInt(options.c);
            data.writeString(options.d);
            remote.transact(code, data, reply, 0);
            reply.readException();
            return wd.b_2.K(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
