package enumhelpers;

/**
 * The int-enum helpers of enums.FieldNumbers under the name the code imports them by.
 */
public final class EnumOrdinals extends enums.FieldNumbers {

    private EnumOrdinals() {
    }
}
