/*
 * Holds one lens's performance measurements as an immutable value, keyed by lens id. It covers
 * frame and GPU timings, tracking, engine and script times, load and unload times, frame rates and
 * their deviations, a recording flag and three inference times. equals compares every field, with
 * doubles compared through Double.compare, and toString prints every field.
 */
package com.belrorix.camerakit.internal;

public final class LensPerformanceMetrics {

    /**
     * equals compares it with Intrinsics.areEqual, but hashCode reads lensId.text directly, so
     * hashing needs a non-null lensId.
     */
    public final NonEmptyString lensId;
    public final double lensFrame;
    public final double lensFrameWarm;
    public final double lensFrameStartup;
    public final double lensGpuFrame;
    public final double lensGpuFrameWarm;
    public final double lensTrackingTime;
    public final double lensEngineTime;
    public final double lensScriptTime;
    public final double ratioSlowFrames;
    public final double lensLoadTime;
    public final double lensLoadTimeAndFiveFrames;
    public final double lensLoadTimeAndTwentyFrames;
    public final double lensUnloadTime;
    public final double lensFps;
    public final double lensFpsWarm;
    public final double lensFrameStdDev;
    public final double lensFrameStdDevWarm;
    public final double lensFirstFrame;
    /**
     * The only boolean field; equals compares it with ==, and hashCode adds it as 1 or 0.
     */
    public final boolean recording;
    /**
     * This and the next two fields are the only ones named in milliseconds; the class checks and
     * converts no units.
     */
    public final double fastdnnLibdnnInferenceTimeMs;
    public final double fastdnnGpuInferenceTimeMs;
    public final double fastdnnOtherAcceleratorInferenceTimeMs;

