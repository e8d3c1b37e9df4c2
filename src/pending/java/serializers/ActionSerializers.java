/*
 * serializer() hands out ActionSerializer.INSTANCE, typed as an Adapter.
 */
package serializers;

import app.annotations.Adapter;

public final class ActionSerializers {

    public final Adapter serializer() {

        return ActionSerializer.INSTANCE;
    }
}
