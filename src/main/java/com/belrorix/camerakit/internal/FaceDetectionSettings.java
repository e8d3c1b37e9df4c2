/*
 * Value object holding a single speed-versus-accuracy preference, with equality and hashing both
 * defined on that one flag.
 */
package com.belrorix.camerakit.internal;

public final class FaceDetectionSettings {
    public final boolean preferSpeedOverAccuracy;

    public FaceDetectionSettings(boolean preferSpeedOverAccuracy) {
        this.preferSpeedOverAccuracy = preferSpeedOverAccuracy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FaceDetectionSettings)) {
                return false;
            }
            FaceDetectionSettings faceDetectionSettings = (FaceDetectionSettings) obj;
            return this.preferSpeedOverAccuracy == faceDetectionSettings.preferSpeedOverAccuracy;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 961 when the flag is true and 0 when it is false, since the ternary maps 1 to 1
        // and 0 to 0.
        int i = this.preferSpeedOverAccuracy ? 1 : 0;
        return (i != 0 ? 1 : i) * 961;
    }

    @Override
    public final String toString() {
        // The trailing literal always reports detectLargestFaceOnly and detectLandmarks as false;
        // neither has a field in this class.
        return io.sentry.n3.I(new StringBuilder("Settings(preferSpeedOverAccuracy="), this.preferSpeedOverAccuracy,
                ", detectLargestFaceOnly=false, detectLandmarks=false)");
    }
}
