/*
 * Immutable holder for one audio buffer size; equality and hashing depend only on that size, and
 * the text form also reports a fixed sample rate of 44100, one channel and two bytes per channel.
 */
package com.belrorix.camerakit.internal;

public final class AudioBufferSize {
    public final int bufferSize;

    public AudioBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioBufferSize)) return false;

        AudioBufferSize that = (AudioBufferSize) other;
        return this.bufferSize == that.bufferSize;
    }

    public final int hashCode() {
        // Equal sizes give equal hashes, as equals requires; very large sizes wrap around in int
        // arithmetic.
        return bufferSize + 1313784123;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioFormat(");
        sb.append("sampleRate=");
        sb.append(44100);
        sb.append(", channels=");
        sb.append(1);
        sb.append(", bytesPerChannel=");
        sb.append(2);
        sb.append(", bufferSize=");
        sb.append(bufferSize);
        sb.append(')');
        return sb.toString();
    }
}
