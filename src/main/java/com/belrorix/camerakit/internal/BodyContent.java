// Stands for the SDK HTTP client's response body: the bytes a response carried.
package com.belrorix.camerakit.internal;

public final class BodyContent {
    private final byte[] content;

    public BodyContent(byte[] content) {
        this.content = content == null ? new byte[0] : content;
    }

    /** The whole body. */
    public byte[] bytes() {
        return this.content;
    }
}
