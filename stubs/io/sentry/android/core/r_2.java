// Stand-in for a minified class of Sentry's Android SDK under the name the code calls (the served
// sentry-android-core 7.14 has no class with this member): a(data, timedOut) is the timed end of
// a transaction's profile. Profiling and sending profiles to Sentry's service are not rebuilt, so
// there is no profile to end.
package io.sentry.android.core;

public class r_2 {
    public void a(Object data, boolean timedOut) {
    }
}
