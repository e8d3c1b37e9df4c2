// Stands for the camera SDK's choice of what a configuration lookup gives when the key has no value.
package com.belrorix.camerakit.internal;

public interface Fallback {
}
