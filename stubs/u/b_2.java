// Stand-in for a minified class of the browser's custom tabs client (androidx.browser, not served in
// this form; the browser's custom tabs service is an outside program and is not rebuilt).
// The session callback the service calls back on; it takes no calls here.
package u;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b_2 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
