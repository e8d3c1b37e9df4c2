// The SDK's registry of subscriber handles (a subject's subscriber list): a cancelled handle takes itself out of it.
package com.belrorix.camerakit.internal;

public interface EmitterRegistry {
    void remove(CancellableEmitter emitter);
}
