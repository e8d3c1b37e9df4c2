// Stand-in for the Kotlin standard library's string-to-number helpers (kotlin.text), under the
// minified name the app's code names: R is String.toIntOrNull, the base-10 int in value or null;
// Q is String.startsWith; P is String.replace, every occurrence, case-sensitive.
package bu;

import kotlin.text.StringsKt;

public final class v_2 {
    private v_2() {
    }

    public static Integer R(String value) {
        return StringsKt.toIntOrNull(value);
    }

    /** Whether value starts with prefix. */
    public static boolean Q(String value, String prefix) {
        return StringsKt.startsWith(value, prefix, false);
    }

    /** value with every oldValue replaced by newValue. */
    public static String P(String value, String oldValue, String newValue) {
        return StringsKt.replace(value, oldValue, newValue, false);
    }
}
