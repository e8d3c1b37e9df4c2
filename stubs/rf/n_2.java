// Stand-in for a minified type of Material's view helpers (a window insets listener that is also given
// the view's first padding; served, but not under this name), under the name the app's code names.
package rf;

import android.view.View;

public interface n_2 {
    /** Applies insets to view, whose padding was initialPadding at first; gives the insets on. */
    app.viewutil.y1_2 i(View view, app.viewutil.y1_2 insets, qs.f1_2 initialPadding);
}
