package com.belrorix.camerakit.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of header names, codes and base64 text in transport metadata: US-ASCII.
 */
public final class Charsets2 {
    public static final Charset ASCII = StandardCharsets.US_ASCII;
    public static final Charset DEFAULT = ASCII;

    private Charsets2() {
    }
}
