/*
 * Stand-in for Compose's duration-based vectorized animation spec (Compose is not served on Maven
 * Central), under the name the code imports: how a vector value (spec.Frame) moves from an initial
 * value to a target over time. getDurationSeconds is the delay, in milliseconds, before it starts.
 */
package animation;

import spec.Frame;

public interface Timeline {
    /** Whether the animation runs for ever. */
    boolean isEnabled();

    int getDurationMillis();

    int getDurationSeconds();

    long getDurationNanos(Frame initialValue, Frame targetValue, Frame initialVelocity);

    /** The value at the play time. */
    Frame selectFrame(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity);

    /** The velocity at the play time. */
    Frame blendFrames(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity);

    /** The velocity at the end. */
    Frame pickFrame(Frame initialValue, Frame targetValue, Frame initialVelocity);
}
