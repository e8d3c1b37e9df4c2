// Stands for the camera SDK's small adapters that wrap one object for the API that takes it.
package com.belrorix.camerakit.internal;

public final class Adapters {
    private Adapters() {
    }

    /**
     * Wraps a target; kind 13: the media player's extractors factory handed to a progressive source,
     * which makes one extractor holder (a Triple of kind 3) per load.
     */
    public static final class Wrapper {
        public final Object target;
        public final int kind;

        /** Kind 0: wraps an action, run by the Completable it is handed to. */
        public Wrapper(Object target) {
            this(target, 0);
        }

        public Wrapper(Object target, int kind) {
            this.target = target;
            this.kind = kind;
        }

        public ExtractorHolder createExtractorHolder() {
            return new Triple((ExtractorSource) target);
        }
    }
    /**
     * Adapts one of several functions to the lookup that takes it; kind chooses which. Kind 20: a
     * Function3 applied to the value (an optional processor mapped through a factory). Kind 21: the lens
     * catalog of the main lens repository, asked of the lens service on the given stub. Kind 25: a
     * failed geo request's error turned into an error response for that request.
     */
    public static final class FunctionAdapter implements GroupRepositoryProvider, ValueProvider3 {
        public final int kind;
        public final Object first;
        public final Object second;
        public final boolean flag;

        public FunctionAdapter(Object target, int kind) {
            this(kind, target, null, false);
        }

        public FunctionAdapter(int kind, Object first, Object second, boolean flag) {
            this.kind = kind;
            this.first = first;
            this.second = second;
            this.flag = flag;
        }

        @Override
        public Object get(Object obj) {
            switch (kind) {
                case 20:
                    return ((Function3) first).apply(obj);
                case 21: {
                    // The main lens repository's catalog (ProtoWriter kind 11): the lens service's ListLenses call on
                    // the stub's channel, made when the stream is followed; it gives the kit's lenses by id.
                    ServiceStub stub = (ServiceStub) second;
                    return new SourceObservable((java.util.concurrent.Callable<java.util.Map>) () -> {
                        ListLensesResponse reply = (ListLensesResponse) RpcCalls.blockingUnaryCall(stub.channel, CatalogRpc.listLensesMethod(), stub.callOptions, null);
                        java.util.Map byId = new java.util.LinkedHashMap();
                        for (GetGroupResponse.Lens lens : reply.lenses) {
                            NonEmptyString id = new NonEmptyString(lens.id);
                            byId.put(id, new Lens(id, "", java.util.Collections.emptyList(), PresetUri.EMPTY, null));
                        }
                        return byId;
                    }, 0).toMaybe();
                }
                case 25: {
                    Throwable error = (Throwable) obj;
                    return AsyncResult.of(new ParseException((ApiRequest) second, 500, "Request failed: " + error));
                }
                default:
                    throw new IllegalStateException("No function for kind " + kind);
            }
        }

        /** As a supplier (a deferred stream's), gives what the function gives for no input. */
        @Override
        public Object getValue2() {
            return get(null);
        }
    }
}
