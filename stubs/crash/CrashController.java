// Stand-in for the embedded crash reporter's controller (not rebuilt): the crash marker file, the current session and the native reporter.
package crash;

import marker.CrashMarker;

public final class CrashController {
    public final CrashMarker crashMarker;
    public final NativeCrashReporter nativeReporter;
    private final String sessionId;

    public CrashController(CrashMarker crashMarker, NativeCrashReporter nativeReporter, String sessionId) {
        this.crashMarker = crashMarker;
        this.nativeReporter = nativeReporter;
        this.sessionId = sessionId;
    }

    /** The id of the session being recorded, or null when none is open. */
    public String currentSessionId() {
        return sessionId;
    }
}
