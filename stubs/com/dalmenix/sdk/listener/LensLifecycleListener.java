// Stand-in for the lens engine's lens lifecycle callback (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

import com.dalmenix.sdk.domain.LensInfo;

public interface LensLifecycleListener {
    void onLensTurnOn(LensInfo lens);

    void onLensResourcesLoaded(LensInfo lens);

    void onLensFirstFrameReady(LensInfo lens);

    void onLensTurnOff(LensInfo lens);
}
