/*
 * Gson factory that returns one fixed adapter when the requested raw class is either rawType or
 * boxedType.
 */
package com.belrorix.camerakit.internal;

public final class TypeAdapterFactoryImpl implements TypeAdapterFactory {
    public final Class<?> rawType;
    public final Class<?> boxedType;
    public final TypeAdapter adapter;

    public TypeAdapterFactoryImpl(Class<?> cls, Class<?> boxed, TypeAdapter valueTypeAdapter) {
        this.rawType = cls;
        this.boxedType = boxed;
        this.adapter = valueTypeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class raw = type.rawType;
        if (raw == this.rawType || raw == this.boxedType) {
            return this.adapter;
        }
        // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
        // next factory.
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.boxedType.getName() + "+" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }
}
