// Stands for the camera SDK's item consumer role that BoundedPool takes on (read from the call shape): it is
// handed each item.
package com.belrorix.camerakit.internal;

public interface ItemConsumer {
    void accept(Object item);
}
