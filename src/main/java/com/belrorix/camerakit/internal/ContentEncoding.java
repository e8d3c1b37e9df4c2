package com.belrorix.camerakit.internal;

/**
 * Decompressor that only names its encoding: kind 0 reports "identity" and every other kind
 * reports "gzip". IDENTITY is a shared kind 0 instance.
 */
public final class ContentEncoding implements Decompressor {

    public final int kind;

    public static final ContentEncoding IDENTITY = new ContentEncoding(0) ;

    public ContentEncoding(int kind) {
        this.kind = kind;
    }

    public final String encodingName() {
        switch (kind) {
            case 0: return "identity";
            default: return "gzip";
        }
    }

}
