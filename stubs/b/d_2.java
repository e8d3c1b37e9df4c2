// Stand-in for a minified class of the browser's custom tabs client (androidx.browser, not served in
// this form; the browser's custom tabs service is an outside program and is not rebuilt).
// The connected service's binder. No browser service runs here, so a call only checks that the
// binder is still alive and sends nothing.
package b;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

public class d_2 implements b_2 {
    private final IBinder remote;

    public d_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public boolean b(Object callback) {
        return remote.isBinderAlive();
    }

    @Override
    public boolean a(Object callback, Uri uri, Bundle extras) {
        return remote.isBinderAlive();
    }
}
