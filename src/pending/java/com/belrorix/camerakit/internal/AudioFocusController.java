/*
 * Tracks the audio focus state and turns it into a volume multiplier for a player: state 3 ducks
 * to 0.2, every other state gives full volume, and any change of multiplier is pushed to the
 * engine through the callback. abandonFocus releases focus through the API that matches the SDK
 * level and then returns the state to 0.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {
    public final AudioManager audioManager;
    public final FocusChangeListener focusListener;
    public AudioCallback listener;
    public int focusState;
    public float volumeScale;

    public AudioFocusController(final Context context, final Handler handler, final AudioCallback listener) {
        this.volumeScale = 1.0f;
        final AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        // Throws NullPointerException right away if no audio service is returned.
        audioManager.getClass();
        this.audioManager = audioManager;
        this.listener = listener;
        this.focusListener = new FocusChangeListener(this, handler);
        this.focusState = 0;
    }

    /**
     * Does nothing when the state is unchanged, and pushes volume only when the multiplier
     * changes. With engine volume 0.5, going from state 0 to 3 applies 0.1, from 3 to 1 applies
     * 0.5, and from 1 to 2 pushes nothing.
     */
    public final void setFocusState(final int i) {
        if (this.focusState != i) {
            this.focusState = i;
            float volumeScale = 1.0F;
            if (i == 3) {
                volumeScale = 0.2F;
            }

            if (this.volumeScale != volumeScale) {
                this.volumeScale = volumeScale;

                AudioCallback listener = this.listener;
                if (listener != null) {
                    // Push the newly scaled volume to the player.
                    PlayerEngine engine = listener.engine;
                    engine.applyVolume(engine.volume * engine.audioFocusController.volumeScale, 1, 2);
                }
            }
        }
    }

    public final void abandonFocus() {
        // In state 0 no AudioManager call is made and the volume is left as it is.
        if (this.focusState == 0) {
            return;
        }

        // The listener-based abandon call is made below API 26; from API 26 the focus request
        // keyed by the same listener is abandoned. The state is reset either way, which restores
        // full volume.
        if (Build2.SDK_INT < 26) {
            this.audioManager.abandonAudioFocus(this.focusListener);
        } else {
            this.audioManager.abandonAudioFocusRequest(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(this.focusListener).build());
        }

        this.setFocusState(0);
    }
}
