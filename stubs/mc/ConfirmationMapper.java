// Stand-in for the analytics SDK's exception analyzer, under the renamed name the app calls (the
// crash-report service is not rebuilt): it writes the throwable to the log.
package mc;

import android.util.Log;

public final class ConfirmationMapper {
    private ConfirmationMapper() {
    }

    public static void analyze(Throwable throwable) {
        Log.w("CrashReport", "analyzed", throwable);
    }
}
