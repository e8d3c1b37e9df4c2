// Stands for the camera SDK's three-value function that ResultMapper overrides as createSession (the persistent store
// data, the launch parameters and the user, combined into the lens request with its launch data); the member is read
// from the call shape.
package com.belrorix.camerakit.internal;

public interface LaunchDataCombiner {
    Object createSession(Object first, Object second, Object third);
}
