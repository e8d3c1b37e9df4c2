/*
 * Sets defaultColor once at class initialization by decoding a fixed hex literal.
 */
package com.belrorix.camerakit.internal;

public abstract class ColorDefaults {
    public static final Base64Encoder defaultColor;

    static {
        Base64Encoder empty = Base64Encoder.DEFAULT;
        defaultColor = HexCodec.decodeHex("000000ffff");
    }
}
