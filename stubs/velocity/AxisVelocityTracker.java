// Stand-in for Compose's one-axis velocity tracker, under the name the app's code imports (Compose is
// a renderer and is not rebuilt). It keeps the last samples in a ring (index is the newest) and fits
// a second degree polynomial to the positions of the last 100 ms by least squares; its slope at the
// newest sample is the velocity.
package velocity;

import java.util.ArrayList;
import java.util.List;

public final class AxisVelocityTracker {
    private static final float HORIZON_MS = 100.0f;
    private static final float ASSUME_STOPPED_MS = 40.0f;

    public final DataPoint[] samples = new DataPoint[20];
    public int index = 0;

    public void addDataPoint(long time, float value) {
        index = (index + 1) % samples.length;
        samples[index] = new DataPoint(time, value);
    }

    /** The velocity in pixels per second, clamped to +/- maximumVelocity; 0 with under 2 samples. */
    public float calculateVelocity(float maximumVelocity) {
        DataPoint newest = samples[index];
        if (newest == null) {
            return 0.0f;
        }
        List<Float> times = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        int i = index;
        DataPoint previous = newest;
        do {
            DataPoint sample = samples[i];
            if (sample == null) {
                break;
            }
            float age = newest.time - sample.time;
            // Samples older than the horizon, or from before a pause in the motion, are left out.
            if (age > HORIZON_MS || previous.time - sample.time > ASSUME_STOPPED_MS) {
                break;
            }
            times.add(-age);
            values.add(sample.value);
            previous = sample;
            i = (i - 1 + samples.length) % samples.length;
        } while (i != index);
        if (times.size() < 2) {
            return 0.0f;
        }
        // The slope is per millisecond.
        float velocity = slope(times, values, Math.min(2, times.size() - 1)) * 1000.0f;
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }

    /** The linear coefficient of the least squares polynomial of degree through the points. */
    private static float slope(List<Float> x, List<Float> y, int degree) {
        int n = degree + 1;
        double[][] a = new double[n][n + 1];
        for (int k = 0; k < x.size(); k++) {
            double[] powers = new double[2 * n];
            powers[0] = 1.0;
            for (int p = 1; p < 2 * n; p++) {
                powers[p] = powers[p - 1] * x.get(k);
            }
            for (int r = 0; r < n; r++) {
                for (int c = 0; c < n; c++) {
                    a[r][c] += powers[r + c];
                }
                a[r][n] += powers[r] * y.get(k);
            }
        }
        // Gauss-Jordan elimination with partial pivoting on the normal equations.
        for (int c = 0; c < n; c++) {
            int pivot = c;
            for (int r = c + 1; r < n; r++) {
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) {
                    pivot = r;
                }
            }
            if (Math.abs(a[pivot][c]) < 1e-9) {
                return 0.0f;
            }
            double[] swap = a[c];
            a[c] = a[pivot];
            a[pivot] = swap;
            for (int r = 0; r < n; r++) {
                if (r == c) {
                    continue;
                }
                double factor = a[r][c] / a[c][c];
                for (int k = c; k <= n; k++) {
                    a[r][k] -= factor * a[c][k];
                }
            }
        }
        return (float) (a[1][n] / a[1][1]);
    }
}
