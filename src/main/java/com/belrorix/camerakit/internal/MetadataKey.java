/*
 * Checks a header key name and keeps it in lower-case ASCII, along with its bytes. Subclasses
 * supply parseAscii and serializeAscii, which encode and decode reach. Keys compare and hash by
 * name alone.
 */
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.Locale;

/**
 * The SDK's metadata (header) key of its RPC wire code: a lower-case ASCII name, its bytes, and how
 * a value is turned into header bytes and back.
 */
public abstract class MetadataKey {
    /** The characters a header name may hold: digits, lower-case letters, '-', '_' and '.'. */
    public static final BitSet ALLOWED;

    static {
        // get returns false for every index not set here, including any above 126, so such
        // characters are rejected.
        BitSet allowed = new BitSet(127);
        allowed.set('-');
        allowed.set('_');
        allowed.set('.');
        allowed.set('0', '9' + 1);
        allowed.set('a', 'z' + 1);
        ALLOWED = allowed;
    }

    public final String name;
    public final byte[] bytes;

    /**
     * A ':' passes only as the first character of a pseudo key, so ':path' is accepted with pseudo
     * true and rejected with it false. 'a:b' is rejected either way. The check runs on the
     * lower-cased name, so 'User-Agent' passes as 'user-agent'.
     */
    public MetadataKey(Object marshaller, String name, boolean pseudo) {
        Checks.checkNotNull(name, "name");
        String lowerName = name.toLowerCase(Locale.ROOT);
        if (lowerName.isEmpty()) {
            throw new IllegalArgumentException("token must have at least 1 tchar");
        }
        for (int i = 0; i < lowerName.length(); i++) {
            char c = lowerName.charAt(i);
            if (!(pseudo && c == ':' && i == 0) && !ALLOWED.get(c)) {
                throw new IllegalArgumentException("Invalid character '" + c + "' in key name '" + lowerName + "'");
            }
        }
        this.name = lowerName;
        // Every character passed the check and is ASCII, so bytes holds exactly one byte per
        // character.
        this.bytes = lowerName.getBytes(StandardCharsets.US_ASCII);
    }

    public abstract Object parseAscii(byte[] serialized);

    public abstract byte[] serializeAscii(Object value);

    public final byte[] encode(Object value) {
        return serializeAscii(value);
    }

    public final Object decode(byte[] serialized) {
        return parseAscii(serialized);
    }

    @Override
    public final boolean equals(Object other) {
        // Keys of different subclasses with the same name are equal, so a map keyed by MetadataKey
        // keeps one entry per name.
        return this == other || (other instanceof MetadataKey && this.name.equals(((MetadataKey) other).name));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{name='" + this.name + "'}";
    }
}