    /**
     * Stores each argument exactly as given, with no validation, so times, rates and ratios may be
     * negative, NaN or infinite.
     */
    public LensPerformanceMetrics(NonEmptyString lensId, double lensFrame, double lensFrameWarm, double lensFrameStartup,
                                  double lensGpuFrame, double lensGpuFrameWarm, double lensTrackingTime,
                                  double lensEngineTime, double lensScriptTime, double ratioSlowFrames,
                                  double lensLoadTime, double lensLoadTimeAndFiveFrames,
                                  double lensLoadTimeAndTwentyFrames, double lensUnloadTime, double lensFps,
                                  double lensFpsWarm, double lensFrameStdDev, double lensFrameStdDevWarm,
                                  double lensFirstFrame, boolean recording, double fastdnnLibdnnInferenceTimeMs,
                                  double fastdnnGpuInferenceTimeMs, double fastdnnOtherAcceleratorInferenceTimeMs) {
        this.lensId = lensId;
        this.lensFrame = lensFrame;
        this.lensFrameWarm = lensFrameWarm;
        this.lensFrameStartup = lensFrameStartup;
        this.lensGpuFrame = lensGpuFrame;
        this.lensGpuFrameWarm = lensGpuFrameWarm;
        this.lensTrackingTime = lensTrackingTime;
        this.lensEngineTime = lensEngineTime;
        this.lensScriptTime = lensScriptTime;
        this.ratioSlowFrames = ratioSlowFrames;
        this.lensLoadTime = lensLoadTime;
        this.lensLoadTimeAndFiveFrames = lensLoadTimeAndFiveFrames;
        this.lensLoadTimeAndTwentyFrames = lensLoadTimeAndTwentyFrames;
        this.lensUnloadTime = lensUnloadTime;
        this.lensFps = lensFps;
        this.lensFpsWarm = lensFpsWarm;
        this.lensFrameStdDev = lensFrameStdDev;
        this.lensFrameStdDevWarm = lensFrameStdDevWarm;
        this.lensFirstFrame = lensFirstFrame;
        this.recording = recording;
        this.fastdnnLibdnnInferenceTimeMs = fastdnnLibdnnInferenceTimeMs;
        this.fastdnnGpuInferenceTimeMs = fastdnnGpuInferenceTimeMs;
        this.fastdnnOtherAcceleratorInferenceTimeMs = fastdnnOtherAcceleratorInferenceTimeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make equals
        // asymmetric.
        if (!(obj instanceof LensPerformanceMetrics)) {
            return false;
        }
        LensPerformanceMetrics lensPerformanceMetrics = (LensPerformanceMetrics) obj;
        // Double.compare rather than == makes two NaN values equal and tells 0.0 apart from -0.0.
        // So equals stays reflexive for NaN fields, and a NaN metric does not make an object
        // unequal to itself.
        return Intrinsics.areEqual(lensId, lensPerformanceMetrics.lensId)
                && Double.compare(lensFrame, lensPerformanceMetrics.lensFrame) == 0
                && Double.compare(lensFrameWarm, lensPerformanceMetrics.lensFrameWarm) == 0
                && Double.compare(lensFrameStartup, lensPerformanceMetrics.lensFrameStartup) == 0
                && Double.compare(lensGpuFrame, lensPerformanceMetrics.lensGpuFrame) == 0
                && Double.compare(lensGpuFrameWarm, lensPerformanceMetrics.lensGpuFrameWarm) == 0
                && Double.compare(lensTrackingTime, lensPerformanceMetrics.lensTrackingTime) == 0
                && Double.compare(lensEngineTime, lensPerformanceMetrics.lensEngineTime) == 0
                && Double.compare(lensScriptTime, lensPerformanceMetrics.lensScriptTime) == 0
                && Double.compare(ratioSlowFrames, lensPerformanceMetrics.ratioSlowFrames) == 0
                && Double.compare(lensLoadTime, lensPerformanceMetrics.lensLoadTime) == 0
                && Double.compare(lensLoadTimeAndFiveFrames, lensPerformanceMetrics.lensLoadTimeAndFiveFrames) == 0
                && Double.compare(lensLoadTimeAndTwentyFrames, lensPerformanceMetrics.lensLoadTimeAndTwentyFrames) == 0
                && Double.compare(lensUnloadTime, lensPerformanceMetrics.lensUnloadTime) == 0
                && Double.compare(lensFps, lensPerformanceMetrics.lensFps) == 0
                && Double.compare(lensFpsWarm, lensPerformanceMetrics.lensFpsWarm) == 0
                && Double.compare(lensFrameStdDev, lensPerformanceMetrics.lensFrameStdDev) == 0
                && Double.compare(lensFrameStdDevWarm, lensPerformanceMetrics.lensFrameStdDevWarm) == 0
                && Double.compare(lensFirstFrame, lensPerformanceMetrics.lensFirstFrame) == 0
                && recording == lensPerformanceMetrics.recording
                && Double.compare(fastdnnLibdnnInferenceTimeMs, lensPerformanceMetrics.fastdnnLibdnnInferenceTimeMs) == 0
                && Double.compare(fastdnnGpuInferenceTimeMs, lensPerformanceMetrics.fastdnnGpuInferenceTimeMs) == 0
                && Double.compare(fastdnnOtherAcceleratorInferenceTimeMs, lensPerformanceMetrics.fastdnnOtherAcceleratorInferenceTimeMs) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the id text's hash times 31. It then folds in the eighteen doubles from
        // lensFrame to lensFirstFrame in declaration order, each Checks.hashDouble call taking the
        // running value and the next double.
        int b = Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(Checks.hashDouble(lensId.text.hashCode() * 31, lensFrame), lensFrameWarm), lensFrameStartup), lensGpuFrame), lensGpuFrameWarm), lensTrackingTime), lensEngineTime), lensScriptTime), ratioSlowFrames), lensLoadTime), lensLoadTimeAndFiveFrames), lensLoadTimeAndTwentyFrames), lensUnloadTime), lensFps), lensFpsWarm), lensFrameStdDev), lensFrameStdDevWarm), lensFirstFrame);
        int recordingHash = recording ? 1 : 0;
        // Adds the recording flag (1 when true, 0 when false), multiplies by 31, then folds in the
        // first two inference times the same way.
        int b1 = Checks.hashDouble(Checks.hashDouble((b + (recordingHash != 0 ? 1 : recordingHash)) * 31, fastdnnLibdnnInferenceTimeMs), fastdnnGpuInferenceTimeMs);
        // The last double is folded directly: its 64-bit pattern is XORed with its upper 32 bits
        // and cut to an int, as Double.hashCode does. The result is added without a further
        // multiply, so a value of 0.0 contributes 0.
        long doubleToLongBits = Double.doubleToLongBits(fastdnnOtherAcceleratorInferenceTimeMs);
        return (int) (doubleToLongBits ^ doubleToLongBits >>> 32) + b1;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order under the prefix "Lens(" rather than the class
        // name, so log searches should use that prefix.
        return "Lens(lensId=" + this.lensId + ", lensFrame=" + this.lensFrame + ", lensFrameWarm=" + this.lensFrameWarm + ", lensFrameStartup=" + this.lensFrameStartup + ", lensGpuFrame=" + this.lensGpuFrame + ", lensGpuFrameWarm=" + this.lensGpuFrameWarm + ", lensTrackingTime=" + this.lensTrackingTime + ", lensEngineTime=" + this.lensEngineTime + ", lensScriptTime=" + this.lensScriptTime + ", ratioSlowFrames=" + this.ratioSlowFrames + ", lensLoadTime=" + this.lensLoadTime + ", lensLoadTimeAndFiveFrames=" + this.lensLoadTimeAndFiveFrames + ", lensLoadTimeAndTwentyFrames=" + this.lensLoadTimeAndTwentyFrames + ", lensUnloadTime=" + this.lensUnloadTime + ", lensFps=" + this.lensFps + ", lensFpsWarm=" + this.lensFpsWarm + ", lensFrameStdDev=" + this.lensFrameStdDev + ", lensFrameStdDevWarm=" + this.lensFrameStdDevWarm + ", lensFirstFrame=" + this.lensFirstFrame + ", recording=" + this.recording + ", fastdnnLibdnnInferenceTimeMs=" + this.fastdnnLibdnnInferenceTimeMs + ", fastdnnGpuInferenceTimeMs=" + this.fastdnnGpuInferenceTimeMs + ", fastdnnOtherAcceleratorInferenceTimeMs=" + this.fastdnnOtherAcceleratorInferenceTimeMs + ')';
    }
}
