/*
 * Immutable record of one lens's performance measurements: the lens id, a recording flag, eighteen
 * timing and frame-rate figures, and a timestamp. equals, hashCode and toString walk the fields in
 * the order the constructor assigns them. getTimeMillis exposes the stored timestamp to the
 * BusinessMetric base.
 */
package com.belrorix.camerakit.internal;

import strings.HashUtil;

public final class LensProfile extends BusinessMetric {
    public final double badFrames;
    public final double engineTimeMillis;
    public final double firstFrameMillis;
    public final double fps;
    public final double fpsWarm;
    public final double frameTimeMillis;
    public final double frameTimeStandardDeviation;
    public final double frameTimeWarmMillis;
    public final double frameTimeWarmStandardDeviation;
    public final double gpuTimeMillis;
    public final double gpuTimeWarmMillis;
    public final String lensId;
    public final double loadTimeAndFiveFramesMillis;
    public final double loadTimeAndTwentyFramesMillis;
    public final double loadTimeMillis;
    public final boolean recording;
    public final double scriptTimeMillis;
    public final double startFrameRatio;
    public final long timestamp;
    public final double trackingTimeMillis;
    public final double unloadTimeMillis;

    /**
     * The eighteen doubles are positional: d through d18 land in frameTimeMillis through fpsWarm
     * in the order written. Swapping two arguments at a call site still compiles but stores the
     * values under the wrong names.
     */
    public LensProfile(String str, boolean z, double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, double d9, double d10, double d11, double d12, double d13, double d14, double d15, double d16, double d17, double d18, long j) {
        super();
        // lensId must be non-null, and hashCode relies on this when it calls lensId.hashCode()
        // without a check.
        Preconditions.checkNotNullParameter(str, "lensId");
        this.lensId = str;
        this.recording = z;
        this.frameTimeMillis = d;
        this.frameTimeStandardDeviation = d2;
        this.frameTimeWarmMillis = d3;
        this.frameTimeWarmStandardDeviation = d4;
        this.trackingTimeMillis = d5;
        this.engineTimeMillis = d6;
        this.scriptTimeMillis = d7;
        this.badFrames = d8;
        this.firstFrameMillis = d9;
        this.startFrameRatio = d10;
        this.loadTimeMillis = d11;
        this.loadTimeAndFiveFramesMillis = d12;
        this.loadTimeAndTwentyFramesMillis = d13;
        this.unloadTimeMillis = d14;
        this.gpuTimeMillis = d15;
        this.gpuTimeWarmMillis = d16;
        this.fps = d17;
        this.fpsWarm = d18;
        this.timestamp = j;
    }

