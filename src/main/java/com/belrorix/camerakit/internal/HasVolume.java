// Stands for the camera SDK's volume-bearing component contract: hands out the step that reads the volume.
package com.belrorix.camerakit.internal;

public interface HasVolume {
    InputTransformer getVolume();
}
