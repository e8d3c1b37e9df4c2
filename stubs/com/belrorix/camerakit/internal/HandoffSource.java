// Stands for the camera SDK's hand-off source type (a role some merged classes take on): it hands what it makes to
// the emitter of a stream being subscribed.
package com.belrorix.camerakit.internal;

public interface HandoffSource {
    void requestHandoff(Emitter emitter);
}
