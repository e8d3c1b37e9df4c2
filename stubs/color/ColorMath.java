/*
 * Stand-in for the animation library's colour blending (not served on Maven Central), under the
 * name the code imports: blends in linear light, so the sRGB channels are decoded before mixing and
 * encoded after.
 */
package color;

public final class ColorMath {
    private ColorMath() {
    }

    /** The colour a fraction of the way from startColor to endColor. */
    public static int blend(int startColor, float fraction, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        float alpha = mix((startColor >>> 24) / 255f, (endColor >>> 24) / 255f, fraction);
        float red = encode(mix(decode(((startColor >> 16) & 0xFF) / 255f), decode(((endColor >> 16) & 0xFF) / 255f), fraction));
        float green = encode(mix(decode(((startColor >> 8) & 0xFF) / 255f), decode(((endColor >> 8) & 0xFF) / 255f), fraction));
        float blue = encode(mix(decode((startColor & 0xFF) / 255f), decode((endColor & 0xFF) / 255f), fraction));
        return (Math.round(alpha * 255f) << 24) | (Math.round(red * 255f) << 16) | (Math.round(green * 255f) << 8) | Math.round(blue * 255f);
    }

    private static float mix(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** sRGB to linear light. */
    private static float decode(float channel) {
        return channel <= 0.04045f ? channel / 12.92f : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4);
    }

    /** Linear light to sRGB. */
    private static float encode(float linear) {
        return linear <= 0.0031308f ? linear * 12.92f : (float) (1.055 * Math.pow(linear, 1 / 2.4) - 0.055);
    }
}
