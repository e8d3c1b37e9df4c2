// Stands for the camera SDK's crop listener: what the crop controller hands each crop rectangle of the lens to.
package com.belrorix.camerakit.internal;

public interface CropListener {
    void onCrop(CropRect rectangle);
}
