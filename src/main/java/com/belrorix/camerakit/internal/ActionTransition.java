package com.belrorix.camerakit.internal;

/**
 * The SDK's action transition: the lens action before and the one now.
 */
public final class ActionTransition {
    public final BaseConfig previous;
    public final BaseConfig current;

    public ActionTransition(BaseConfig previous, BaseConfig current) {
        this.previous = previous;
        this.current = current;
    }
}
