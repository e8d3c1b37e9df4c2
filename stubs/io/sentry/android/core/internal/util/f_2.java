// Stand-in for a class of Sentry's Android SDK under the minified name the code calls (Sentry is
// served, but not under this name). Only the member the code calls: o() registers a listener,
// kept in order of registration.
package io.sentry.android.core.internal.util;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final List<Object> listeners = new ArrayList<>();

    /** Registers a listener. */
    public void o(Object listener) {
        listeners.add(listener);
    }
}
