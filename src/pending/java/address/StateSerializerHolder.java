/*
 * Returns the single AreaSerializer instance as a KSerializer.
 */
package address;

import kotlinx.serialization.KSerializer;

public final class StateSerializerHolder {
    public final KSerializer serializer() {
        return AreaSerializer.INSTANCE;
    }
}
