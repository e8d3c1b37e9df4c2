package support;

/**
 * The int-enum and string helpers of enums.FieldNumbers under the name the camera SDK's queue
 * and track-format code import them by.
 */
public final class SharedHelpers extends enums.FieldNumbers {

    private SharedHelpers() {
    }

    /** Appends value and then suffix to the builder, and gives its text. */
    public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
        return format(builder, value, suffix);
    }
}
