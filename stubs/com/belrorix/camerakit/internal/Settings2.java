// Stands for the camera SDK media player's internal playback settings: the handler of its playback thread, which wake-ups and playlist updates are posted to.
package com.belrorix.camerakit.internal;

public final class Settings2 {
    public final HandlerHolder playbackHandler;

    public Settings2(HandlerHolder playbackHandler) {
        this.playbackHandler = playbackHandler;
    }
}
