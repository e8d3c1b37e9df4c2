// Stands for the camera SDK's binding that attaches the lens persistence repository to the lens core (SwitchingSupplier
// kind 0, "AttachPersistenceRepositoryToLensCore"): it holds the repository, the lens core stream and the state holder
// whose schedulers it runs on (behaviour read from the call shape; no caller reaches further).
package com.belrorix.camerakit.internal;

public final class StateFlowSource {
    public final PersistenceRepository persistenceRepository;
    public final Observable3 lensCore;
    public final LensStateHolder stateHolder;

    public StateFlowSource(PersistenceRepository persistenceRepository, Observable3 lensCore, LensStateHolder stateHolder) {
        this.persistenceRepository = persistenceRepository;
        this.lensCore = lensCore;
        this.stateHolder = stateHolder;
    }
}
