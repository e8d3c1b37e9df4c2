// Stand-in for the minified name of Sentry's entry class (io.sentry.Sentry in Sentry 7.14 keeps this
// value private): f is the time (ms) at which the SDK's class was loaded, the reference point of the
// startup clean-up of old profiling traces (app.dispatch5.TaskDispatcher kind 12).
package io.sentry;

public final class f4_2 {
    public static final long f = System.currentTimeMillis();

    private f4_2() {
    }
}
