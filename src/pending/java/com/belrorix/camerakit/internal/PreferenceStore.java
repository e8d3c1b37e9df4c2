// The SDK's store kept in shared preferences, whose "*_updated_at" timestamps TimedCleanupTask kind 1 prunes when they
// are older than its cutoff; read from the call shape.
package com.belrorix.camerakit.internal;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
