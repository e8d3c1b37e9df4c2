// Stand-in for the Kotlin standard library's string helpers (kotlin.text), under the minified name
// the app's code names: d0 is CharSequence.isBlank, U is CharSequence.contains(other, ignoreCase),
// b0 is CharSequence.indexOf(char, startIndex) with ignoreCase left at its default (defaults says so).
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

    public static int b0(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }
}
