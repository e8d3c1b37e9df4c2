package com.belrorix.camerakit.internal;

/**
 * The class-based functions of the streams, chosen by kind: 0 tests that a value is an instance of
 * the class (ofType's filter), 2 casts a value to the class (cast and ofType's map).
 */
public final class ClassFunctions implements Predicate, Function3 {
    public final Class type;
    public final int kind;

    public ClassFunctions(Class type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        return this.type.isInstance(obj);
    }

    @Override
    public Object apply(Object value) {
        return this.type.cast(value);
    }
}
