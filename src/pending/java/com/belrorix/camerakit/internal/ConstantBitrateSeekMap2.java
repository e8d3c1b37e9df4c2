/*
 * Maps a presentation time to one seek position: the TimeMapper captured by source converts the
 * time, and SeekMath.interpolate fits the result to the data range, first frame offset and frame
 * duration. Duration is fixed at construction.
 */
package com.belrorix.camerakit.internal;

public final class ConstantBitrateSeekMap2 implements SeekableSource {

    public final functions.CapturingLambda source;
    public final long frameDurationUs;
    public final long durationUs;
    public final long dataStartPosition;
    public final long dataEndPosition;
    public final long firstFrameOffset;

    /**
     * Arguments arrive with frameDurationUs last, unlike the field order; swapping two long
     * arguments still compiles.
     */
    public ConstantBitrateSeekMap2(
            functions.CapturingLambda constantBitrateSource,
            long durationUs,
            long dataStartPosition,
            long dataEndPosition,
            long firstFrameOffset,
            long frameDurationUs
    ) {
        this.source = constantBitrateSource;
        this.durationUs = durationUs;
        this.dataStartPosition = dataStartPosition;
        this.dataEndPosition = dataEndPosition;
        this.firstFrameOffset = firstFrameOffset;
        this.frameDurationUs = frameDurationUs;
    }

    /**
     * Reports true for every instance, whatever the stored values.
     */
    @Override
    public final boolean isLive() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPoints frameAt(
            long mediaPresentationTimeUs
    ) {
        // source.captured must be a TimeMapper, or the cast throws ClassCastException.
        long rawPosition = ((TimeMapper) this.source.captured).map(mediaPresentationTimeUs);
        // compute the offset from the timestamp
        long normalizedFrame = SeekMath.interpolate(
                rawPosition,
                0L,
                dataStartPosition,
                dataEndPosition,
                firstFrameOffset,
                frameDurationUs
        );

        // The same point serves as both the before and the after position, so callers get no
        // bracketing pair.
        SeekPosition frameOffset = new SeekPosition(mediaPresentationTimeUs, normalizedFrame);
        return new SeekPoints(frameOffset, frameOffset);
    }

}
