// Stands for the SDK's adjustments of the app's main lens: the adjustments repository paired with the uri data handler the app registered for it.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

public final class MainLensAdjustments {
    public final LensAdjustmentsRepository repository;
    public final LensUriDataHandler uriDataHandler;

    public MainLensAdjustments(LensAdjustmentsRepository repository, LensUriDataHandler uriDataHandler) {
        this.repository = repository;
        this.uriDataHandler = uriDataHandler;
    }
}
