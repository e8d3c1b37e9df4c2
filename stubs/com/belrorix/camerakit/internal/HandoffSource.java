// Stands for the camera SDK's hand-off source marker type (a role some merged classes take on).
package com.belrorix.camerakit.internal;

public interface HandoffSource {
}
