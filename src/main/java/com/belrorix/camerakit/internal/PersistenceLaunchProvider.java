// Stands for the camera SDK's lens launch-data provider: holds the persistence repository, the launch-params provider and the user-data stream it is built from.
package com.belrorix.camerakit.internal;

public final class PersistenceLaunchProvider {
    public final PersistenceRepository persistenceRepository;
    public final GroupRepositoryProvider launchParamsProvider;
    public final Observable3 userDataObservable;

    public PersistenceLaunchProvider(PersistenceRepository persistenceRepository, GroupRepositoryProvider launchParamsProvider, Observable3 userDataObservable) {
        this.persistenceRepository = persistenceRepository;
        this.launchParamsProvider = launchParamsProvider;
        this.userDataObservable = userDataObservable;
    }
}
