// The camera SDK's lazy initializer of LensCoreRepository's streams (behaviour read from the call shape): kind 1 gives
// the repository's lens core stream, kind 0 the stream of configurations pushed into its config sink.
package com.belrorix.camerakit.internal;

public final class RepositoryInitializer implements ValueProvider3 {
    public final LensCoreRepository repository;
    public final int kind;

    public RepositoryInitializer(LensCoreRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object getValue2() {
        return kind == 1 ? repository.lensCore : repository.configSink;
    }
}
