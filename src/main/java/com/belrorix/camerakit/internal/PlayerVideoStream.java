// Stands for the lens engine's video stream that a player plays from a media source.
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.media.VideoStream;

public final class PlayerVideoStream implements VideoStream {
    public final AudioEngine player;
    public final ProgressiveSource source;

    public PlayerVideoStream(AudioEngine player, ProgressiveSource source) {
        this.player = player;
        this.source = source;
    }
}
