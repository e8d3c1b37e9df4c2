// Stands for the camera SDK media picker's lazy provider of its media state (MediaPickerController's state bundle).
package com.belrorix.camerakit.internal;

public final class RequestFactory implements ValueProvider3 {
    public final MediaPickerController controller;

    public RequestFactory(MediaPickerController controller) {
        this.controller = controller;
    }

    @Override
    public final Object getValue2() {
        return this.controller.mediaState;
    }
}
