/*
 * Maps touch positions through a normalizer and returns an empty position until both the source
 * and target sizes are non-zero.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.touch.TouchConverter;

public final class TouchNormalizingConverter extends TouchConverter {

    public final PositionNormalizer positionNormalizer;
    public int pointerCount;
    /**
     * Both sizes start at 0 by 0, so normalizePosition returns emptyPosition until a caller
     * assigns them.
     */
    public Size sourceSize;
    public Size targetSize;

    public TouchNormalizingConverter(
            TouchConverter.MotionEventValidationPredicate motionEventValidationPredicate
    ) {
        super(motionEventValidationPredicate);
        this.positionNormalizer = new PositionNormalizer(motionEventValidationPredicate, this);
        this.sourceSize = new Size(0, 0);
        this.targetSize = new Size(0, 0);
    }

    // No position can be mapped until both sizes are known.
    @Override
    public final float[] normalizePosition(Object event, float f, float f2) {
        // Only sourceSize and the two coordinates reach parseGradient; the event is unused and
        // targetSize only gates the call.
        return (this.sourceSize.width == 0 || this.sourceSize.height == 0 || this.targetSize.width == 0 || this.targetSize.height == 0) ? AbstractKeyValueMatcher.emptyPosition : this.positionNormalizer.parseGradient(this.sourceSize, f, f2);
    }
}
