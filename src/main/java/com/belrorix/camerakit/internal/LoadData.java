// Stands for the SDK media player's media-load data: what kind of data a load carries, its track format and the media time span it covers.
package com.belrorix.camerakit.internal;

public final class LoadData {
    public final int dataType;
    public final TrackFormat format;
    public final long startTimeMs;
    public final long endTimeMs;

    public LoadData(int dataType, TrackFormat format, long startTimeMs, long endTimeMs) {
        this.dataType = dataType;
        this.format = format;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }
}
