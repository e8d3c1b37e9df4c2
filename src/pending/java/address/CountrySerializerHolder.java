/*
 * Returns the serializer held lazily on AddressFieldType, which is built on the first request.
 */
package address;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class CountrySerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)AddressFieldType.cachedSerializer).getValue();
    }
}
