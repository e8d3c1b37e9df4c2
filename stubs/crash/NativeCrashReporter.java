// Stand-in for the embedded crash reporter's native (NDK) part, which is not rebuilt: it answers whether a session left native crash data.
package crash;

public interface NativeCrashReporter {
    boolean hasCrashData(String sessionId);
}
