// Stand-in for Sentry's app-lifecycle watcher under the minified name the code uses (the real
// io.sentry.android.core.LifecycleWatcher in Sentry 7.14 is package-private). It is the observer
// that app.dispatch5.TaskDispatcher kind 18 removes from the process lifecycle.
package io.sentry.android.core;

import androidx.lifecycle.DefaultLifecycleObserver;

public class c0_2 implements DefaultLifecycleObserver {
}
