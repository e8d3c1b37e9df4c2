// Stands for the camera SDK's switch map (da0) of its JSON value parser: for each JSON token ordinal, the case that
// reads it (1 array, 2 object, 3 string, 4 number, 5 boolean, 6 null; 0 for the tokens no value starts with).
package com.belrorix.camerakit.internal;

import com.google.gson.stream.JsonToken;

public final class da0 {
    public static final int[] a = new int[JsonToken.values().length];

    static {
        a[JsonToken.BEGIN_ARRAY.ordinal()] = 1;
        a[JsonToken.BEGIN_OBJECT.ordinal()] = 2;
        a[JsonToken.STRING.ordinal()] = 3;
        a[JsonToken.NUMBER.ordinal()] = 4;
        a[JsonToken.BOOLEAN.ordinal()] = 5;
        a[JsonToken.NULL.ordinal()] = 6;
    }

    private da0() {
    }
}
