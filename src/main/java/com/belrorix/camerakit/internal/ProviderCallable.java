/*
 * Callable that builds a new observer on each call, bound to the owning GeoDataService's
 * lensContext and with call options whose call type is set to blocking. Kind 0 gives a
 * BroadcastObserver, and any other kind gives a TaskObserver.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final int kind;
    public final GeoDataService owner;

    public ProviderCallable(GeoDataService service, int i) {
        this.kind = i;
        this.owner = service;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                GeoDataService service = this.owner;
                // The owner is only checked here, so a null service fails when call runs, not when
                // the callable is created.
                Preconditions.checkNotNullParameter(service, "this$0");
                EventBus channel = service.lensContext;
                return new BroadcastObserver(channel, CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING));
            default:
                GeoDataService service2 = this.owner;
                Preconditions.checkNotNullParameter(service2, "this$0");
                EventBus channel2 = service2.lensContext;
                return new TaskObserver(channel2, CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING));
        }
    }
}
