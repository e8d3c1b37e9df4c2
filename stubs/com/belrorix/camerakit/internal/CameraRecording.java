// The SDK's business metric for one camera recording: camera, duration (s), recording type, lens and timestamp.
package com.belrorix.camerakit.internal;

public final class CameraRecording extends BusinessMetric {
    public final int camera;
    public final double durationSec;
    public final int recordingType;
    public final String lensId;
    public final long timestamp;

    public CameraRecording(int camera, double durationSec, int recordingType, String lensId, long timestamp) {
        this.camera = camera;
        this.durationSec = durationSec;
        this.recordingType = recordingType;
        this.lensId = lensId;
        this.timestamp = timestamp;
    }

    @Override
    public final long getTimeMillis() {
        return timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraRecording)) {
            return false;
        }
        CameraRecording other = (CameraRecording) obj;
        return camera == other.camera && Double.compare(durationSec, other.durationSec) == 0
                && recordingType == other.recordingType && java.util.Objects.equals(lensId, other.lensId)
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(camera, durationSec, recordingType, lensId, timestamp);
    }

    @Override
    public final String toString() {
        return "CameraRecording(camera=" + camera + ", durationSec=" + durationSec + ", recordingType="
                + recordingType + ", lensId=" + lensId + ", timestamp=" + timestamp + ")";
    }
}
