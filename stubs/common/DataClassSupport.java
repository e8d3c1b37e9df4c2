// The SDK's data-class helpers (generated toString and hashCode steps).
package common;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Appends the last field value and the closing character, and returns the text. */
    public static String finishToString(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One hashCode step: the hash so far times the multiplier, plus the float field's hash. */
    public static int combine(int hash, float value, int multiplier) {
        return hash * multiplier + Float.hashCode(value);
    }
}
