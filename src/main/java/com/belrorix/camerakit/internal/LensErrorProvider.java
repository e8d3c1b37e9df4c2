// Stands for the camera SDK's provider of a lens core's errors, made for each lens core.
package com.belrorix.camerakit.internal;

public final class LensErrorProvider {
}
