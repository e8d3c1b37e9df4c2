// Stand-in for Compose's annotated-string helpers (Compose is not served in this form), under the
// minified name the app's code names. b tells whether the ranges start1..end1 and start2..end2
// meet: they overlap, or one lies inside the other (an empty range counts when it sits inside).
// a (the method) gives the annotations of text that meet start..end and pass filter, cut to that
// range and counted from start, or null when text has none; a (the field) is the shared instance.
package t3;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    public static List<d_2> a(f_2 text, int start, int end, Function1<Object, Boolean> filter) {
        if (text.a == null) {
            return null;
        }
        List<d_2> local = new ArrayList<>();
        for (d_2 range : text.a) {
            if (filter.invoke(range.a) && b(start, end, range.b, range.c)) {
                local.add(new d_2(range.a, Math.max(start, range.b) - start, Math.min(end, range.c) - start));
            }
        }
        return local;
    }

    public static boolean b(int start1, int end1, int start2, int end2) {
        if (Math.max(start1, start2) < Math.min(end1, end2)) {
            return true;
        }
        return inside(start1, end1, start2, end2) || inside(start2, end2, start1, end1);
    }

    private static boolean inside(int baseStart, int baseEnd, int start, int end) {
        if (baseStart > start || end > baseEnd) {
            return false;
        }
        // At the end of a non-empty range, only an empty range counts as inside.
        return baseEnd != end || (start == end) == (baseStart == baseEnd);
    }
}
