/*
 * ResourceFactory with two modes, fixed by the constructor that ran. In one mode it forwards every
 * call to a single factory held in a Lazy. In the other it fans each call out over an array of
 * factories. In the array mode, createRequest and createSnapshot build one stream per factory and
 * merge them, while createResult asks the factories in order and stops at the first non-empty
 * answer.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.ArrayList;

public final class CompositeResourceResolver implements ResourceFactory {

    /**
     * 0 means source holds a Lazy; any other value means it holds a ResourceFactory array. Every
     * method casts source by this value, so the two must stay in step.
     */
    public final int kind;

    public final Serializable source;

    public CompositeResourceResolver(Lazy lazy) {
        this.kind = 0;
        this.source = lazy;
    }

    @Override // com.belrorix.camerakit.internal.ResourceFactory
    public final MaybeSource createRequest(ResourceRequest request) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(request, "request");
                // The Lazy's value is fetched on each call and cast to ResourceFactory, so
                // whatever it holds must implement that interface.
                return ((ResourceFactory) ((Lazy) this.source).getValue()).createRequest(request);
            default:
                Preconditions.checkNotNullParameter(request, "request");
                ResourceFactory[] resourceResolverArr = (ResourceFactory[]) this.source;
                ArrayList arrayList = new ArrayList(resourceResolverArr.length);
                for (ResourceFactory resourceResolver : resourceResolverArr) {
                    // Each factory's request is wrapped with ERROR_MAPPER and turned into an
                    // observable with EmptyResult.DEFAULT, giving one list entry per factory in
                    // array order.
                    arrayList.add(new SourceOperation(4, new DispatchingConsumer(resourceResolver.createRequest(request), PercentCodec.ERROR_MAPPER, 1), EmptyResult.DEFAULT).toObservable());
                }
                return new DispatchingConsumer(new CompositeSource((Iterable) arrayList, 4), PercentCodec.RESULT_MAPPER, 0);
        }
    }

    @Override // com.belrorix.camerakit.internal.ResourceFactory
    public final UriBase createResult(ResourcePayload payloadRequest) {
        switch (this.kind) {
            case 0:
                return ((ResourceFactory) ((Lazy) this.source).getValue()).createResult(payloadRequest);
            default:
                // Starting from EMPTY means an empty factory array returns EMPTY without calling
                // anything.
                UriBase assetLocation = PresetUri.EMPTY;
                ResourceFactory[] resourceResolverArr = (ResourceFactory[]) this.source;
                int length = resourceResolverArr.length;
                UriBase assetLocation2 = assetLocation;
                int i = 0;
                while (i < length) {
                    assetLocation2 = resourceResolverArr[i].createResult(payloadRequest);
                    // The first result not equal to EMPTY wins, and later factories are never
                    // asked. For example, results EMPTY, u, v return u and skip the third factory.
                    // If all return EMPTY, that EMPTY is returned.
                    if (!Preconditions.areEqual(assetLocation2, assetLocation)) {
                        return assetLocation2;
                    }
                    i++;
                }
                return assetLocation2;
        }
    }

    @Override // com.belrorix.camerakit.internal.ResourceFactory
    public final Observable3 createSnapshot(ResourcePayload payloadRequest) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(payloadRequest, "payload");
                return ((ResourceFactory) ((Lazy) this.source).getValue()).createSnapshot(payloadRequest);
            default:
                Preconditions.checkNotNullParameter(payloadRequest, "payload");
                ResourceFactory[] resourceResolverArr = (ResourceFactory[]) this.source;
                ArrayList arrayList = new ArrayList(resourceResolverArr.length);
                for (ResourceFactory resourceResolver : resourceResolverArr) {
                    // A factory whose snapshot completes empty still contributes
                    // DefaultAsyncMarker.INSTANCE_A instead of no item.
                    arrayList.add(resourceResolver.createSnapshot(payloadRequest).defaultIfEmpty(DefaultAsyncMarker.INSTANCE_A).flatMap(Operator.optionalFlatMapper));
                }
                int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
                // The default size is checked first and then doubled for the combiner; for
                // example, 128 becomes 256.
                Logger2.checkPositive(bufferSize, "bufferSize");
                return new CombinedObservable(null, arrayList, CameraKitFunctions.STATUS_COMBINER, bufferSize << 1);
        }
    }

    public CompositeResourceResolver(ResourceFactory[] resourceResolverArr) {
        this.kind = 1;
        Preconditions.checkNotNullParameter(resourceResolverArr, "resourceResolvers");
        this.source = resourceResolverArr;
    }
}
