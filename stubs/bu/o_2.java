// Stand-in for the Kotlin standard library's string helpers (kotlin.text), under the minified name
// the app's code names: d0 is CharSequence.isBlank, U is CharSequence.contains(other, ignoreCase).
package bu;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    public static boolean d0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean U(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
