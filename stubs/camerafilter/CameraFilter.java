/*
 * Stand-in for CameraX's lens-facing camera filter (camera-core is not served on Maven Central):
 * keeps the cameras that face the given way (0 front, 1 back).
 */
package camerafilter;

import java.util.ArrayList;
import java.util.List;

public class CameraFilter {
    private final int lensFacing;

    public CameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> result = new ArrayList<>();
        for (CameraInfo info : cameraInfos) {
            if (info.getLensFacing() == lensFacing) {
                result.add(info);
            }
        }
        return result;
    }
}
