/*
 * serializer() hands out ValueSerializer.INSTANCE, typed as an Adapter.
 */
package serializers;

import app.annotations.Adapter;

public final class ValueSerializers {

    public final Adapter serializer() {

        return ValueSerializer.INSTANCE;
    }
}
