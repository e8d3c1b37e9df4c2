package app.camera2;

/**
 * The int-enum helpers of enums.FieldNumbers under the name the camera switch maps import.
 */
public class ArrayTools extends enums.FieldNumbers {

    /** A builder holding the given parts one after another. */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** The builder's text with value and suffix appended, e.g. "{byte[" + 4096 + "]}". */
    public static String appendIntWithSuffix(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
