package com.belrorix.camerakit.internal;

/**
 * The camera SDK's seeker for an Ogg input of unknown length: it never seeks, and its seek map
 * only points at the start of the stream.
 */
public final class UnseekableSeeker implements OutputHolderBase, MediaSource {
    public final int kind;

    public UnseekableSeeker(int kind) {
        this.kind = kind;
    }

    @Override
    public MediaSource createSeekMap() {
        return this;
    }

    @Override
    public long findSeekPosition(ProviderMarker input) {
        return -1;
    }

    @Override
    public void startSeek(long timeUs) {
    }

    @Override
    public long getDurationUs() {
        // unknown duration
        return -9223372036854775807L;
    }

    @Override
    public BinaryPair frameAt(long timeUs) {
        SeekPoint start = new SeekPoint(0, 0);
        return new BinaryPair(start, start);
    }

    @Override
    public boolean isLive() {
        return false;
    }
}
