// Stands for the camera SDK's audio state event that the audio component emits and lens dispatch maps into its events.
package com.belrorix.camerakit.internal;

public class AudioStateEvent {
    /** Whether the audio is on. */
    public final boolean active;

    public AudioStateEvent(boolean active) {
        this.active = active;
    }
}
