// Stand-in for the crash reporting SDK's thread assertions (a crash reporting service is not rebuilt), under the name the code imports: a call on the main thread is reported to the log, and the work goes on.
package threading;

import android.os.Looper;
import android.util.Log;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Work that must not run on the main thread. */
    public static void assertBackgroundThread() {
        reportIfMain("Must not be called on the main thread");
    }

    /** Work that blocks (network, disk) and so must not run on the main thread. */
    public static void assertBlockingThread() {
        reportIfMain("Must not block the main thread");
    }

    private static void reportIfMain(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("ThreadChecks", message + " (" + Thread.currentThread().getName() + ")");
        }
    }
}
