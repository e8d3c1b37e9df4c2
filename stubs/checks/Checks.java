/*
 * Stand-in for a minified Kotlin runtime null check under the name the code imports: hands on to
 * kotlin.jvm.internal.Intrinsics.
 */
package checks;

public final class Checks {
    private Checks() {
    }

    public static void check(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** The value, or a NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Fails with the message when the value is below 0. */
    public static void requireNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
    }
}
