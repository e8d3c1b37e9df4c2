// Stand-in for a minified class of the Insider SDK (its logger; the SDK is not served on Maven Central
// and an analytics service is not rebuilt), under the name the app's code names: b logs an error that
// the class source caught.
package zu;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void b(Class<?> source, Throwable error) {
        Log.w("Insider", source.getSimpleName(), error);
    }
}
