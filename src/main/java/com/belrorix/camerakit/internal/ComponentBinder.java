// Stands for the SDK's component binder: attach() binds a diagnostics component and gives back the handle that unbinds it.
package com.belrorix.camerakit.internal;

public interface ComponentBinder {
    Object attach(ScreenStateSource component);
}
