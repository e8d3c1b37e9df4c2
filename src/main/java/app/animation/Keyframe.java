/*
 * Describes one animated segment: a start and end value, up to three interpolators, and a start
 * frame with an optional end frame. getStartProgress and getEndProgress turn those frames into
 * fractions of the owning composition's frame range, computing each once and caching it in
 * startProgress and endProgress. The constructor used decides which interpolators are set. The
 * one-value and gradient constructors leave composition null, so their progress runs from 0 to 1,
 * and isStatic reports a keyframe that has no interpolator at all.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

import gradient.GradientStops;

public class Keyframe {
    public final Composition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator xInterpolator;

    public final float startFrame;
    public Float endFrame;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    /**
     * Gives the start frame's position within the composition: frames 0 to 60 with startFrame 15
     * give (15 - 0) / (60 - 0) = 0.25. Without a composition it is 0.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            float start = this.composition.startFrame;
            this.startProgress = (this.startFrame - start) / (this.composition.endFrame - start);
        }
        return this.startProgress;
    }

    /**
     * End progress is start progress plus this keyframe's length as a share of the composition.
     * With a 0 to 60 composition, startFrame 15 and endFrame 45 give 0.25 + 30 / 60 = 0.75. A null
     * endFrame means 1.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                // Going through the getter fills the start cache first if it is still unset.
                float startProgress = getStartProgress();
                double endFrameProgress =
                        (double) (this.endFrame - this.startFrame)
                                / (this.composition.endFrame - this.composition.startFrame);
                this.endProgress = (float) (startProgress + endFrameProgress);
            }
        }
        return this.endProgress;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves endFrame null, so getEndProgress for this keyframe is 1 whenever a composition is
     * set.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator endInterpolator, Interpolator xInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = xInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator startInterpolator, Interpolator endInterpolator,
                    Interpolator xInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = xInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value at both ends, spanning the widest float frame range.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(GradientStops start, GradientStops end) {
        this.composition = null;
        this.startValue = start;
        this.endValue = end;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when none of the three interpolators was given.
     */
    public final boolean isStatic() {
        return this.startInterpolator == null && this.endInterpolator == null && this.xInterpolator == null;
    }

    @Override
    public final String toString() {
        // Only startInterpolator is printed, under the label interpolator.
        return "Keyframe{" + "startValue=" + this.startValue +
                ", endValue=" + this.endValue +
                ", startFrame=" + this.startFrame +
                ", endFrame=" + this.endFrame +
                ", interpolator=" + this.startInterpolator +
                '}';
    }
}
