// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: a camera's list of device quirks. It holds only the members
// app.signup.ui.UiHelpers uses.
package f9;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to one camera, in the order they were found. */
public final class c_2 {
    public final List<Object> a;

    public c_2(List<?> quirks) {
        a = new ArrayList<>(quirks);
    }

    /** The quirks' simple class names, joined with " | " (for the log). */
    public static String m(c_2 quirks) {
        StringBuilder out = new StringBuilder();
        for (Object quirk : quirks.a) {
            if (out.length() > 0) {
                out.append(" | ");
            }
            out.append(quirk.getClass().getSimpleName());
        }
        return out.toString();
    }

    /** Whether a quirk of the given type is in this list. */
    public boolean c(Class<?> type) {
        return e(type) != null;
    }

    /** The first quirk of the given type, or null when there is none. */
    public Object e(Class<?> type) {
        for (Object quirk : a) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
