/*
 * Builds ASCII metadata keys, flagging a key whose name starts with ':'.
 */
package com.belrorix.camerakit.internal;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class PathSegmentParser {
    public static final Charset asciiCharset = Charset.forName("US-ASCII");
    public static final Base64Codec defaultEncoder = Metadata.empty;

    public static AsciiMetadataKey parseSegment(String str, Marshaller marshaller) {
        // For example, ":path" yields true, "path" yields false, and an empty name yields false
        // because it is checked before charAt.
        boolean z = !str.isEmpty() && str.charAt(0) == ':';
        BitSet bitSet = MetadataKey.ALLOWED;
        return new AsciiMetadataKey(str, z, marshaller);
    }
}
