// Stands for the SDK's still-image processing options that mirror the image or turn it by 180 degrees (members of the processor's option set).
package com.belrorix.camerakit.internal;

public enum RotationFlag {
    MIRROR,
    ROTATE_180
}
