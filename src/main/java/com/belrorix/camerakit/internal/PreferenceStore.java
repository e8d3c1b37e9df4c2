// The SDK's store kept in shared preferences, whose "*_updated_at" timestamps TimedCleanupTask kind 1 prunes when they
// are older than its cutoff; read from the call shape.
package com.belrorix.camerakit.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class PreferenceStore implements PersistenceRepository {
    public final SharedPreferences preferences;
    /** Where the store's cleanup runs (MappingFunction kind 1); null runs it at once. */
    public final Executor value;

    public PreferenceStore(SharedPreferences preferences) {
        this(preferences, null);
    }

    public PreferenceStore(SharedPreferences preferences, Executor value) {
        this.preferences = preferences;
        this.value = value;
    }
}
