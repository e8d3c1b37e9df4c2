// Stands for the camera SDK's adapter of an argument array to a function of fixed arity (kind 18: five arguments),
// as a combine of several streams calls it with the latest item of each.
package com.belrorix.camerakit.internal;

public final class ArrayFunction implements Function3 {
    public final Object delegate;
    public final int kind;

    public ArrayFunction(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Object[] args = (Object[]) obj;
        // Any other length throws and reports the size.
        if (args.length == 5) {
            return ((Function5) delegate).apply(args[0], args[1], args[2], args[3], args[4]);
        }
        throw new IllegalArgumentException("Array of size 5 expected but got " + args.length);
    }
}
