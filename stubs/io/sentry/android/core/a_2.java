// Stand-in for Sentry's ANR watchdog under the minified name the code uses (the real
// io.sentry.android.core.ANRWatchDog in Sentry 7.14 keeps these fields private). It holds the two
// values that the watchdog's main-thread tick (app.dispatch5.TaskDispatcher kind 14) resets: Y, the
// last time the main thread answered (uptime ms), and Z, whether an ANR was already reported.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public volatile long Y;
    public final AtomicBoolean Z = new AtomicBoolean(false);
}
