package support;

/**
 * The int-enum helpers of enums.FieldNumbers under the name the code imports them by.
 */
public final class SyntheticHelpers extends enums.FieldNumbers {

    private SyntheticHelpers() {
    }
}
