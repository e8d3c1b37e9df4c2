// Stands for the SDK's host environment that a lens resource holder is made in; the holder keeps it and reads nothing from it.
package com.belrorix.camerakit.internal;

public interface HostEnvironment {
}
