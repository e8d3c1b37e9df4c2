package com.belrorix.camerakit.internal;

/**
 * The camera SDK's on-subscribe action of a created stream: runs once per subscriber with that
 * subscriber's emitter.
 */
public interface SubscribeAction {
    void subscribe(Emitter emitter);
}
