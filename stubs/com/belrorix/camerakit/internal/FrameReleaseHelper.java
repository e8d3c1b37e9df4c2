// Stands for the SDK media player's video frame release timing (FrameReleaseHelper): the display's vsync
// period and the offset frames are released at, in nanoseconds, unset (C.TIME_UNSET) until the display is read.
package com.belrorix.camerakit.internal;

public class FrameReleaseHelper {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
