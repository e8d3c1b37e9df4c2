// Stands for the camera SDK's lens event posted on a lens core's event bus, that a lens session listens for.
package com.belrorix.camerakit.internal;

public class LensEvent3 {
}
