// Stands for the SDK's link between a lens's text input and the camera: the observer currently attached to it, if any.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputAttacher {
    public final AtomicReference observer = new AtomicReference();
}
