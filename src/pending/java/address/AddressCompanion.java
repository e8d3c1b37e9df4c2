/*
 * Hands out the single AddressSerializer instance as a KSerializer.
 */
package address;

import kotlinx.serialization.KSerializer;

public final class AddressCompanion {
    public final KSerializer serializer() {
        return AddressSerializer.INSTANCE;
    }
}
