package enums;

/**
 * The int-enum helpers of FieldNumbers under the name the code calls them by.
 */
public final class UnboxedEnums extends FieldNumbers {

    private UnboxedEnums() {
    }

    public static final class FieldNumbers extends enums.FieldNumbers {

        private FieldNumbers() {
        }
    }
}
