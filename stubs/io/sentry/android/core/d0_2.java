// Stand-in for a minified class of Sentry's Android SDK under the name the code calls (the served
// sentry-android-core 7.14 has no class with this member): f(logger) is the step that
// app.dispatch2.DispatchRunnable kind 20 runs with the SDK's logger. Nothing in the tree makes one or
// says more of it, and 7.14 has no such step, so it does nothing.
package io.sentry.android.core;

import io.sentry.ILogger;

public class d0_2 {
    public void f(ILogger logger) {
    }
}
