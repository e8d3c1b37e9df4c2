// Stands for the SDK media player's clipping settings of a media item (from the start to the end: no clipping).
package com.belrorix.camerakit.internal;

public final class ClipSettings {
    public final long startPositionMs = 0L;
    public final long endPositionMs = Long.MIN_VALUE;
}
