/*
 * Holds an address field's type, a required flag and optional details, and is set up for
 * kotlinx.serialization. The constructor that takes a bit mask is the deserialization path. It
 * demands the first two fields and stores null details when they were absent. The three-argument
 * constructor assigns all fields directly.
 */
package address;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddressRecord {
    public static final AddressCompanion Companion = new AddressCompanion();
    public static final KSerializer[] childSerializers = new KSerializer[]{AddressFieldType.Companion.serializer(), null, null};
    public final AddressFieldType kind;
    public final boolean required;
    public final AddressDetails details;

    // Deserialization constructor: bits of "seen" mark which fields were present
    public AddressRecord(int seen, AddressFieldType kind, boolean required, AddressDetails details) {
        // Bits 1 and 2 stand for kind and required; for example, seen = 5 (binary 101) gives 5 & 3
        // = 1, so a missing-field exception is thrown.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AddressSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this throw is never reached; it only
            // ends the branch for the compiler.
            throw null;
        } else {
            this.kind = kind;
            this.required = required;
            // Bit 4 stands for details; for example, seen = 3 stores null whatever details
            // argument is passed.
            if ((seen & 4) == 0) {
                this.details = null;
            } else {
                this.details = details;
            }

        }
    }

    public AddressRecord(AddressFieldType kind, boolean required, AddressDetails details) {
        this.kind = kind;
        this.required = required;
        this.details = details;
    }
}
