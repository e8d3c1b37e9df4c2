// Stands for the camera SDK's handler of bridge requests that name a lens: it keeps the lenses the ids are resolved in.
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class LensRequestHandler {
    public final Map lenses;

    public LensRequestHandler(Map lenses) {
        this.lenses = lenses;
    }
}
