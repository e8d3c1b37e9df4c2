// Stand-in for the analytics SDK's crash-report record, under the renamed name the app calls (the
// crash-report service is not rebuilt): create builds the record, commit writes it to the log
// instead of queueing it for upload.
package nb;

import android.util.Log;

public final class Logger2 {
    private final Throwable throwable;
    private final Object type;

    private Logger2(Throwable throwable, Object type) {
        this.throwable = throwable;
        this.type = type;
    }

    public static Logger2 create(Throwable throwable, Object type) {
        return new Logger2(throwable, type);
    }

    public void commit() {
        Log.w("CrashReport", String.valueOf(type), throwable);
    }
}
