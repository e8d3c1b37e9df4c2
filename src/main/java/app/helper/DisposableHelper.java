package app.helper;

import java.util.List;

/**
 * List access from the end.
 */
public final class DisposableHelper {
    private DisposableHelper() {
    }

    /** The element n places from the end: 1 gives the last one. */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
