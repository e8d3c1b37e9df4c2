/*
 * Holds a scale and a factor that are used two ways: apply turns them into a point on the access
 * policy's media info, and computeAnimation turns a fling velocity into a duration and a distance
 * along a logarithmic decay curve.
 */
package com.belrorix.camerakit.internal;

public final class DecayInterpolator implements Function3 {

    public float scale;
    public float factor;

    public DecayInterpolator() {}

    @Override
    public Object apply(Object object) {
        LensComponents lensComponents = (LensComponents)object;
        TrackingKey accessPolicy = lensComponents.getAccessPolicy();

        MediaInfo mediaInfo = accessPolicy.getMediaInfo();
        // The float fields are truncated toward zero, so a scale of 2.7 becomes 2.
        AtPoint atPoint = new AtPoint((int)this.scale, (int)this.factor);
        return MediaUtils.create(mediaInfo, atPoint);
    }

    public animation.FlingResult computeAnimation(float velocity) {

        double computeDecayTime = computeDecayTime(velocity);

        double decayRate = animation.DecayConstants.DECELERATION_RATE;
        long duration = (long) (Math.exp(computeDecayTime / (decayRate - 1)) * 1000.0);

        // With t = 0, the duration is exp(0)·1000 = 1000 ms and the distance equals factor·scale.
        return new animation.FlingResult(duration, velocity, (float) (factor * scale * Math.exp((decayRate / (decayRate - 1))  * computeDecayTime)));
    }

    public double computeDecayTime(float velocity) {
        float[] splineValues = animation.SplineTable.values;
        // Velocity 1000 with scale·factor 350 gives ln 1 = 0, and velocity 0 gives negative
        // infinity.
        double abs = (double) (Math.abs(velocity) * 0.35f) / (scale * factor);
        return Math.log(abs);
    }

    public DecayInterpolator(int marker) {}
}
