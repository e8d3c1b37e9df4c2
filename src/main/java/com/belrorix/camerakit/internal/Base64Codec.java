/*
 * Base-64 codec built on BaseEncoding. decode strips padding, checks the remaining length against
 * the key's validLength table, then turns each group of up to four 6-bit symbols into up to three
 * bytes. encode packs every full three bytes into 24 bits and writes four alphabet characters. Any
 * one- or two-byte tail is left to encodePartial.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class Base64Codec extends BaseEncoding {

    public Base64Codec(Key key, Character c) {
        super(key, c);
        // Each symbol carries 6 bits, so any alphabet that does not have exactly 64 characters is
        // rejected.
        if (key.alphabet.length != 64) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final int decode(byte[] bArr, CharSequence charSequence) throws NetworkException {
        CharSequence trimPadding = trimPadding(charSequence);
        int length = trimPadding.length();
        Key key = this.key;
        // validLength is indexed by the trimmed length modulo chunkSize, and lengths whose
        // remainder is not allowed fail before any byte is written.
        if (!key.validLength[length % key.chunkSize]) {
            throw new NetworkException("Invalid input length " + trimPadding.length());
        }
        int i = 0;
        int written = 0;
        while (i < trimPadding.length()) {
            // The first symbol fills bits 18 to 23 and the second fills bits 12 to 17, so the top
            // byte (chunk >>> 16) is complete after two symbols.
            int chunk = key.valueOf(trimPadding.charAt(i)) << 18;
            chunk = key.valueOf(trimPadding.charAt(i + 1)) << 12 | chunk;
            bArr[written] = (byte) (chunk >>> 16);
            if (i + 2 < trimPadding.length()) {
                chunk = chunk | key.valueOf(trimPadding.charAt(i + 2)) << 6;
                bArr[written + 1] = (byte) ((chunk >>> 8) & 255);
                if (i + 3 < trimPadding.length()) {
                    int i6 = i + 3;
                    i += 4;
                    chunk = chunk | key.valueOf(trimPadding.charAt(i6));
                    bArr[written + 2] = (byte) (chunk & 255);
                    written += 3;
                    continue;
                }
                written += 2;
                i += 3;
                continue;
            }
            // A final group of only two symbols yields one byte, and a group of three yields two
            // bytes.
            written += 1;
            i += 2;
        }
        // Returns the number of bytes written, so the caller must supply a bArr large enough for
        // the decoded data.
        return written;
    }

    @Override
    public final void encode(StringBuilder sb, byte[] bArr, int i) throws IOException {
        char[] cArr = this.key.alphabet;
        int length = bArr.length;
        int index = 0;
        // i is the count of bytes to encode from the start of bArr, and it must lie within the
        // array.
        Checks.checkPositionIndexes(0, i, length);
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            // Example: bytes 0x01 0x02 0x03 give 0x010203, which splits into the 6-bit indices 0,
            // 16, 8 and 3.
            int i6 = ((bArr[index] & 255) << 16) | ((bArr[index + 1] & 255) << 8) | (bArr[index + 2] & 255);
            index += 3;
            sb.append(cArr[i6 >>> 18]);
            sb.append(cArr[(i6 >>> 12) & 63]);
            sb.append(cArr[(i6 >>> 6) & 63]);
            sb.append(cArr[i6 & 63]);
        }
        // One or two leftover bytes are passed to encodePartial together with their offset and
        // count.
        if (index < i) {
            encodePartial(sb, bArr, index, i - index);
        }
    }
}
