// Stands for the SDK's startable component type: each component the lenses wait on before streaming starts.
package com.belrorix.camerakit.internal;

public interface ExecutorPool {
}
