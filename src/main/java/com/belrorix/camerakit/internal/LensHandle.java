// Stands for the SDK's handle of a lens that a lens request handler resolved by its id.
package com.belrorix.camerakit.internal;

public interface LensHandle {
}
