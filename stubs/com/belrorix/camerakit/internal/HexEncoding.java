// Stands for the SDK's base16 encoder (RFC 4648 alphabet, upper case).
package com.belrorix.camerakit.internal;

public final class HexEncoding {
    public static final HexEncoding BASE16 = new HexEncoding("0123456789ABCDEF".toCharArray());

    private final char[] digits;

    private HexEncoding(char[] digits) {
        this.digits = digits;
    }

    public String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            out[2 * i] = digits[b >>> 4];
            out[2 * i + 1] = digits[b & 0x0F];
        }
        return new String(out);
    }
}
