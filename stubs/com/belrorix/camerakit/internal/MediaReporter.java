// Stands for the SDK's media reporter of a lenses component: a disposable that the component disposes when it closes.
package com.belrorix.camerakit.internal;

public interface MediaReporter extends Disposable {
}
