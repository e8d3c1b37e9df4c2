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
}
