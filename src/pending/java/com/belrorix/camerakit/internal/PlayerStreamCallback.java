/*
 * Both stream callbacks run the same steps. Each requires the reporting AudioTrack to be the
 * sink's current track and otherwise throws IllegalStateException. Then, if the sink has a
 * listener, is active, and the listener's AudioOutput has a wakeup listener, each sends empty
 * message 2 to that listener's playback handler. A missing listener or an inactive sink makes the
 * call do nothing.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioTrack;

/**
 * Receives stream events of the audio track and wakes up playback when they arrive.
 */
public final class PlayerStreamCallback extends AudioTrack.StreamEventCallback {
    public final AudioTrackCallbackRegistry owner;

    public PlayerStreamCallback(AudioTrackCallbackRegistry streams) {
        super();
        this.owner = streams;
    }

    @Override
    public final void onDataRequest(AudioTrack track, int size) {
        AudioTrackSink player = this.owner.owner;
        if (track != player.audioTrack) {
            throw new IllegalStateException();
        }
        Attributes refs = player.listener;
        if (refs != null && player.active) {
            // The listener's delegate must be an AudioOutput, or this cast throws
            // ClassCastException.
            AudioOutput instance = (AudioOutput) refs.delegate;
            SettingsHolder listener = instance.wakeupListener;
            if (listener != null) {
                listener.settings.playbackHandler.handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        AudioTrackSink player = this.owner.owner;
        if (track != player.audioTrack) {
            throw new IllegalStateException();
        }

        Attributes refs = player.listener;
        if (refs != null && player.active) {
            AudioOutput internal = (AudioOutput) refs.delegate;
            SettingsHolder listener = internal.wakeupListener;
            if (listener != null) {
                listener.settings.playbackHandler.handler.sendEmptyMessage(2);
            }
        }
    }

}
