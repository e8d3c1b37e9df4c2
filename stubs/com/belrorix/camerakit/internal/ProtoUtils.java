// Stands for the SDK's wire-runtime marshalling helpers: the shared marshaller of raw wire bytes (a lite message is written as its bytes; bytes read back as they are).
package com.belrorix.camerakit.internal;

public final class ProtoUtils {
    public static final Marshaller factory = new Marshaller() {
        @Override
        public byte[] toBytes(Object value) {
            if (value instanceof GeneratedMessageLite) {
                return ((GeneratedMessageLite) value).toByteArray();
            }
            return (byte[]) value;
        }

        @Override
        public Object decodeCode(byte[] bytes) {
            return bytes;
        }
    };

    private ProtoUtils() {
    }
}