    @Override
    public final long getTimeMillis() {
        // Returns the timestamp given at construction, not the current time.
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same-reference shortcut before comparing all twenty-one fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensProfile)) {
            return false;
        }
        LensProfile lensProfile = (LensProfile) obj;
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        // For example, two profiles with NaN frameTimeMillis can still be equal, while one with
        // 0.0 and one with -0.0 are not. Every field, including the recording flag and timestamp,
        // must match for true.
        if (!Preconditions.areEqual(this.lensId, lensProfile.lensId) || this.recording != lensProfile.recording || Double.compare(this.frameTimeMillis, lensProfile.frameTimeMillis) != 0 || Double.compare(this.frameTimeStandardDeviation, lensProfile.frameTimeStandardDeviation) != 0 || Double.compare(this.frameTimeWarmMillis, lensProfile.frameTimeWarmMillis) != 0 || Double.compare(this.frameTimeWarmStandardDeviation, lensProfile.frameTimeWarmStandardDeviation) != 0 || Double.compare(this.trackingTimeMillis, lensProfile.trackingTimeMillis) != 0 || Double.compare(this.engineTimeMillis, lensProfile.engineTimeMillis) != 0 || Double.compare(this.scriptTimeMillis, lensProfile.scriptTimeMillis) != 0 || Double.compare(this.badFrames, lensProfile.badFrames) != 0 || Double.compare(this.firstFrameMillis, lensProfile.firstFrameMillis) != 0 || Double.compare(this.startFrameRatio, lensProfile.startFrameRatio) != 0 || Double.compare(this.loadTimeMillis, lensProfile.loadTimeMillis) != 0 || Double.compare(this.loadTimeAndFiveFramesMillis, lensProfile.loadTimeAndFiveFramesMillis) != 0 || Double.compare(this.loadTimeAndTwentyFramesMillis, lensProfile.loadTimeAndTwentyFramesMillis) != 0 || Double.compare(this.unloadTimeMillis, lensProfile.unloadTimeMillis) != 0 || Double.compare(this.gpuTimeMillis, lensProfile.gpuTimeMillis) != 0 || Double.compare(this.gpuTimeWarmMillis, lensProfile.gpuTimeWarmMillis) != 0 || Double.compare(this.fps, lensProfile.fps) != 0 || Double.compare(this.fpsWarm, lensProfile.fpsWarm) != 0 || this.timestamp != lensProfile.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31; the recording flag then contributes 0 or 1.
        int hashCode = this.lensId.hashCode() * 31;
        int recordingHash = this.recording ? 1 : 0;
        // Folds each double in through mixDouble in the same order equals compares them, seeded
        // with (idHash * 31 + flag) * 31. For example, an id hash of 2 with recording true gives a
        // seed of (62 + 1) * 31 = 1953.
        int combined = AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble(AbstractCollectionBase2.mixDouble((hashCode
                + (recordingHash != 0 ? 1 : recordingHash)) * 31, this.frameTimeMillis), this.frameTimeStandardDeviation), this.frameTimeWarmMillis), this.frameTimeWarmStandardDeviation), this.trackingTimeMillis), this.engineTimeMillis), this.scriptTimeMillis), this.badFrames), this.firstFrameMillis), this.startFrameRatio), this.loadTimeMillis), this.loadTimeAndFiveFramesMillis), this.loadTimeAndTwentyFramesMillis), this.unloadTimeMillis), this.gpuTimeMillis), this.gpuTimeWarmMillis), this.fps), this.fpsWarm);
        long timestamp = this.timestamp;
        // Folds the long timestamp into an int by xoring its high and low halves, then adds the
        // combined hash. For example, timestamp 0x100000005 gives 0x100000005 ^ 0x1 = 0x100000004,
        // which truncates to 4.
        return (int) (timestamp ^ timestamp >>> 32) + combined;
    }

    @Override
    public final String toString() {
        // Builds text of the form LensProfile(lensId=..., recording=..., ..., timestamp=...),
        // listing fields in constructor order.
        StringBuilder sb = new StringBuilder();
        sb.append("LensProfile(lensId=");
        sb.append(this.lensId);
        sb.append(", recording=");
        sb.append(this.recording);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(", frameTimeStandardDeviation=");
        sb.append(this.frameTimeStandardDeviation);
        sb.append(", frameTimeWarmMillis=");
        sb.append(this.frameTimeWarmMillis);
        sb.append(", frameTimeWarmStandardDeviation=");
        sb.append(this.frameTimeWarmStandardDeviation);
        sb.append(", trackingTimeMillis=");
        sb.append(this.trackingTimeMillis);
        sb.append(", engineTimeMillis=");
        sb.append(this.engineTimeMillis);
        sb.append(", scriptTimeMillis=");
        sb.append(this.scriptTimeMillis);
        sb.append(", badFrames=");
        sb.append(this.badFrames);
        sb.append(", firstFrameMillis=");
        sb.append(this.firstFrameMillis);
        sb.append(", startFrameRatio=");
        sb.append(this.startFrameRatio);
        sb.append(", loadTimeMillis=");
        sb.append(this.loadTimeMillis);
        sb.append(", loadTimeAndFiveFramesMillis=");
        sb.append(this.loadTimeAndFiveFramesMillis);
        sb.append(", loadTimeAndTwentyFramesMillis=");
        sb.append(this.loadTimeAndTwentyFramesMillis);
        sb.append(", unloadTimeMillis=");
        sb.append(this.unloadTimeMillis);
        sb.append(", gpuTimeMillis=");
        sb.append(this.gpuTimeMillis);
        sb.append(", gpuTimeWarmMillis=");
        sb.append(this.gpuTimeWarmMillis);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", fpsWarm=");
        sb.append(this.fpsWarm);
        sb.append(", timestamp=");
        // The helper receives the timestamp and ')' to finish the text.
        return HashUtil.appendLongAndChar(sb, this.timestamp, ')');
    }
}
