/*
 * Holds an importance value and an enabled flag, passing both to DownloadProgress and exposing
 * them through its overrides. Importance must lie in 0 to 1000 inclusive.
 */
package com.belrorix.camerakit.internal;

public final class ImportanceConfig extends DownloadProgress {
    public final boolean enabled;
    public final long importance;

    public ImportanceConfig(long importance, boolean enabled) {
        super(importance, enabled);
        this.importance = importance;
        this.enabled = enabled;
        // The check runs after super and the field stores, so 1001 throws with "Unexpected
        // importance of [1001], it should be in between 0 and 1000".
        if (importance < 0 || importance > 1000) {
            StringBuilder append3 = new StringBuilder().append("Unexpected importance of [");
            throw new IllegalArgumentException(append3.append(this.importance).append("], it should be in between 0 and 1000").toString().toString());
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final long getImportance() {
        return this.importance;
    }
}
