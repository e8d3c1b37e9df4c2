// Stand-in: a Kotlin standard-library list helper under the short name the minified code imports (an element counted from the end).
package lists;

import java.util.List;

public final class ListHelper {
    private ListHelper() {
    }

    /** The element n places from the end: 1 is the last one. */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
