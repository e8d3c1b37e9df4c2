/*
 * Stand-in for the animation library's gradient colour (not served on Maven Central), under the
 * name the code imports: the stop positions and the colour at each.
 */
package gradient;

public final class GradientStops {
    public final float[] positions;
    public final int[] colors;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
