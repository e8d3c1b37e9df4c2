package com.belrorix.camerakit.internal;

/**
 * How urgently a lens resource is fetched: an importance from 0 to 1000 and whether the fetch is
 * enabled. Requests compare by enabled first, then by importance.
 */
public abstract class DownloadProgress implements Comparable<DownloadProgress> {
    private final long millis;
    private final boolean enabled;

    public DownloadProgress(long millis, boolean enabled) {
        this.millis = millis;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getImportance() {
        return millis;
    }

    public long getMillis() {
        return getImportance();
    }

    @Override
    public int compareTo(DownloadProgress other) {
        int byEnabled = Boolean.compare(isEnabled(), other.isEnabled());
        return byEnabled != 0 ? byEnabled : Long.compare(getImportance(), other.getImportance());
    }
}
