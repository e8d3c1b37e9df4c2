package ordinals;

/**
 * The int-enum helpers of enums.FieldNumbers under the name the code imports them by.
 */
public final class EnumValues extends enums.FieldNumbers {

    private EnumValues() {
    }
}
