// The camera SDK's lens feature metadata repository: the type under which LensRepositoryExtensionProvider
// registers its repository as a lens core extension. Its callers use it only as a type, so it declares no
// members (written from those callers).
package com.belrorix.camerakit.lenses;

public interface LensFeatureMetadataRepository {
}
