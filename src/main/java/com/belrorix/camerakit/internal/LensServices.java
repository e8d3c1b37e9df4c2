// Stands for the SDK's lens services that the lens core setup is built with (the lens core provider's value).
package com.belrorix.camerakit.internal;

public interface LensServices {
}
