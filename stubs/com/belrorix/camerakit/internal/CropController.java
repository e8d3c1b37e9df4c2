// Stands for the SDK's crop controller: holds the listener that each crop rectangle of the lens is handed to (none while no listener is registered).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CropController {
    public final AtomicReference listenerRef = new AtomicReference();
}
