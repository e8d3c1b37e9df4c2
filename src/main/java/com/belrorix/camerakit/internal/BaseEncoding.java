// The camera SDK's base of its binary-to-text encodings: standard base64 with '=' padding (codec) and lower-case
// base16 (hex, also the encoder of content hashes). The standard base64 hands on to android.util.Base64.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.Arrays;
import android.util.Base64;

public abstract class BaseEncoding {
    public static final Base64Codec codec = new Base64Codec(
            new Key("base64()", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()), '=');
    public static final BaseEncoding hex = new Base16Codec(new Key("base16()", "0123456789abcdef".toCharArray()));
    public static final BaseEncoding encoder = hex;

    public final Key key;
    /** The padding character, or null for an encoding without padding. */
    public final Character fallback;

    protected BaseEncoding(Key key, Character fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    /** Decodes chars into target; answers the number of bytes written. */
    public abstract int decode(byte[] target, CharSequence chars) throws NetworkException;

    /** Appends the encoding of the first length bytes. */
    public abstract void encode(StringBuilder sb, byte[] bytes, int length) throws IOException;

    public final String encode(byte[] bytes) {
        if (isStandardBase64()) {
            return Base64.encodeToString(bytes, this.fallback == null ? Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
        }
        StringBuilder sb = new StringBuilder((bytes.length + this.key.bytesPerChunk - 1) / this.key.bytesPerChunk * this.key.chunkSize);
        try {
            encode(sb, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return sb.toString();
    }

    public final byte[] decode(CharSequence chars) {
        CharSequence trimmed = trimPadding(chars);
        // The unpadded form takes no padding character (android.util.Base64 would).
        if (isStandardBase64() && (this.fallback != null || trimmed.toString().indexOf('=') < 0)) {
            return Base64.decode(trimmed.toString(), Base64.NO_WRAP);
        }
        byte[] buffer = new byte[(int) (((long) this.key.bitsPerChar * trimmed.length() + 7L) / 8L)];
        int length;
        try {
            length = decode(buffer, trimmed);
        } catch (NetworkException e) {
            throw new IllegalArgumentException(e);
        }
        return length == buffer.length ? buffer : Arrays.copyOf(buffer, length);
    }

    /** Whether this is the standard base64 (padded with '=' or unpadded), whose work android.util.Base64 does. */
    private boolean isStandardBase64() {
        return this instanceof Base64Codec && Arrays.equals(this.key.alphabet, Key.DEFAULT_KEY.alphabet)
                && (this.fallback == null || this.fallback == '=');
    }

    /** chars without its trailing padding characters. */
    public final CharSequence trimPadding(CharSequence chars) {
        if (this.fallback == null) {
            return chars;
        }
        char padding = this.fallback;
        int end = chars.length();
        while (end > 0 && chars.charAt(end - 1) == padding) {
            end--;
        }
        return chars.subSequence(0, end);
    }

    /** Appends the characters of a last, partial chunk of length bytes, padded when the encoding pads. */
    public final void encodePartial(StringBuilder sb, byte[] bytes, int offset, int length) {
        Checks.checkPositionIndexes(offset, offset + length, bytes.length);
        long bitBuffer = 0;
        for (int i = 0; i < length; i++) {
            bitBuffer = (bitBuffer << 8) | (bytes[offset + i] & 0xFF);
        }
        int totalBits = length * 8;
        int written = 0;
        while (written < totalBits) {
            int shift = totalBits - written - this.key.bitsPerChar;
            int index = (int) (shift >= 0 ? bitBuffer >>> shift : bitBuffer << -shift) & this.key.mask;
            sb.append(this.key.alphabet[index]);
            written += this.key.bitsPerChar;
        }
        if (this.fallback != null) {
            while (written < this.key.bytesPerChunk * 8) {
                sb.append(this.fallback.charValue());
                written += this.key.bitsPerChar;
            }
        }
    }
}
