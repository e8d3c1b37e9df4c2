/*
 * Hands out the shared ValueAdapter instance as this type's serializer adapter.
 */
package app.parcel.values;

import app.annotations.Adapter;

public final class SerializerHolder {
    public final Adapter serializer() {
        return ValueAdapter.INSTANCE;
    }
}
