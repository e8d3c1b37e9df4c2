// Stand-in for Compose's annotated string (Compose is not served in this form), under the minified
// name the app's code names: b is the text, a the list of its annotated ranges (t3.d_2), or null;
// d the ranges among them that carry a paragraph style (t3.u_2), or null when none does.
package t3;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<d_2> a;
    public final String b;
    public final List<d_2> d;

    public f_2(String text, List<d_2> annotations) {
        this.b = text;
        this.a = annotations;
        List<d_2> paragraphStyles = new ArrayList<>();
        if (annotations != null) {
            for (d_2 range : annotations) {
                if (range.a instanceof u_2) {
                    paragraphStyles.add(range);
                }
            }
        }
        this.d = paragraphStyles.isEmpty() ? null : paragraphStyles;
    }

    /** The form com.bumptech.glide.c_2 calls: defaults marks the arguments left out. */
    public f_2(int defaults, String text, List<d_2> annotations) {
        this(text, annotations);
    }

    /**
     * The ranges whose item is a String (tagged text) that overlap start..end; a zero-length query
     * gives those covering the character at start (for app.user.ActionDispatcher).
     */
    public List<d_2> b(int start, int end) {
        List<d_2> found = new ArrayList<>();
        if (a == null) {
            return found;
        }
        for (d_2 range : a) {
            boolean overlaps = Math.max(start, range.b) < Math.min(end, range.c)
                    || (start == end && range.b <= start && start < range.c);
            if (range.a instanceof String && overlaps) {
                found.add(range);
            }
        }
        return found;
    }
}
