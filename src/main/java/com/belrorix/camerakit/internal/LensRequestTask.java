// Stands for the SDK's task that handles one lens bridge request once its lens is resolved (LocationAwareProcessor
// kind 23); read from the call shape: for the resolved lens it gives the lens paired with the request.
package com.belrorix.camerakit.internal;

public final class LensRequestTask implements Function3 {
    public final LensRequestHandler handler;
    public final BridgeRequest request;

    public LensRequestTask(LensRequestHandler handler, BridgeRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Object apply(Object lens) {
        return new Pair2(lens, this.request);
    }
}
