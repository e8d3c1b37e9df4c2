// Stands for the SDK media player's extractor input: a reader's stream from a start position, where
// extractors may peek ahead (peekPosition) before they read.
package com.belrorix.camerakit.internal;

public final class BufferedInput {
    public final ByteReader reader;
    public final long length;
    public long position;
    public int peekPosition;

    public BufferedInput(ByteReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }
}
