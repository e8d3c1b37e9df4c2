// Stand-in for a minified class of Material's view helpers (served, but not under this name), under the
// name the app's code names.
package rf;

import android.view.View;

public final class m_2 {
    private m_2() {
    }

    /** Whether view lays out right to left. */
    public static boolean f(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
