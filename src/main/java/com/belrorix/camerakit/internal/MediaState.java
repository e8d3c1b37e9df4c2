// The SDK's media picker state: a state relay holding the picker's latest media state for each new observer.
package com.belrorix.camerakit.internal;

public final class MediaState extends StateRelay {

    public static MediaState create() {
        return new MediaState();
    }

    /** Opens the state with nothing held yet. */
    public void init() {
        initialize();
    }
}
