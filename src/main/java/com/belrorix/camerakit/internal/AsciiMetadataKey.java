/*
 * Metadata key whose values are decoded from and encoded to bytes by a Marshaller given at
 * construction. The name is checked in the constructor, and a name ending in "-bin" is rejected.
 * The key keeps its own reference to the marshaller, which parseAscii and serializeAscii use.
 */
package com.belrorix.camerakit.internal;

public final class AsciiMetadataKey extends MetadataKey {
    public final Marshaller marshaller;

    public AsciiMetadataKey(String value, boolean shareable, Marshaller marshaller) {
        super(marshaller, value, shareable);
        // A name ending in "-bin" throws IllegalArgumentException, so no instance is ever built
        // with such a name.
        if (!value.endsWith("-bin")) {
            this.marshaller = marshaller;
            return;
        } else {
            throw new IllegalArgumentException(
                    AbstractCollectionBase2.format(
                            "ASCII header is named %s.  Only binary headers may end with %s",
                            value,
                            "-bin"
                    )
            );
        }
    }

    @Override
    public final Object parseAscii(byte[] serialized) {
        return this.marshaller.decodeCode(serialized);
    }

    @Override
    public final byte[] serializeAscii(Object value) {
        byte[] bytes = this.marshaller.toBytes(value);
        // A null result from the marshaller fails here instead of being returned to the caller.
        Checks.checkNotNull(bytes, "null marshaller.toAsciiString()");
        return bytes;
    }
}
