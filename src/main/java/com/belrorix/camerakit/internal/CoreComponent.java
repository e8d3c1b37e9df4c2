// Stands for the camera SDK's lens core component that a lens core setup is built with.
package com.belrorix.camerakit.internal;

public interface CoreComponent {
}
