package com.belrorix.camerakit.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the SDK reads and writes text with. */
public final class Encoding {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT_CHARSET = UTF_8;
    public static final Charset FILE_CHARSET = UTF_8;
    public static final Charset charset = UTF_8;

    private Encoding() {
    }
}
