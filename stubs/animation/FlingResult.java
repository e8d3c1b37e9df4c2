/*
 * Stand-in for the fling result of Compose's fling calculator (Compose UI is not served), under the
 * name the code gives it: how long a fling lasts, its start velocity and the distance it covers.
 */
package animation;

public final class FlingResult {
    public final long durationMillis;
    public final float initialVelocity;
    public final float distance;

    public FlingResult(long durationMillis, float initialVelocity, float distance) {
        this.durationMillis = durationMillis;
        this.initialVelocity = initialVelocity;
        this.distance = distance;
    }
}
