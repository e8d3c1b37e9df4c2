/*
 * Stand-in for Compose's FloatAnimationSpec (Compose is not served on Maven Central), under the name
 * the code gives it: how one float moves from an initial value to a target over time.
 */
package spec;

public interface ComponentSpec {
    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getEndVelocity(float initialValue, float targetValue, float initialVelocity);
}
