// Stand-in for Firebase Remote Config (not served on Maven Central; the config server is not
// rebuilt). Nothing is ever fetched, so activate() has nothing to apply and every key reads as
// Remote Config's static default: "" for strings, false for booleans.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** The active values; filled only by a fetch, which this stand-in never makes. */
    private final Map<String, String> active = new HashMap<>();

    /** The executor that activate() runs on after a fetch. */
    public final Executor b = kh.h_2.INSTANCE;

    /** The fetch handler; it reaches no server (see ti.f_2). */
    public final ti.f_2 f = new ti.f_2();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Applies the last fetched values; true when that changed the active ones (never here). */
    public synchronized boolean activate() {
        return false;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.get(key));
    }
}
