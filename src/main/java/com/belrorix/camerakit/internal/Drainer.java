// The SDK's queue-drain coordinator: an inner subscriber asks it to drain after each item or end it queues.
package com.belrorix.camerakit.internal;

public interface Drainer {
    void drain();
}
