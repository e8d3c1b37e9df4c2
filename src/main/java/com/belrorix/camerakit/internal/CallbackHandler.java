// Stands for the camera SDK's config-cache error callback (kind 1): a failure to write a cached config file is
// logged as an error of the configuration map provider; the cache holder is kept for the callback's owner.
package com.belrorix.camerakit.internal;

public final class CallbackHandler implements ValueConsumer {
    public final Object holder;
    public final int kind;

    public CallbackHandler(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        Logger2.logError("GrpcCofConfigurationMapProvider", "Failed to write cached configuration", error);
    }
}
