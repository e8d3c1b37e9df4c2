// The SDK's audio-processor error: an audio processor was configured with an input format it cannot handle.
package com.belrorix.camerakit.internal;

public final class UnhandledAudioFormatException extends Exception {

    public final Object inputAudioFormat;

    public UnhandledAudioFormatException(Object inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
