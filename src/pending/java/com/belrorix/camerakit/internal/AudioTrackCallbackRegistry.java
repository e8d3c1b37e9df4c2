/*
 * Holds an m8_2 stream-event callback built around this registry, along with a Handler.
 * Unregistering removes the callback from a given AudioTrack and then drops every message still
 * queued on the handler.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioTrack;
import android.os.Handler;

public final class AudioTrackCallbackRegistry {

    public final dl_2 owner;
    public final Handler handler;
    public final m8_2 callback;

    public AudioTrackCallbackRegistry(dl_2 owner) {
        this.owner = owner;
        // new Handler() binds to the constructing thread's Looper and throws if that thread has
        // none.
        this.handler = new Handler();
        this.callback = new m8_2(this);
    }

    public final void unregisterCallback(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(callback);
        // A null token removes all pending callbacks and messages, not just one kind.
        this.handler.removeCallbacksAndMessages(null);
    }
}
