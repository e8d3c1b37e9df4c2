// Stands for the camera SDK's item sequence marker type (a role some merged classes take on).
package com.belrorix.camerakit.internal;

public interface ItemSequence {
}
