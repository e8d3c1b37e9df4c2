// Stands for the camera SDK's flow provider contract: turns an observable into the observable source built on it.
package com.belrorix.camerakit.internal;

public interface FlowProvider {
    ObservableSource provide(Observable3 observable);
}
