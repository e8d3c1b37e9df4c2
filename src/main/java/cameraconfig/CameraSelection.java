package cameraconfig;

/**
 * Which camera the preview asks for: the front one when frontFacing is set, else the back one.
 * Equal selections make equal preview requests, so a repeated one does not rebind the camera.
 */
public final class CameraSelection {
    public final boolean frontFacing;

    /** The preview's aspect ratio as an int enum (1 is its first constant, 4:3); selections don't set another. */
    public final int aspectRatio = 1;

    public CameraSelection(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CameraSelection && ((CameraSelection) obj).frontFacing == frontFacing;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(frontFacing);
    }

    @Override
    public String toString() {
        return "CameraSelection(frontFacing=" + frontFacing + ")";
    }
}
