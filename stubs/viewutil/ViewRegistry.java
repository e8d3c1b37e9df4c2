/*
 * Stand-in for androidx core's ViewCompat static map of views (minified in the code, under the name
 * the code gives it), which the window insets listener reads first. Weak keys let views go.
 */
package viewutil;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
