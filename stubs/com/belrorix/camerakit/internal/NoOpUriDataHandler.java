// Stands for the SDK's no-op lens URI data handler: the placeholder registered when the app supplies no handler (LensCoreFactory treats it as none).
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

public final class NoOpUriDataHandler implements LensUriDataHandler {
    public static final NoOpUriDataHandler INSTANCE = new NoOpUriDataHandler();

    private NoOpUriDataHandler() {
    }
}
