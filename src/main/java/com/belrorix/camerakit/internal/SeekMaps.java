// Stands for the camera SDK's plain seek maps of its media player: Counter is the seek map of a stream that can't seek, with a known or unset duration.
package com.belrorix.camerakit.internal;

public final class SeekMaps {

    private SeekMaps() {
    }

    /** Can't seek: every position maps to the start of the stream. */
    public static final class Counter implements MediaSource {
        public final long durationUs;

        public Counter(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return this.durationUs;
        }

        @Override
        public BinaryPair frameAt(long timeUs) {
            SeekPoint start = new SeekPoint(0, 0);
            return new BinaryPair(start, start);
        }

        @Override
        public boolean isLive() {
            return false;
        }
    }
}
