package com.belrorix.camerakit.internal;

public final class StreamTransformer implements Combiner {
    public final int kind;
    public final TextInputController owner;

    public StreamTransformer(TextInputController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object arg) {
        // Kind 0 passes a single BridgeRequest to owner.handleRequest. Any other kind maps a whole
        // request stream through ControllerMapper and wraps the result with DefaultOperator.
        switch (kind) {
            case 0: {
                BridgeRequest request = (BridgeRequest) arg;
                Intrinsics.checkNotNullParameter(request, "it");
                return this.owner.handleRequest(request);
            }
            default: {
                EventStream it = (EventStream) arg;
                Intrinsics.checkNotNullParameter(it, "requestStream");
                ObservableDispatchOperator mapped = it.map(new ControllerMapper(this.owner, 28));
                DefaultOperator identity = DefaultOperator.INSTANCE;
                return new ObservableDispatchOperator(mapped, identity, 0);
            }
        }
    }
}
