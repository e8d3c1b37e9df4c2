// Stand-in for the lens engine's source of display rotation updates (part of the native core's stand-in, see
// LSCoreManagerWrapper): closing what subscribeToRotationUpdates gives ends the updates.
package com.dalmenix.sdk;

import java.io.Closeable;

public interface DisplayRotationProvider {
    Closeable subscribeToRotationUpdates(DisplayRotationListener listener);

    /** Told of the display's rotation. */
    interface DisplayRotationListener {
        void onDisplayRotationChanged(int rotation);
    }
}
