// The camera SDK's base16 encoding: two alphabet characters per byte, high half first.
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class Base16Codec extends BaseEncoding {

    public Base16Codec(Key key) {
        super(key, null);
        // Every 4-bit half indexes the alphabet, so it must hold exactly 16 characters.
        if (key.alphabet.length != 16) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final int decode(byte[] target, CharSequence chars) throws NetworkException {
        // Each byte takes two characters, so an odd length cannot be decoded.
        if (chars.length() % 2 == 1) {
            throw new NetworkException("Invalid input length " + chars.length());
        }
        int written = 0;
        for (int i = 0; i < chars.length(); i += 2) {
            // With the alphabet "0123456789abcdef", "4f" decodes to (4 << 4) | 15 = 0x4F = 79.
            target[written++] = (byte) ((this.key.valueOf(chars.charAt(i)) << 4) | this.key.valueOf(chars.charAt(i + 1)));
        }
        return written;
    }

    @Override
    public final void encode(StringBuilder sb, byte[] bytes, int length) throws IOException {
        Checks.checkPositionIndexes(0, length, bytes.length);
        for (int i = 0; i < length; i++) {
            // Masking to 0..255 stops negative bytes from sign-extending. For example, byte -1
            // becomes 255, whose halves 15 and 15 give "ff".
            int b = bytes[i] & 0xFF;
            sb.append(this.key.alphabet[b >>> 4]);
            sb.append(this.key.alphabet[b & 0xF]);
        }
    }
}
