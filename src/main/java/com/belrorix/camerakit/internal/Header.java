package com.belrorix.camerakit.internal;

/**
 * The media player's allocation: one block of sample memory handed out by the allocator (HpackEncoder).
 */
public final class Header {
    public final byte[] data;

    public Header(byte[] data) {
        this.data = data;
    }
}
