// Stands for the SDK's lens persistence repository: the store of lens state kept across sessions, handed to the launch-data and lens-core providers.
package com.belrorix.camerakit.internal;

public interface PersistenceRepository {
}
