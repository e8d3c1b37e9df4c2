/*
 * Holds the output settings for one audio stream and builds AudioTrack instances that match them.
 * The constructor sizes the playback buffer once, from the platform minimum and the sample rate.
 * a() wraps b() so that construction errors and uninitialized tracks become ui1 exceptions. b()
 * picks the AudioTrack API that the running SDK level offers.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class nd2 {
    public final mn0 a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final xn0[] h;
    /**
     * Buffer size in bytes that b() passes to every track it builds.
     */
    public final int g;

    public nd2(mn0 format, int channelCount, int bytesPerFrame, int sampleRate, int channelConfig, int encoding, xn0[] audioProcessors) {
        this.a = format;
        this.b = channelCount;
        this.c = bytesPerFrame;
        this.d = sampleRate;
        this.e = channelConfig;
        this.f = encoding;
        this.h = audioProcessors;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        // -2 is AudioTrack.ERROR_BAD_VALUE
        if (minBufferSize != -2) {
            // The products are computed in long because 250000 or 750000 times a rate such as
            // 48000 would exceed the int range before the division.
            long sampleRateLong = sampleRate;
            // Example: 48000 Hz, 4 bytes per frame and a minimum of 3840 give minSize 48000 and
            // maxSize 144000. Since min(15360, 144000) is 15360, g becomes 48000.
            int minSize = (int) (250000L * sampleRateLong / 1000000L) * bytesPerFrame;
            int maxSize = Math.max(minBufferSize, (int) (sampleRateLong * 750000L / 1000000L) * bytesPerFrame);
            int sdkInt = r90.a;
            // at least 250 ms of audio, otherwise four times the minimum buffer size capped at maxSize
            this.g = Math.max(minSize, Math.min(minBufferSize * 4, maxSize));
            return;
        }
        throw new IllegalStateException();
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final AudioTrack a(boolean tunneling, sn0 audioAttributesProvider, int sessionId) {
        // The outer catch passes every Throwable on unchanged through rethrow, so exceptions of
        // any type, ui1 included, leave without a throws clause.
        try {
            AudioTrack audioTrack;
            try {
                audioTrack = b(tunneling, audioAttributesProvider, sessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                mn0 format = this.a;
                int sampleRate = this.d;
                int channelConfig = this.e;
                int bufferSize = this.g;
                throw new ui1(0, sampleRate, channelConfig, bufferSize, format, false, e);
            }
            int state = audioTrack.getState();
            // 1 is AudioTrack.STATE_INITIALIZED
            if (state == 1) {
                return audioTrack;
            }
            // A track that failed to initialize is released before the throw, and release errors
            // are ignored. The caller therefore gets either an initialized track it now owns or an
            // exception.
            try {
                audioTrack.release();
            } catch (Exception ignored) {
            }
            mn0 format = this.a;
            int sampleRate = this.d;
            int channelConfig = this.e;
            int bufferSize = this.g;
            throw new ui1(state, sampleRate, channelConfig, bufferSize, format, false, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final AudioTrack b(boolean tunneling, sn0 audioAttributesProvider, int sessionId) {
        AudioAttributes audioAttributes;
        int sdkInt = r90.a;
        int encoding = this.f;
        int channelConfig = this.e;
        int sampleRate = this.d;
        // From API 29 the track is built with AudioTrack.Builder in streaming mode, with offload
        // turned off.
        if (sdkInt >= 29) {
            AudioFormat format = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build();
            // content type 3 is movie, flag 16 is hardware A/V sync, usage 1 is media
            if (tunneling) {
                audioAttributes = new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
            } else {
                // Without tunneling the attributes come from the provider.
                audioAttributes = audioAttributesProvider.a();
            }
            return new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(format).setTransferMode(1).setBufferSizeInBytes(this.g).setSessionId(sessionId).setOffloadedPlayback(false).build();
        } else if (sdkInt >= 21) {
            AudioAttributes audioAttributes2 = tunneling ? new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build() : audioAttributesProvider.a();
            AudioFormat format2 = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build();
            int bufferSize = this.g;
            return new AudioTrack(audioAttributes2, format2, bufferSize, 1, sessionId);
        } else {
            // Below API 21 neither attributes nor tunneling are used; only the provider's null
            // check remains.
            audioAttributesProvider.getClass();
            // stream type 3 is music, mode 1 is streaming
            if (sessionId == 0) {
                // Session id 0 selects the constructor that takes no session argument.
                int bufferSize = this.g;
                return new AudioTrack(3, sampleRate, channelConfig, encoding, bufferSize, 1);
            }
            int bufferSize = this.g;
            return new AudioTrack(3, sampleRate, channelConfig, encoding, bufferSize, 1, sessionId);
        }
    }
}
