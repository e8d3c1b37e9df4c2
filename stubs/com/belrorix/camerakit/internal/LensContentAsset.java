// Stands for the camera SDK's lens content asset: the remote asset that is a lens's own content (its type comes from the content-type mapping).
package com.belrorix.camerakit.internal;

public final class LensContentAsset implements RemoteAsset {
}
