/*
 * Stand-in for Compose's VectorizedAnimationSpec (Compose is not served on Maven Central), under the
 * name the code gives it: how an animated vector moves from an initial value to a target over time.
 */
package anim;

import spec.Frame;

public interface AbstractBaseTask {
    boolean isInfinite();

    Frame getValueFromNanos(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity);

    Frame getVelocityFromNanos(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity);

    long getDurationNanos(Frame initialValue, Frame targetValue, Frame initialVelocity);

    Frame getEndVelocity(Frame initialValue, Frame targetValue, Frame initialVelocity);
}
