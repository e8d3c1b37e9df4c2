// Stands for the camera SDK's lens component marker: a part bound to one lens core.
package com.belrorix.camerakit.internal;

public interface LensComponent {
}
