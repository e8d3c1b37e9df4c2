package com.belrorix.camerakit.internal;

/**
 * The camera SDK's key for a track an extractor asks its output for.
 */
public final class TrackId {
    public final int id;
    public final boolean metadata;

    public TrackId(int id, boolean metadata) {
        this.id = id;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackId)) {
            return false;
        }
        TrackId other = (TrackId) o;
        return id == other.id && metadata == other.metadata;
    }

    @Override
    public int hashCode() {
        return id * 31 + (metadata ? 1 : 0);
    }
}
