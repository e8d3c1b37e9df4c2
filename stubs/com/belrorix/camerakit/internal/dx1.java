// Stands for the SDK's merged small functions (dx1), chosen by kind: 29 is the object constructor that
// a11 picks for a Map with non-String keys; a() makes a new LinkedHashMap.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;

public final class dx1 implements kg2 {
    public final int kind;

    public dx1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 29) {
            return new LinkedHashMap<Object, Object>();
        }
        throw new UnsupportedOperationException("dx1 kind " + kind + " constructs nothing");
    }
}
