/*
 * Stand-in for Compose's Density (Compose is not served on Maven Central), under the name the code
 * gives it: the screen's pixels per density-independent pixel.
 */
package units;

public interface DensityProvider {
    float getDensity();
}
