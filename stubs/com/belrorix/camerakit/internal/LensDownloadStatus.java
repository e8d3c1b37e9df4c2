// Stands for the SDK's lens download status provider (its default is LensCachingTransformer): maps a lens to the stream of its resource state.
package com.belrorix.camerakit.internal;

public interface LensDownloadStatus {
    Object apply(Object lens);
}
