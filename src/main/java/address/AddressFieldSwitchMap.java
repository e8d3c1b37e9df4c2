/*
 * Builds a lookup indexed by AddressFieldType ordinal in which AdministrativeArea is 1, PostalCode
 * is 2 and any other constant is 0.
 */
package address;

public abstract class AddressFieldSwitchMap {
    public static final int[] $SwitchMap$address$AddressFieldType;

    // Maps AddressFieldType ordinals to switch case labels
    static {
        int[] ordinals = new int[AddressFieldType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            ordinals[AddressFieldType.AdministrativeArea.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AddressFieldType.PostalCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$address$AddressFieldType = ordinals;
    }
}
