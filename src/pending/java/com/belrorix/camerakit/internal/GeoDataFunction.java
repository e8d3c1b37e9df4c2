/*
 * Turns a LandmarkerStub into a geo-data call through GrpcLandmarkerHandler.callMethod, with kind
 * choosing the call: 0 gives readGeoData with CallKind.READ, and any other value gives
 * queryGeoData with CallKind.QUERY.
 */
package com.belrorix.camerakit.internal;

public final class GeoDataFunction implements Function3 {
    public final int kind;
    public final GrpcLandmarkerHandler owner;
    public final BridgeRequest service;

    public GeoDataFunction(GrpcLandmarkerHandler grpcLandmarkerHandler, BridgeRequest bridgeRequest, int i) {
        // kind is fixed at construction, so an instance makes the same kind of call on every
        // apply.
        this.kind = i;
        this.owner = grpcLandmarkerHandler;
        this.service = bridgeRequest;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                LandmarkerStub stub = (LandmarkerStub) obj;
                Preconditions.G(stub, "stub");
                CallKind callKind = CallKind.READ;
                return GrpcLandmarkerHandler.callMethod(this.owner, stub, this.service, "readGeoData", callKind);
            }
            // Kind 1, 2 or any negative value takes this branch.
            default: {
                LandmarkerStub stub = (LandmarkerStub) obj;
                Preconditions.G(stub, "stub");
                CallKind callKind = CallKind.QUERY;
                return GrpcLandmarkerHandler.callMethod(this.owner, stub, this.service, "queryGeoData", callKind);
            }
        }
    }
}
