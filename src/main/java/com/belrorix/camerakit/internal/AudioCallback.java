package com.belrorix.camerakit.internal;

// Stands for the SDK media player's component listener: the callback the renderers report to,
// which hands each event on to the player (engine) it belongs to.
public final class AudioCallback {
    public final AudioEngine engine;

    public AudioCallback(AudioEngine engine) {
        this.engine = engine;
    }
}
