// Stands for the camera SDK's mapper that turns each item of a shared entry's stream into the resolved result of one
// request (kind 3): a one-item stream of the entry's uri with the request's payload, as the lookup's other branch casts
// its items to UriWrapper (behaviour read from the call shape).
package com.belrorix.camerakit.internal;

public final class EntryResultMapper implements Function3 {
    public final ShareableSourceResolver resolver;
    public final Resolvable entry;
    public final ResourcePayload request;
    public final int kind;

    public EntryResultMapper(ShareableSourceResolver resolver, Resolvable entry, ResourcePayload request, int kind) {
        this.resolver = resolver;
        this.entry = entry;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        return Observable3.just(new ResultWrapper(this.entry.getUri(), this.request));
    }
}
