// Stands for the camera SDK's flow provider contract: turns an observable into a flow source.
package com.belrorix.camerakit.internal;

public interface FlowProvider {
    FlowSource provide(Observable3 observable);
}
