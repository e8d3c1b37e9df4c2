package com.belrorix.camerakit.internal;

/** One unknown field as read: its tag and its encoded bytes after the tag. */
public final class UnknownFieldData {
    public final byte[] bytes;
    public final int tag;

    public UnknownFieldData(byte[] bytes, int tag) {
        this.bytes = bytes;
        this.tag = tag;
    }
}
