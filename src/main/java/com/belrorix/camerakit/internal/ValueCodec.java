/*
 * Converts values to strings with encode and back with decode.
 */
package com.belrorix.camerakit.internal;

public interface ValueCodec {

    String encode(Object value);

    Object decode(String string);
}
