// The camera SDK's alphabet of a base-N text encoding (base64, base16): its characters, how many bits each carries,
// and which input lengths a chunk may end at.
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class Key {
    public final String name;
    public final char[] alphabet;
    public final int mask;
    public final int bitsPerChar;
    /** Characters per whole chunk (4 for base64, 2 for base16). */
    public final int chunkSize;
    public final int bytesPerChunk;
    public final byte[] decodabet;
    /** validLength[n % chunkSize] tells whether n characters can end an input. */
    public final boolean[] validLength;

    /** The standard base64 alphabet. */
    public static final Key DEFAULT_KEY = new Key("base64()", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray());

    public Key(String name, char[] alphabet) {
        this.name = name;
        this.alphabet = alphabet;
        this.bitsPerChar = Integer.numberOfTrailingZeros(alphabet.length);
        if (alphabet.length != 1 << this.bitsPerChar) {
            throw new IllegalArgumentException("Illegal alphabet length " + alphabet.length);
        }
        int gcd = Math.min(8, Integer.lowestOneBit(this.bitsPerChar));
        this.chunkSize = 8 / gcd;
        this.bytesPerChunk = this.bitsPerChar / gcd;
        this.mask = alphabet.length - 1;
        byte[] decodabet = new byte[128];
        Arrays.fill(decodabet, (byte) -1);
        for (int i = 0; i < alphabet.length; i++) {
            char c = alphabet[i];
            if (c >= 128 || decodabet[c] != -1) {
                throw new IllegalArgumentException("Illegal or repeated character " + c);
            }
            decodabet[c] = (byte) i;
        }
        this.decodabet = decodabet;
        boolean[] validLength = new boolean[this.chunkSize];
        for (int i = 0; i < this.bytesPerChunk; i++) {
            validLength[(i * 8 + this.bitsPerChar - 1) / this.bitsPerChar] = true;
        }
        this.validLength = validLength;
    }

    /** The value of one encoded character. */
    public int valueOf(char c) throws NetworkException {
        if (c >= 128 || this.decodabet[c] == -1) {
            throw new NetworkException("Unrecognized character: " + c);
        }
        return this.decodabet[c];
    }

    @Override
    public String toString() {
        return this.name;
    }
}
