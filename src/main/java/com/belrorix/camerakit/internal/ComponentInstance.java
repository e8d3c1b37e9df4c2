// Stands for the camera SDK's lenses component instance that a component graph's provider hands out.
package com.belrorix.camerakit.internal;

public interface ComponentInstance {
}
