package enums;

/**
 * The int-enum helpers of FieldNumbers under the name the code calls them by.
 */
public final class IntEnums extends FieldNumbers {

    private IntEnums() {
    }

    public static final class FieldNumbers extends enums.FieldNumbers {

        private FieldNumbers() {
        }
    }
}
