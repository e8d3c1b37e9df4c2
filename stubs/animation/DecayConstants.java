/*
 * Stand-in for the fling decay constant of Compose's fling calculator (Compose is not served on Maven
 * Central), under the name the code gives it: the deceleration rate of Android's scroller physics,
 * ln(0.78) / ln(0.9).
 */
package animation;

public final class DecayConstants {
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    private DecayConstants() {
    }
}
