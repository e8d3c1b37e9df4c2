package enums;

/**
 * Helpers for enums that the code holds as plain ints: a value is its constant's ordinal plus one,
 * so 0 stays free for null.
 */
public class FieldNumbers {

    protected FieldNumbers() {
    }

    /** The values 1..count of an enum with count constants. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a value; 0 (null) throws as a null enum would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int[] valuesOf(int count) {
        return values(count);
    }

    public static int[] newArray(int count) {
        return values(count);
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static int indexOf(int value) {
        return ordinal(value);
    }

    public static int toIndex(int value) {
        return ordinal(value);
    }

    public static int methodIndex(int value) {
        return ordinal(value);
    }

    public static int methodIndexOf(int value) {
        return ordinal(value);
    }

    public static int getMethodIndex(int value) {
        return ordinal(value);
    }

    public static int methodKind(int value) {
        return ordinal(value);
    }

    public static int[] range(int count) {
        return values(count);
    }

    public static int[] filled(int count) {
        return values(count);
    }

    public static int[] createArray(int count) {
        return values(count);
    }

    public static int typeOf(int value) {
        return ordinal(value);
    }

    public static int index(int value) {
        return ordinal(value);
    }

    public static int getOrdinal(int value) {
        return ordinal(value);
    }

    public static int[] enumValues(int count) {
        return values(count);
    }

    public static int forNumber(int value) {
        return ordinal(value);
    }

    public static int getIndex(int value) {
        return ordinal(value);
    }

    public static int[] p(int count) {
        return values(count);
    }

    public static int[] createIndexArray(int count) {
        return values(count);
    }

    /** Throws a NullPointerException with message when value stands for null. */
    public static int requireNonNull(int value, String message) {
        if (value == 0) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The language tag of the context's first locale, as in "en-US". */
    public static String resolveLocale(android.content.Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    /** Appends value and then suffix to the builder, and gives its text. */
    public static String format(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Same as {@link #format}. */
    public static String finishWith(StringBuilder builder, int value, String suffix) {
        return format(builder, value, suffix);
    }
}
