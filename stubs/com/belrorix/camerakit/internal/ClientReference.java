// Stands for the SDK's tracing client reference that goes into the span stream beside the spans: the builder of the span client to report them with.
package com.belrorix.camerakit.internal;

public final class ClientReference {
    public final ObjectBuilder clientBuilder;

    public ClientReference(ObjectBuilder clientBuilder) {
        this.clientBuilder = clientBuilder;
    }
}
