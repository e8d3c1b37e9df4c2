// Stands for the SDK's merged small functions (jx1), chosen by kind: 26 and 27 are the object
// constructors that a11 picks for a ConcurrentMap and a SortedMap; u0 casts a stream's value to Boolean.
package com.belrorix.camerakit.internal;

import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class jx1 implements kg2, Function3 {
    public static final jx1 u0 = new jx1(0);

    public final int kind;

    public jx1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 26:
                return new ConcurrentHashMap<Object, Object>();
            case 27:
                return new TreeMap<Object, Object>();
            default:
                throw new UnsupportedOperationException("jx1 kind " + kind + " constructs nothing");
        }
    }

    @Override
    public Object apply(Object value) {
        return (Boolean) value;
    }
}
