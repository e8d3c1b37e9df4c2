// Stands for the SDK's group lens repository provider that the lenses component's prefetcher is built with.
package com.belrorix.camerakit.internal;

public interface GroupLensRepositoryProvider {
}
