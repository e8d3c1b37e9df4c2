// Stands for the lens engine's audio track that a player plays from a media source (the audio counterpart of PlayerVideoStream).
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.audio.AudioTrack;

public final class PlayerAudioTrack implements AudioTrack {
    public final ProgressiveSource source;
    public final RenderersProvider renderers;
    public final AudioEngine player;

    public PlayerAudioTrack(ProgressiveSource source, RenderersProvider renderers, AudioEngine player) {
        this.source = source;
        this.renderers = renderers;
        this.player = player;
    }
}
