// The camera SDK's call header keys that its interceptors set (ASCII string values).
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;

public final class HeaderKeys {
    /** The plain ASCII string form of a header value. */
    public static final Marshaller ASCII_STRING = new Marshaller() {
        @Override
        public byte[] toBytes(Object value) {
            return ((String) value).getBytes(StandardCharsets.US_ASCII);
        }

        @Override
        public Object decodeCode(byte[] bytes) {
            return new String(bytes, StandardCharsets.US_ASCII);
        }
    };

    public static final AsciiMetadataKey AUTHORIZATION = PathSegmentParser.parseSegment("authorization", ASCII_STRING);

    private HeaderKeys() {
    }
}
