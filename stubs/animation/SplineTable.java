/*
 * Stand-in for the fling spline table of Compose's fling calculator (Compose is not served on Maven
 * Central), under the name the code gives it: the travelled fraction of a fling at evenly spaced
 * moments of its duration, from the scroller's spline (inflexion at 0.35).
 */
package animation;

public final class SplineTable {
    private static final int SAMPLES = 100;
    private static final float START_TENSION = 0.5f;
    private static final float END_TENSION = 1.0f;
    private static final float P1 = START_TENSION * 0.35f;
    private static final float P2 = 1.0f - END_TENSION * (1.0f - 0.35f);

    /** values[i] is the fraction of the distance covered at time i / 100; values[100] is 1. */
    public static final float[] values = compute();

    private SplineTable() {
    }

    private static float[] compute() {
        float[] positions = new float[SAMPLES + 1];
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x;
            float coef;
            // Bisects for the curve parameter whose time equals alpha.
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            positions[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x;
        }
        positions[SAMPLES] = 1.0f;
        return positions;
    }
}
