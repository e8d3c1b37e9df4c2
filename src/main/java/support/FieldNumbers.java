package support;

/**
 * The int-enum helpers of enums.FieldNumbers under the name the code imports them by.
 */
public final class FieldNumbers extends enums.FieldNumbers {

    private FieldNumbers() {
    }
}
