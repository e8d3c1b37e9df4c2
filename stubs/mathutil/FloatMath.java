/*
 * Stand-in for the animation library's math helpers (not served on Maven Central), under the name
 * the code imports.
 */
package mathutil;

public final class FloatMath {
    private FloatMath() {
    }

    /** The value a fraction of the way from start to end. */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
