// Stand-in for a minified class of Sentry's Android SDK under the name the code calls (the served
// sentry-android-core 7.14 has no class with this member): h(boolean) is its timed stop of a
// running profiling chunk, restarting the next one when asked. Profiling and sending profiles to
// Sentry's service are not rebuilt, so there is no chunk to stop.
package io.sentry.android.core;

public class i_2 {
    public void h(boolean restart) {
    }
}
