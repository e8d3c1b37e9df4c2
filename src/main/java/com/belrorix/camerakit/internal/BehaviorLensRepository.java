// Stands for the camera SDK's in-memory lens repository: a relay that keeps the latest lens list it is given and hands it to each new observer.
package com.belrorix.camerakit.internal;

public final class BehaviorLensRepository {
    public final StateRelay updates = StateRelay.create();
}
