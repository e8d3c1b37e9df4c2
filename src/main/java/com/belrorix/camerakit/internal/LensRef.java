// Stands for the camera SDK's reference to a lens, by its id.
package com.belrorix.camerakit.internal;

public final class LensRef {
    public final String id;

    public LensRef(String id) {
        this.id = id;
    }
}
