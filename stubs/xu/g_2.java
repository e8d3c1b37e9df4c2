// Stand-in for a minified class of the Insider SDK (its stream helpers; the SDK is not served on Maven
// Central and an analytics service is not rebuilt), under the name the app's code names: h closes a
// stream that may be null, and logs a failure to close it for the class source.
package xu;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

public final class g_2 {
    private g_2() {
    }

    public static void h(Class<?> source, Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.w("Insider", source.getSimpleName(), e);
        }
    }
}
