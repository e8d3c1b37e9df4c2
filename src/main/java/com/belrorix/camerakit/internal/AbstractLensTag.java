// The SDK's lens activation result base (e.g. WithLens2: the lens id and the tag it was activated with).
package com.belrorix.camerakit.internal;

public abstract class AbstractLensTag {
}
