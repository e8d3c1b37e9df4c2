/*
 * Broadcast receiver that reacts only to the audio-becoming-noisy intent action. It posts itself
 * to the given handler, so run executes later on that handler's thread instead of inside
 * onReceive.
 */
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver implements Runnable {
    public final GlSslAdapter listener;
    public final Handler handler;

    public AudioBecomingNoisyReceiver(GlSslAdapter glSslAdapter, Handler handler, AudioCallback callback) {
        this.listener = glSslAdapter;
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // Posting defers the work to the handler's looper and lets onReceive return at once.
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        this.listener.getClass();
    }
}
