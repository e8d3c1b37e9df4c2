package enums;

/**
 * The ordinal of an enum held as an int (ordinal plus one); see FieldNumbers.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinalOf(int value) {
        return FieldNumbers.ordinal(value);
    }

    public static int ordinal(int value) {
        return FieldNumbers.ordinal(value);
    }
}
