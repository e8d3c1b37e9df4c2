/*
 * Takes an Observable3 of resource requests, keeps the items that pass
 * MultiModeCodec.nonEmptyListPredicate, maps them through a HintsProcessor tied to this mapper,
 * and subscribes at once.
 */
package com.belrorix.camerakit.internal;

public final class ResourceRequestMapper implements ValueMapper, MediaTag {

    public final ResourceFactory factory;

    public ResourceRequestMapper(ResourceFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object apply(Object obj) {
        Observable3 requests = (Observable3) obj;
        Intrinsics.checkNotNull(requests, "resourceRequests");
        ObservableChain chain = requests.filter(MultiModeCodec.nonEmptyListPredicate).asChain();
        HintsProcessor processor = new HintsProcessor(this, 12);
        // The returned object is whatever subscribe yields for the three SharedUtils handlers; the
        // subscription starts during apply, not when the result is later used.
        return new MappedObservable(chain, processor, 2).toMaybe()
                .subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    }

    /** The same mapping under the media-tag name the lens stat source calls. */
    @Override
    public final Object get(Object obj) {
        return apply(obj);
    }
}
