/*
 * Stand-in for a crash-report SDK's close helper (the crash-report service is not rebuilt): closes
 * a stream, logging instead of throwing when closing fails.
 */
package common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
    private Closeables() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
