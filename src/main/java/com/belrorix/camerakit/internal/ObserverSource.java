// Stands for the camera SDK's own reactive library: a source that one inner subscriber observes.
package com.belrorix.camerakit.internal;

public interface ObserverSource {
    void observe(InnerSubscriber4 subscriber);
}
