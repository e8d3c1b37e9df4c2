/*
 * Stand-in for Compose's FloatSpringSpec (Compose is not served on Maven Central), under the name the
 * code gives it: a float moved by a damped spring of unit mass. The displacement x from the target
 * follows x'' = -stiffness * x - 2 * dampingRatio * sqrt(stiffness) * x', solved in closed form for
 * the under-, critically and over-damped cases. The animation ends once the bound of |x| falls below
 * the visibility threshold, and a spring always ends at rest.
 */
package spec;

public final class FloatComponentSpec implements ComponentSpec {
    private static final long NANOS_PER_MILLI = 1_000_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public FloatComponentSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        double[] state = state(seconds(playTimeNanos), initialValue - targetValue, initialVelocity);
        return (float) (targetValue + state[0]);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) state(seconds(playTimeNanos), initialValue - targetValue, initialVelocity)[1];
    }

    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0f;
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double x0 = initialValue - targetValue;
        double threshold = Math.abs(visibilityThreshold);
        if (bound(0, x0, initialVelocity) < threshold) {
            return 0L;
        }
        // The bound falls for good after its peak; step in milliseconds from there.
        long millis = 0;
        while (millis < 3_600_000L && bound(millis / 1000.0, x0, initialVelocity) >= threshold) {
            millis++;
        }
        return millis * NANOS_PER_MILLI;
    }

    private static double seconds(long nanos) {
        return nanos / 1_000_000_000.0;
    }

    /** Displacement and velocity at time t (seconds) for initial displacement x0 and velocity v0. */
    private double[] state(double t, double x0, double v0) {
        double w0 = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        if (zeta < 1) {
            double wd = w0 * Math.sqrt(1 - zeta * zeta);
            double c1 = x0;
            double c2 = (v0 + zeta * w0 * x0) / wd;
            double decay = Math.exp(-zeta * w0 * t);
            double cos = Math.cos(wd * t);
            double sin = Math.sin(wd * t);
            double x = decay * (c1 * cos + c2 * sin);
            double v = decay * ((wd * c2 - zeta * w0 * c1) * cos - (wd * c1 + zeta * w0 * c2) * sin);
            return new double[] {x, v};
        } else if (zeta == 1) {
            double c1 = x0;
            double c2 = v0 + w0 * x0;
            double decay = Math.exp(-w0 * t);
            double x = (c1 + c2 * t) * decay;
            double v = (c2 - w0 * (c1 + c2 * t)) * decay;
            return new double[] {x, v};
        } else {
            double root = w0 * Math.sqrt(zeta * zeta - 1);
            double r1 = -zeta * w0 + root;
            double r2 = -zeta * w0 - root;
            double c1 = (v0 - r2 * x0) / (r1 - r2);
            double c2 = x0 - c1;
            double e1 = Math.exp(r1 * t);
            double e2 = Math.exp(r2 * t);
            return new double[] {c1 * e1 + c2 * e2, c1 * r1 * e1 + c2 * r2 * e2};
        }
    }

    /** An upper bound of |displacement| from time t on (from the peak on for the critical case). */
    private double bound(double t, double x0, double v0) {
        double w0 = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        if (zeta < 1) {
            double wd = w0 * Math.sqrt(1 - zeta * zeta);
            double c2 = (v0 + zeta * w0 * x0) / wd;
            return Math.hypot(x0, c2) * Math.exp(-zeta * w0 * t);
        } else if (zeta == 1) {
            double c2 = v0 + w0 * x0;
            double peak = Math.abs(c2) > 0 ? 1 / w0 - Math.abs(x0) / Math.abs(c2) : 0;
            double at = Math.max(t, peak);
            return (Math.abs(x0) + Math.abs(c2) * at) * Math.exp(-w0 * at);
        } else {
            double root = w0 * Math.sqrt(zeta * zeta - 1);
            double r1 = -zeta * w0 + root;
            double r2 = -zeta * w0 - root;
            double c1 = (v0 - r2 * x0) / (r1 - r2);
            double c2 = x0 - c1;
            return Math.abs(c1) * Math.exp(r1 * t) + Math.abs(c2) * Math.exp(r2 * t);
        }
    }
}
