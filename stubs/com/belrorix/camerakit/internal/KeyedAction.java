// The SDK's camera action that is kept one per class (the latest of a class replaces the earlier);
// here it sets the crop rectangle.
package com.belrorix.camerakit.internal;

public class KeyedAction {
    public final CropRect cropRect;

    public KeyedAction(CropRect cropRect) {
        this.cropRect = cropRect;
    }
}
